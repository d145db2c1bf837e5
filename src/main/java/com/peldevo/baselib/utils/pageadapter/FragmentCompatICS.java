/*
 * Passes menu visibility straight through to a platform android.app.Fragment, and its annotations
 * limit use to API 14 (Ice Cream Sandwich) or higher.
 */
package com.peldevo.baselib.utils.pageadapter;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.support.annotation.RequiresApi;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class FragmentCompatICS {
    public static void setMenuVisibility(Fragment fragment, boolean visible) {
        fragment.setMenuVisibility(visible);
    }
}
