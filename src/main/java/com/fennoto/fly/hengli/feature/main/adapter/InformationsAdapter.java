/*
 * Binds information rows in the item_inforation layout: the title goes in tv_content, the head
 * image in iv_home, and the creation time in tv_time.
 */
package com.fennoto.fly.hengli.feature.main.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.InformationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class InformationsAdapter extends BaseQuickAdapter<InformationBean.ListBean, BaseViewHolder> {


    public InformationsAdapter(@Nullable List<InformationBean.ListBean> data) {
        super(R.layout.item_inforation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.ListBean item) {
        helper.setText(com.peldevo.baselib.R.id.tv_content, item.getTitile());
        GlideUtil.displayImage(mContext, item.getHeadUrl(), helper.getView(R.id.iv_home));
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // A new formatter is built on each bind and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // getCreateTime is read as epoch milliseconds: 0 formats as 1970-01-01 00:00:00 in UTC and
        // is shifted by the device's time zone. A value that is not numeric makes Long.valueOf
        // throw.
        String date = format.format(Long.valueOf(item.getCreateTime()));
        System.out.println("Format To String(Date):" + date);
        helper.setText(R.id.tv_time, "" + date);


    }
}
