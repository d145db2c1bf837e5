/*
 * Binds seller orders into item_order rows and turns the row's four action buttons into the
 * actions its state allows. Every bind first hides all four buttons and then makes the first one
 * an order-details link. A pact status of "1" switches to contract mode, with contract amounts and
 * buttons driven by which side has signed. Any other pact status uses the order status code to
 * offer steps such as confirming payment, starting or finishing production, uploading attachments
 * and shipping. Status changes go through the SellerPresenter given at construction; signing and
 * revoking go to the external OnClickListener instead.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerOrderBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.mine.order.OrderDetailsActivity;
import com.fennoto.fly.hengli.feature.seller.ConfirmReceiveActivity;
import com.fennoto.fly.hengli.feature.seller.DeliverGoodsActivity;
import com.fennoto.fly.hengli.feature.seller.UploadAttachActivity;
import com.fennoto.fly.hengli.feature.seller.helper.DataSelectHelper;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.utils.DialogUtil;

import java.util.List;

public class SellerOrderAdapter extends BaseQuickAdapter<SellerOrderBean.ListBean, BaseViewHolder> {
    String mType;
    String mPactStatus;
    /**
     * Receives the order status updates made by the production buttons and by doProductFinish.
     */
    private SellerPresenter mPresenter;
    public SellerOrderAdapter(@Nullable List<SellerOrderBean.ListBean> data, SellerPresenter presenter, String type,String
            pactStatus) {
        super(R.layout.item_order, data);
        mType = type;
        mPactStatus = pactStatus;
        mPresenter = presenter;
    }

    /**
     * Moves the order to status "3", which this adapter shows as in production, and passes the
     * given finish time through the presenter.
     */
    public void doProductFinish(String finishTime, SellerOrderBean.ListBean item) {
        Log.d("SellerOrderDev", "time:" + finishTime);
        mPresenter.updateOrderStatus("" + item.getOrderId(), "3", finishTime);
    }
    /**
     * Null until setOnClickListener is called; while it is null, the sign and revoke buttons do
     * nothing.
     */
    OnClickListener onClickListener;

    /**
     * Lets the host handle signing and revoking a contract that neither side has signed yet.
     */
    public interface OnClickListener {
        void onClick(View view, SellerOrderBean.ListBean item);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, SellerOrderBean.ListBean item) {

        // The contract code is shown when present, otherwise the order code.
        if (item.getPactCode() != null) {
            helper.setText(R.id.tv_no, "" + item.getPactCode());
        } else {
            helper.setText(R.id.tv_no, "" + item.getOrderCode());
        }
        if (item.getEnquiryTitle() != null) {
            helper.setText(R.id.tv_title, item.getEnquiryTitle());
        } else {
            helper.setText(R.id.tv_title, "暂无");
        }
        // Order amounts are set first; contract mode below overwrites all three with the contract
        // amounts.
        helper.setText(R.id.tv_sure_money, String.format(App.getStringText(R.string.first_money), item.getFirstMoney()));
        helper.setText(R.id.tv_final_money, String.format(App.getStringText(R.string.final_money), item.getFinalMoney()));
        helper.setText(R.id.tv_total, String.format(App.getStringText(R.string.total_money), item.getOrderMoney()));

        // The enquiry page URL carries the enquiry id, type 2 and the seller token read at tap
        // time.
        helper.getView(R.id.ll_enquiry).setOnClickListener(view -> {
            String url = "https://www.steel-trade.example/h5/inquiry_info.html?id=" + item.getEid() + "&type=2" + "&token=" + SPSellerUser.getToken();
            BaseH5Activity.show(mContext, url,"询价单详情");
        });
        helper.getView(R.id.tv_view).setOnClickListener(view -> {
            // With an empty or null signature URL the tap does nothing.
            if(!TextUtils.isEmpty(item.getSignatureUrl()))BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同");
        });

        TextView tv_order_status1 = helper.getView(R.id.tv_order_status1);
        TextView tv_order_status2 = helper.getView(R.id.tv_order_status2);
        TextView tv_order_status3 = helper.getView(R.id.tv_order_status3);
        TextView tv_order_status4 = helper.getView(R.id.tv_order_status4);

        // This is the default action of the first button; several branches below replace this
        // listener with their own.
        tv_order_status1.setOnClickListener(view -> {
            OrderDetailsActivity.show(mContext, item);
        });

        // Rows are recycled, so all four buttons are hidden first. Without this, buttons shown for
        // an earlier order would stay visible. Only the buttons a branch styles become visible
        // again.
        ViewGone(helper);
        setGrey(tv_order_status1, "订单详情");
        // The constant comes first in equals, so a null pact status falls into order mode instead
        // of throwing.
        if ("1".equals(item.getPactStatus())) {
            helper.setText(R.id.tv_sure_money, String.format(App.getStringText(R.string.first_money), item.getPactFirstMoney()));
            helper.setText(R.id.tv_final_money, String.format(App.getStringText(R.string.final_money), item.getPactFinalMoney()));
            helper.setText(R.id.tv_total, String.format(App.getStringText(R.string.total_money), item.getPactMoney()));

            // Both status 2 means both sides signed, 1 means only the seller signed, and anything
            // else, including null as "null", is treated as signed by neither.
            switch ("" + item.getBothStatus()) {
                case "2":
                    helper.setText(R.id.tv_item_status, "已签订");
                    setGrey(tv_order_status1, "预览合同");
                    tv_order_status1.setOnClickListener(view -> {
                        if(!TextUtils.isEmpty(item.getSignatureUrl()))BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同");
                    });
                    break;
                case "1":
                    helper.setText(R.id.tv_item_status, "卖家已签订，买家未签订");
                    setGrey(tv_order_status2, "联系买家");
                    setGrey(tv_order_status1, "预览合同");
                    // helper.getView returns the same view as tv_order_status1, so this replaces
                    // the details listener.
                    helper.getView(R.id.tv_order_status1).setOnClickListener(view -> {
                        if(!TextUtils.isEmpty(item.getSignatureUrl()))BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同");
                    });
                    tv_order_status2.setOnClickListener(view -> {
                        call(item.getuPhone());
                    });
                    break;
                default:
                    helper.setText(R.id.tv_item_status, "双方均未签订");
                    setGrey(tv_order_status4, "签订合同");
                    setGrey(tv_order_status3, "预览合同");
                    setGrey(tv_order_status2, "联系买家");
                    setGrey(tv_order_status1, "撤销");
                    helper.getView(R.id.tv_order_status3).setOnClickListener(view -> {
                        if(!TextUtils.isEmpty(item.getSignatureUrl()))BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同");
                    });
                    tv_order_status2.setOnClickListener(view -> {
                        call(item.getuPhone());
                    });
                    // Sign and revoke both pass the row item to the external listener. The clicked
                    // view is the only argument that tells the two actions apart.
                    tv_order_status4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickListener != null) {
                                onClickListener.onClick(v, item);
                            }
                        }
                    });
                    tv_order_status1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickListener != null) {
                                onClickListener.onClick(v, item);
                            }
                        }
                    });
                    break;
            }
        } else {

            // Order mode: the order status code picks the label and the actions. For example,
            // status "3" shows in production with a blue finish button and a grey upload button.
            switch ("" + item.getOrderStatus()) {
                case "1":
                    helper.setText(R.id.tv_item_status, "待付款");
                    // Confirming receipt is offered only when the first or the final payment type
                    // is "1". Each type is null-checked before equals to avoid a
                    // NullPointerException.
                    if ((item.getFirstType() != null && item.getFirstType().equals("1"))
                            || (item.getFinalType() != null && item.getFinalType().equals("1"))
                            ) {
                        setBlue(tv_order_status2, "确认收款");
                        tv_order_status2.setOnClickListener(view -> ConfirmReceiveActivity.show(mContext, item));
                    }
                    break;
                case "2":
                    helper.setText(R.id.tv_item_status, "待生产");
                    setBlue(tv_order_status2, "开始生产");

                    tv_order_status2.setOnClickListener(view -> {
                        // Inside the lambda, this is the adapter itself, so the helper receives
                        // the adapter. The cast requires mContext to be an Activity; any other
                        // context throws ClassCastException here.
                        DataSelectHelper dateSelectHelper = new DataSelectHelper(this, (Activity) mContext, item);
                        dateSelectHelper.initDeliveryTimePicker();
                        dateSelectHelper.show();
                    });
                    break;
                case "3":
                    helper.setText(R.id.tv_item_status, "生产中");
                    setBlue(tv_order_status2, "生产完成");
                    setGrey(tv_order_status3, "上传附件");

                    tv_order_status2.setOnClickListener(view -> {
                        DialogUtil.getAlertDialog(mContext, "确认生产完成？", "", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog callback moves the order to status "4", production
                                // finished, through the two-argument update, which takes no finish
                                // time.
                                mPresenter.updateOrderStatus("" + item.getOrderId(), "4");
                            }
                        }).show();
                    });

                    tv_order_status3.setOnClickListener(view -> {
                        UploadAttachActivity.show(mContext, item);
                    });
                    break;
                case "4":
                    helper.setText(R.id.tv_item_status, "生产完成");
                    // After production, a final payment type of "1" means there is a payment to
                    // confirm; otherwise the button offers an attachment upload.
                    if(item.getFinalType()!=null && item.getFinalType().equals("1")){
                        setGrey(tv_order_status2, "确认收款");
                        tv_order_status2.setOnClickListener(view -> {
                            ConfirmReceiveActivity.show(mContext, item);
                        });
                    }else{
                        setGrey(tv_order_status2, "上传附件");
                        tv_order_status2.setOnClickListener(view -> {
                            UploadAttachActivity.show(mContext, item);
                        });
                    }
                    break;
                case "5":
                    helper.setText(R.id.tv_item_status, "待发货");
                    setBlue(tv_order_status2, "发货");
                    tv_order_status2.setOnClickListener(view -> {
                        DeliverGoodsActivity.show(mContext, item);
                    });
                    break;

                case "6":
                    // Statuses 6 to 9 only set a label and leave the first button as the
                    // order-details link.
                    helper.setText(R.id.tv_item_status, "待收货");

                    break;
                case "7":
                    helper.setText(R.id.tv_item_status, "待评价");

                    break;
                case "8":
                    helper.setText(R.id.tv_item_status, "已完成");
                    break;

                case "9":
                    helper.setText(R.id.tv_item_status, "已终止");
                    break;

                // An unknown or null order status sets no status label, and the first button
                // previews the contract instead.
                default:
                    setGrey(tv_order_status1, "预览合同");
                    tv_order_status1.setOnClickListener(view -> {
                        if(!TextUtils.isEmpty(item.getSignatureUrl()))BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同","");
                    });
                    break;
            }
        }


    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. The
     * new-task flag lets the activity start from a non-activity context. A null number becomes
     * "tel:null".
     */
    private void call(String number) {

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden button's space, so the row layout does not
     * shift between states.
     */
    private void ViewGone(BaseViewHolder helper) {
        helper.getView(R.id.tv_order_status1).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status2).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status3).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status4).setVisibility(View.INVISIBLE);

    }

    /**
     * Blue style used by order mode for forward steps. setBackground needs API 16, which is what
     * the annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBlue(TextView textView, String str) {

        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setTextColor(Color.parseColor("#0087FF"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_blue_white));
    }

    /**
     * Grey style used for secondary actions and for every contract-mode button. Like setBlue it
     * also makes the button visible, which is how a branch undoes ViewGone.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setGrey(TextView textView, String str) {

        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_bbbbbb_white));
    }

}
