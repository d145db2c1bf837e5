/*
 * Receives pager scroll, selection and scroll-state events, plus a list of PositionData entries
 * passed to onPositionDataProvide.
 */
package com.peldevo.baselib.utils.tablayout;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
