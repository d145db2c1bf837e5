/*
 * Binds contract rows and picks one of two sections by the type given to the constructor. Type "5"
 * shows the patch section with the new and old contract names and the supplier. Any other type
 * shows the normal section. Both paths then fill in the code, status, name, supplier and creation
 * time. type must be non-null because equals is called on it.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ContractBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean.ListBean, BaseViewHolder> {

    private String type;

    public ContractAdapter(@Nullable List<ContractBean.ListBean> data, String type) {
        super(R.layout.item_contract, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean.ListBean item) {
        LinearLayout llNormal = helper.getView(R.id.ll_contract_normal);
        LinearLayout llPatch = helper.getView(R.id.ll_contract_patch);
        // Both branches set both visibilities, since a recycled row keeps the visibility of the
        // last row bound to it.
        if (type.equals("5")){
            llNormal.setVisibility(View.GONE);
            llPatch.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_new_name,item.getPactName());
            helper.setText(R.id.tv_old_name,item.getOldPactName());
            helper.setText(R.id.tv_company_name,item.getSupplier());
        }else {
            llNormal.setVisibility(View.VISIBLE);
            llPatch.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_no, "" + item.getPactCode());
        // Status "1" shows the server text unchanged, and "2" uses a fixed label when that text is
        // empty. "3" and "4" always use fixed labels. Any other value leaves tv_status as it was.
        switch ("" + item.getPactStatus()) {
            case "1":
                helper.setText(R.id.tv_status, item.getStatusStr());
                break;
            case "2":
                if (TextUtils.isEmpty(item.getStatusStr())) {
                    helper.setText(R.id.tv_status, "已签订");
                } else {
                    helper.setText(R.id.tv_status, item.getStatusStr());
                }
                break;
            case "3":
                helper.setText(R.id.tv_status, "已撤销");
                break;
            case "4":
                helper.setText(R.id.tv_status, "已终止");
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_name, item.getPactName());
        helper.setText(R.id.tv_yf_name, item.getSupplier());
        helper.setText(R.id.tv_date, item.getCreateTime());
    }

}
