/*
 * Forwards push-alias requests to JPushInterface. A caller fills a TagAliasBean through its
 * setters and passes it, with a sequence number, to handleAction on the shared instance.
 */
package com.fennoto.fly.hengli.feature.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名的操作：目前只用到设置别名（action 2）。
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TagAliasOperatorHelper mInstance;

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * 别名操作且 action 为 ACTION_SET 时，把别名交给推送服务；其他操作不处理。
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Both checks must pass; for example, action 2 without setAliasAction(true) sends nothing.
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }

    public static class TagAliasBean {
        int action;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}
