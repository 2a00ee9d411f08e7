/*
 * Stand-in for MagicIndicator's LinePagerIndicator (not served here), written from this app's
 * calls: a line under the selected title, as wide as the title or, in MODE_WRAP_CONTENT, as its
 * text, moving between titles while the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private ViewGroup mTitles;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(int... colors) {
        // Only the first colour is used here, while the library's indicator takes one colour per
        // title and blends between them while the pager scrolls.
        mPaint.setColor(colors[0]);
    }

    @Override
    public void onPageScrolled(ViewGroup titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition >= mTitles.getChildCount()) {
            return;
        }
        int next = Math.min(mPosition + 1, mTitles.getChildCount() - 1);
        float[] from = lineEdges(mTitles.getChildAt(mPosition));
        float[] to = lineEdges(mTitles.getChildAt(next));
        float left = from[0] + (to[0] - from[0]) * mPositionOffset;
        float right = from[1] + (to[1] - from[1]) * mPositionOffset;
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mPaint);
    }

    private float[] lineEdges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float inset = (title.getWidth() - text.getPaint().measureText(text.getText().toString())) / 2;
            left += inset;
            right -= inset;
        }
        return new float[]{left, right};
    }
}
