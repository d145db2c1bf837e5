package com.peldevo.baselib.utils.tablayout;

import android.content.Context;

/**
 * The tab title the screens use; its colour changes when its page is selected or left.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context, int padding) {
        super(context, padding);
    }
}
