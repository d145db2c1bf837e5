/*
 * Pager title view that also reports the four edges of its content.
 */
package com.peldevo.baselib.utils.tablayout;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
