/*
 * Stand-in for BottomBarLayout's BottomBarLayout (not served here), written from this app's calls:
 * a row of BottomBarItems; a tap on one selects it, shows it selected and tells the listener.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {

    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            getChildAt(i).setSelected(i == mCurrentItem);
        }
    }

    private void select(int position) {
        int previousPosition = mCurrentItem;
        getChildAt(previousPosition).setSelected(false);
        getChildAt(position).setSelected(true);
        mCurrentItem = position;
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected((BottomBarItem) getChildAt(position), previousPosition, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
