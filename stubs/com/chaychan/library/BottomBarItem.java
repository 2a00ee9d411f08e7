/*
 * Stand-in for BottomBarLayout's BottomBarItem (not served here), written from this app's layout:
 * one word of the bottom bar, in a stronger colour while selected.
 */
package com.chaychan.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarItem extends TextView {

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFE53935, 0xFF666666}));
    }
}
