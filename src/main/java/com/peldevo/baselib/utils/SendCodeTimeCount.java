package com.peldevo.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The wait before another verification code may be asked for: the "send code" view shows the
 * seconds left and stays disabled until the count ends.
 */
public class SendCodeTimeCount extends CountDownTimer {
    private final TextView mTextView;

    public SendCodeTimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("重新获取");
    }
}
