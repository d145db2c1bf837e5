/*
 * Binds each saved delivery address to an item_addr row and passes row actions on. Edit opens
 * AddAddrActivity for the item directly. Setting the default and deleting go to the AddrOperation
 * host, together with the row position and the address id as text. setAddrOperation must run
 * before any checkbox or delete click, because both listeners call addrOperation without checking
 * it for null.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.AddressBean;
import com.fennoto.fly.hengli.feature.mine.AddAddrActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public class AddrManagerAdp extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {

    private boolean isConfirm = false;
    /**
     * Host callback for the default and delete actions. It is null until setAddrOperation is
     * called.
     */
    private AddrOperation addrOperation;

    public AddrManagerAdp(@Nullable List<AddressBean.ListBean> data) {
        super(R.layout.item_addr, data);

    }

    public void setAddrOperation(AddrOperation addrOperation) {
        this.addrOperation = addrOperation;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {

        helper.setText(R.id.item_tv_name, item.getRecName());
        helper.setText(R.id.item_tv_mobile, item.getRecPhone());
        // The area string and the detail address are joined with no separator between them.
        helper.setText(R.id.item_tv_addr, item.getAreaStr() + item.getDetailAdress());
        // Objects.equals tolerates a null isDefault and treats it as unchecked. The box is checked
        // only when the value is exactly "0".
        helper.setChecked(R.id.item_tv_default, Objects.equals(item.getIsDefault(), "0"));
        helper.getView(R.id.item_tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddrActivity.show(mContext, item);
            }
        });
        CheckBox checkBox = helper.getView(R.id.item_tv_default);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so this fires only when the user checks
                // it, and unchecking sends nothing. Other rows are not unchecked here, so the host
                // has to refresh the list itself.
                if (checkBox.isChecked()) {
                    // The position is read at click time rather than at bind time, so it follows
                    // later inserts and removals. The id is turned into text with + "".
                    addrOperation.setDefault(helper.getAdapterPosition(), item.getAddressId() + "");
                }
            }
        });
        helper.getView(R.id.item_tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrOperation.delAddr(helper.getAdapterPosition(), item.getAddressId() + "");
            }
        });
    }

    /**
     * The host implements this. pos is the row's adapter position at the time of the click.
     */
    public interface AddrOperation {
        void setDefault(int pos, String addrId);

        void delAddr(int pos, String addrId);
    }
}
