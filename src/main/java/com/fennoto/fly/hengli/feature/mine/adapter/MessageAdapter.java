/*
 * Fills each message row's title, creation time and content text from the bean, with no click
 * handling and no state of its own.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageBean.ListBean> data) {
        super(R.layout.layout_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
