/*
 * Receives attach and detach notifications, pager scroll, selection and scroll-state events, and a
 * notification that the data set changed.
 */
package com.peldevo.baselib.utils.tablayout;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
