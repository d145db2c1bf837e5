package com.peldevo.baselib.utils.tablayout;

/**
 * Where one title sits in the navigator, in pixels from the left of the titles.
 */
public class PositionData {
    public int mLeft;
    public int mRight;

    public float horizontalCenter() {
        return (mLeft + mRight) / 2f;
    }
}
