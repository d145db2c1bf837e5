/*
 * Drives a MagicIndicator as if the user had swiped. On a new selection it reports the page at
 * once. It then animates a fractional position from the old index, or from wherever a running
 * slide had reached, to the new one, and passes each frame to onPageScrolled.
 */
package com.peldevo.baselib.utils.tablayout;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Moves a MagicIndicator to a newly selected page, sliding its indicator there over duration ms.
 */
public class FragmentContainerHelper {
    private final MagicIndicator mMagicIndicator;
    private Interpolator mInterpolator;
    private int mDuration = 150;
    private int mLastSelectedIndex;
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        // Selecting the current page again does nothing; mLastSelectedIndex starts at 0.
        if (selectedIndex == mLastSelectedIndex) {
            return;
        }
        mMagicIndicator.onPageSelected(selectedIndex);
        float from = mLastSelectedIndex;
        if (mScrollAnimator != null) {
            // An interrupted slide continues from where the line was, not from the old page.
            from = (float) mScrollAnimator.getAnimatedValue();
            mScrollAnimator.cancel();
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.addUpdateListener(animation -> {
            float positionSum = (float) animation.getAnimatedValue();
            // Splits a value such as 1.4 into page 1 and offset 0.4; the pixel offset is always
            // passed as 0.
            int position = (int) Math.floor(positionSum);
            mMagicIndicator.onPageScrolled(position, positionSum - position, 0);
        });
        if (mInterpolator != null) {
            mScrollAnimator.setInterpolator(mInterpolator);
        }
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.start();
        mLastSelectedIndex = selectedIndex;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
