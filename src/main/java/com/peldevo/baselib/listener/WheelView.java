/*
 * A picker wheel whose drawing and selection both follow one pixel offset, mScroll. Dragging
 * changes mScroll, and onDraw places each row relative to it. On release the offset is rounded to
 * the nearest item through setCurrentItem, and then the OnItemSelectedListener is told. Cyclic
 * wheels wrap the indexes, while other wheels clamp the scroll between the first and last items.
 */
package com.peldevo.baselib.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picker wheel: the adapter's items in a column of five rows, the middle row being the current
 * item. Dragging turns the wheel; on release it settles on the nearest item and reports it to the
 * OnItemSelectedListener. isStop() is false while a finger turns the wheel.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic;
    private boolean mIsStop = true;
    private int mCurrentItem;
    /** How far the wheel is turned, in pixels: item i is in the middle at i * mItemHeight. */
    private float mScroll;
    private float mLastY;
    private final float mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Row height is 40 dp in pixels, for example 120 px at density 3.
        mItemHeight = 40 * getResources().getDisplayMetrics().density;
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, for example 600 px at density 3, but an exact or smaller
        // limit from the parent wins.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The item nearest the centre: with 120 px rows, mScroll 130 rounds to item 1.
        int middle = Math.round(mScroll / mItemHeight);
        // Runs k from middle-3 to middle+3, one row past each visible edge, so a row that is
        // partly scrolled in is still drawn.
        for (int k = middle - VISIBLE_ITEMS / 2 - 1; k <= middle + VISIBLE_ITEMS / 2 + 1; k++) {
            // The double modulo keeps a negative k in range: k = -1 with 10 items gives 9. A
            // non-cyclic wheel skips out-of-range rows instead.
            int index = mCyclic ? ((k % count) + count) % count : k;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row k sits k rows below the centre, moved up by the scroll.
            float y = centerY + k * mItemHeight - mScroll;
            // Only a row whose centre is within half a row of the middle is drawn dark.
            mPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2 ? 0xff333333 : 0xffaaaaaa);
            // Taking off the mean of ascent and descent centres the text vertically on y.
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) {
            // With no items the touch is not consumed, so it goes to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsStop = false;
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes mScroll larger, which brings later items to the
                // middle.
                mScroll += mLastY - event.getY();
                mLastY = event.getY();
                if (!mCyclic) {
                    // Clamps the scroll, for example to 0 through 1080 px for 10 items of 120 px.
                    mScroll = Math.max(0, Math.min(mScroll, (count - 1) * mItemHeight));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest row. A cyclic wheel wraps the index and other wheels clamp
                // it to 0..count-1.
                int k = Math.round(mScroll / mItemHeight);
                setCurrentItem(mCyclic ? ((k % count) + count) % count : Math.max(0, Math.min(k, count - 1)));
                mIsStop = true;
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mCurrentItem);
                }
                break;
        }
        // Consuming ACTION_DOWN is what keeps the later move and up events coming to this view.
        return true;
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public boolean isStop() {
        return mIsStop;
    }

    public void setIsStop(boolean isStop) {
        mIsStop = isStop;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Turns the wheel to item index at once, without telling the listener.
     */
    public void setCurrentItem(int index) {
        mCurrentItem = index;
        // Sets the scroll to the item's exact row, which also pulls a cyclic offset that ran past
        // the list back into range.
        mScroll = index * mItemHeight;
        invalidate();
    }
}
