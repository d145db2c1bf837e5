/*
 * Builds a sideways-scrolling row of title views from a CommonNavigatorAdapter, layers the
 * adapter's indicator view over it, and forwards page events to both. setAdapter must run before
 * onPageSelected, because that method reads the title container and scroll view that
 * notifyDataSetChanged creates. After each layout, onLayout records every title's left and right
 * edges in mPositionDataList and hands that same list to the indicator. The selected index
 * survives a rebuild and is selected again if it is still in range.
 */
package com.peldevo.baselib.utils.tablayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter, scrolling sideways when it is wider than the
 * screen, with the adapter's indicator drawn over it.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /**
     * Cleared and refilled in place on each layout; the indicator holds a reference to this same
     * list, so it is never replaced.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * The selected page, kept across rebuilds; starts at 0.
     */
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    /**
     * Builds the titles and the indicator again from the adapter.
     */
    @Override
    public void notifyDataSetChanged() {
        // Drops the old scroll view, titles and indicator; nothing from the previous build is
        // reused.
        removeAllViews();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // A null adapter gives an empty row and no indicator.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each title must be a View as well as an IPagerTitleView, since onPageSelected casts
            // the children back.
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With no titles (count 0), nothing is selected.
        if (mCurrentIndex < count) {
            onPageSelected(mCurrentIndex);
        }
    }

    /**
     * Once the titles are laid out, tells the indicator where they are and puts it under the
     * current one.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can happen before any adapter is set, when there are no titles yet.
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mRight = title.getRight();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Puts the indicator on the current title with no offset, so it is placed right after
            // a rebuild or size change.
            mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Colours the titles for the page now shown and scrolls its title to the middle.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // Before the first layout the list is empty, so the row does not scroll.
        if (position < mPositionDataList.size()) {
            PositionData data = mPositionDataList.get(position);
            // Centres the title in this view: a title from 300 to 500 in a 400 px wide navigator
            // gives 400 - 200 = 200. HorizontalScrollView clamps targets past either end.
            mScrollView.smoothScrollTo((int) data.horizontalCenter() - getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
