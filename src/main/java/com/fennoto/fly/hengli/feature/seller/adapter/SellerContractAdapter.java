/*
 * Binds contract list entries into item_seller_contract rows, choosing between two sections by the
 * type string passed at construction. With type "5" the patch section shows the new and old
 * contract names and the supplier; any other type shows the normal section instead. The status
 * label comes from the contract status code. Code, title, supplier and creation time are set for
 * every row.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerContractBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SellerContractAdapter extends BaseQuickAdapter<SellerContractBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life, and must be non-null because convert calls equals on it.
     */
    private String type;
    public SellerContractAdapter(@Nullable List<SellerContractBean.ListBean> data,String type) {
        super(R.layout.item_seller_contract, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerContractBean.ListBean item) {

        LinearLayout ll_Normal = helper.getView(R.id.ll_contract_normal);
        LinearLayout ll_Patch = helper.getView(R.id.ll_contract_patch);

        if(type.equals("5")){
            ll_Normal.setVisibility(View.GONE);
            ll_Patch.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_new_name,item.getPactName());
            helper.setText(R.id.tv_old_name,item.getOldPactName());
            helper.setText(R.id.tv_company_name,item.getSupplier());

        }else{
            ll_Normal.setVisibility(View.VISIBLE);
            ll_Patch.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns a null code into the text "null" instead of
        // throwing.
        helper.setText(R.id.tv_no,""+item.getPactCode());

        // Status is compared as a string, so a numeric or a text status both match. Status 1 shows
        // the server text as it is. Status 2 falls back to the signed label only when that text is
        // empty. Statuses 3 and 4 use fixed revoked and terminated labels. Any other code sets no
        // status text.
        switch (""+item.getPactStatus()){
            case "1":
                helper.setText(R.id.tv_item_status,item.getStatusStr());
                break;
            case "2":
                if (TextUtils.isEmpty(item.getStatusStr())) {
                    helper.setText(R.id.tv_item_status, "已签订");
                } else {
                    helper.setText(R.id.tv_item_status, item.getStatusStr());
                }
                break;
            case "3":
                helper.setText(R.id.tv_item_status,"已撤销");
                break;
            case "4":
                helper.setText(R.id.tv_item_status,"已终止");
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_title,item.getPactName());

        helper.setText(R.id.tv_yf_name,item.getSupplier());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
