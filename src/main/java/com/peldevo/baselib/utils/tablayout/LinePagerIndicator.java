/*
 * Draws a rounded bar 3 dp tall along the bottom of the view, with its ends blended between two
 * titles' positions. The navigator supplies title positions through onPositionDataProvide and then
 * calls onPageScrolled. That method computes mLineRect and invalidates, and onDraw only paints the
 * rectangle. Selection and scroll-state events are ignored.
 */
package com.peldevo.baselib.utils.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * A line under the selected title that slides along while pages change.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Only MODE_EXACTLY is tested for; any other value follows the title edges.
     */
    private int mMode = MODE_MATCH_EDGE;
    /**
     * In pixels and read only in MODE_EXACTLY; left at 0, it gives a line of zero width.
     */
    private float mLineWidth;
    private final float mLineHeight;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives round ends; the rectangle stays all zero until
        // the first onPageScrolled.
        canvas.drawRoundRect(mLineRect, mLineHeight / 2, mLineHeight / 2, mPaint);
    }

    /**
     * Places the line between the title at position and the next one, positionOffset (0..1) of the
     * way.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped into the list, so on the last page current and next are the
        // same title and the line does not move.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        if (mColors != null && !mColors.isEmpty()) {
            // The colour cycles by page and is not blended towards the next page's colour: with
            // three colours, page 4 uses the second.
            mPaint.setColor(mColors.get(Math.max(0, position) % mColors.size()));
        }
        float currentLeft = current.mLeft;
        float currentRight = current.mRight;
        float nextLeft = next.mLeft;
        float nextRight = next.mRight;
        if (mMode == MODE_EXACTLY) {
            currentLeft = current.horizontalCenter() - mLineWidth / 2;
            currentRight = current.horizontalCenter() + mLineWidth / 2;
            nextLeft = next.horizontalCenter() - mLineWidth / 2;
            nextRight = next.horizontalCenter() + mLineWidth / 2;
        }
        // Linear blend: current left 100, next left 300 and offset 0.25 give 150.
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        // The line sits on the bottom edge, mLineHeight tall.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /**
     * The line's colour on each page, in turn.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
