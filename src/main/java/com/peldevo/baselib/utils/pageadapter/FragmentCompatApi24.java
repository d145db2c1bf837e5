/*
 * Passes the user-visible hint straight through to a platform Fragment.
 */
package com.peldevo.baselib.utils.pageadapter;

import android.app.Fragment;

class FragmentCompatApi24 {
    public static void setUserVisibleHint(Fragment fragment, boolean isVisible) {
        fragment.setUserVisibleHint(isVisible);
    }
}
