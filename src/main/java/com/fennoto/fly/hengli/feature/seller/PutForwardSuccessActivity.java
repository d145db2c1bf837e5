/*
 * Confirms that a withdrawal request was submitted. show starts it and finishes the calling
 * activity, so the context must be a BaseActivity. The home button first posts a "finish" event,
 * which PutForwardHisActivity listens for to close itself, and then this screen finishes.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现申请提交成功
 */
public class PutForwardSuccessActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward_success;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, PutForwardSuccessActivity.class);
        context.startActivity(intent);
        ((BaseActivity) context).finish();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @OnClick({R.id.tv_back, R.id.tv_back_home,R.id.img_back})
    public void onBackPress(View v) {
        switch (v.getId()) {
            // Only this case posts the event. The other two buttons just close this screen and
            // leave the fund overview open.
            case R.id.tv_back_home:
                EventBus.getDefault().post(new MessageEvent("finish"));
                // falls through to finish
            case R.id.tv_back:
            case R.id.img_back:
                finish();
                break;
        }
    }
}
