/*
 * Shows a static layout for completing profile data, with no presenter and no data loading. show
 * starts it from any Context with an intent that carries no extras.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;

import com.fennoto.fly.hengli.R;
import com.peldevo.baselib.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 完善资料
 */
public class PerfectDataActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    public static void show(@NotNull Context mContext) {
        Intent intent = new Intent(mContext, PerfectDataActivity.class);
        mContext.startActivity(intent);
    }
}
