/*
 * Title view callbacks for selection and deselection, each given its index and the total count;
 * leave and enter also get a fraction and a direction.
 */
package com.peldevo.baselib.utils.tablayout;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
