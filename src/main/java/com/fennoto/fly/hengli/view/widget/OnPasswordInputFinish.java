/*
 * Receives the whole text once the password field holds six characters.
 */
package com.fennoto.fly.hengli.view.widget;

/**
 * 6 位交易密码输满时回调。
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
