/*
 * Forces a BGABanner's height to half of its measured width.
 */
package com.fennoto.fly.hengli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 高度按宽度的固定比例（宽:高 = 2:1）取的轮播图。
 */
public class RatioBanner extends BGABanner {
    private static final float RATIO = 0.5f;

    public RatioBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width spec of 1080 px gives a height of 540. The parent's height spec is
        // ignored and replaced by EXACTLY 540.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
