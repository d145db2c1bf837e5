/*
 * Binds each order to an item_order row and decides which of four action buttons appear, how they
 * look and what they do. convert first fills in the number, title and money lines and the enquiry
 * and contract links. It then branches: when pactStatus is "1" the row follows the contract
 * signing state from getBothStatus, and otherwise it follows getOrderStatus. Each branch first
 * hides all four buttons with ViewGone, then shows only the buttons it styles with setGrey or
 * setBlue. Taps call OrderPresenter or open other screens.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.OrderBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.mine.PayMethodActivity;
import com.fennoto.fly.hengli.feature.mine.order.ApplyServiceActivity;
import com.fennoto.fly.hengli.feature.mine.order.EvaluateActivity;
import com.fennoto.fly.hengli.feature.mine.order.OrderDetailsActivity;
import com.fennoto.fly.hengli.feature.mine.order.SelectServiceMethodAct;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPUser;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {

    String mType;
    String mPactStatus;
    /**
     * Given by the constructor and used only inside click listeners, for contract signing, urging,
     * delaying receipt and confirming receipt.
     */
    private OrderPresenter orderPresenter;

    public OrderListAdapter(@Nullable List<OrderBean.ListBean> data, OrderPresenter orderPresenter, String type, String pactStatus) {
        super(R.layout.item_order, data);
        this.mType = type;
        this.mPactStatus = pactStatus;
        this.orderPresenter = orderPresenter;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        // The contract code is shown when present, and otherwise the order code. Concatenating
        // with "" turns either value into a String.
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

        // These lines show the order amounts. For pactStatus "1" the contract branch below writes
        // the contract amounts over all three lines, and the later setText wins.
        helper.setText(R.id.tv_start, String.format(App.getStringText(R.string.first_money), item.getFirstMoney()));
        helper.setText(R.id.tv_end, String.format(App.getStringText(R.string.final_money), item.getFinalMoney()));
        helper.setText(R.id.tv_total, String.format(App.getStringText(R.string.total_money), item.getOrderMoney()));
        // Opens the same enquiry details page as the enquiry list, with the enquiry id and the
        // saved token in the query string.
        helper.getView(R.id.ll_enquiry).setOnClickListener(view -> {
            String url = "https://www.steelmall.example/h5/inquiry_info.html" + "?id=" + item.getEid() + "&type=1"
                    + "&token=" + SPUser.getToken();
            BaseH5Activity.show(mContext, url, "询价单详情");
        });
        // Opens the signed contract PDF only when a signature URL exists; without one the tap does
        // nothing.
        helper.getView(R.id.tv_url).setOnClickListener(view -> {
            if (!TextUtils.isEmpty(item.getSignatureUrl())) {
                BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同", "");
            }
        });

        // Four buttons are shared by every branch. A branch that skips a button leaves it hidden
        // by ViewGone.
        TextView tv_order_status1 = helper.getView(R.id.tv_order_status1);
        TextView tv_order_status2 = helper.getView(R.id.tv_order_status2);
        TextView tv_order_status3 = helper.getView(R.id.tv_order_status3);
        TextView tv_order_status4 = helper.getView(R.id.tv_order_status4);
        // Button 1 opens the order details by default. A branch that needs a different action
        // replaces this listener, because a view keeps only one click listener.
        tv_order_status1.setOnClickListener(v1 -> OrderDetailsActivity.show(mContext, item));

        // "1".equals(...) tolerates a null pactStatus, and a null value falls through to the
        // order-status path.
        if ("1".equals(item.getPactStatus())) {
            helper.setText(R.id.tv_start, String.format(App.getStringText(R.string.first_money), item.getPactFirstMoney()));
            helper.setText(R.id.tv_end, String.format(App.getStringText(R.string.final_money), item.getPactFinalMoney()));
            helper.setText(R.id.tv_total, String.format(App.getStringText(R.string.total_money), item.getPactMoney()));
            // Going by the labels: bothStatus 1 means the seller has signed, so the buyer can
            // call, preview and sign. 2 means both have signed, so only preview is offered. Any
            // other value means neither has signed, so call and preview are offered.
            switch (item.getBothStatus()) {
                case 1: {
                    ViewGone(helper);
                    helper.setText(R.id.tv_status, "卖家已签订，买家未签订");
                    setGrey(tv_order_status1, "联系卖家");
                    setGrey(tv_order_status2, "预览合同");
                    setGrey(tv_order_status3, "签订合同");
                    tv_order_status2.setOnClickListener((view) -> {
                        if (!TextUtils.isEmpty(item.getSignatureUrl())) {
                            BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同", "");
                        }
                    });
                    // call opens the dialer with the seller's phone. signContractBuyer gets the
                    // contract id as a String, so 42 is sent as "42".
                    tv_order_status1.setOnClickListener(v -> call(item.getuPhone()));
                    tv_order_status3.setOnClickListener(v -> orderPresenter.signContractBuyer(item.getPactId() + ""));
                    break;
                }
                case 2: {
                    ViewGone(helper);
                    helper.setText(R.id.tv_status, "已签订");
                    setGrey(tv_order_status1, "预览合同");
                    // Replaces the order-details listener set earlier, so in the fully signed
                    // state button 1 previews the contract.
                    tv_order_status1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getSignatureUrl())) {
                                BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同", "");
                            }
                        }
                    });

                    break;
                }
                default: {
                    ViewGone(helper);
                    helper.setText(R.id.tv_status, "双方均未签订");
                    setGrey(tv_order_status1, "联系卖家");
                    setGrey(tv_order_status2, "预览合同");
                    tv_order_status1.setOnClickListener(v -> call(item.getuPhone()));
                    tv_order_status2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getSignatureUrl())) {
                                BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同", "");
                            }
                        }
                    });
                    break;
                }
            }
        } else {
            // Concatenating with "" turns the status into a String so it matches these string
            // cases; a status of 4 becomes "4".
            switch (item.getOrderStatus() + "") {
                case "1":
                    ViewGone(helper);
                    helper.setText(R.id.tv_status, "待付款");
                    // Status 1 shows first-payment button 2 unless firstType is "1", and a null
                    // firstType also shows it. PayMethodActivity gets the order id and the FIRST
                    // stage.
                    if (item.getFirstType() != null) {
                        if (!item.getFirstType().equals("1")) {
                            setBlue(tv_order_status2, "立即付款");
                            tv_order_status2.setOnClickListener(view -> PayMethodActivity.show(mContext, item.getOrderId() + "", "FIRST"));
                        }
                    } else {
                        setBlue(tv_order_status2, "立即付款");
                        tv_order_status2.setOnClickListener(view -> PayMethodActivity.show(mContext, item.getOrderId() + "", "FIRST"));
                    }
                    setGrey(tv_order_status1, "订单详情");
                    break;
                case "2":
                    helper.setText(R.id.tv_status, "待生产");
                    // Statuses 2 to 9 keep button 1 as order details, from the listener set before
                    // the branch.
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    setGrey(tv_order_status2, "申请售后");
                    // "0" shows the button as already urged and clears the listener a recycled row
                    // may keep, so it does nothing. Any other value lets the user urge production.
                    if (item.getIsHasten().equals("0")) {
                        setGrey(tv_order_status3, "已催单");
                        tv_order_status3.setOnClickListener(null);
                    } else {
                        setGrey(tv_order_status3, "催生产");
                        tv_order_status3.setOnClickListener(view -> orderPresenter.urgeProduce(item.getOrderId() + ""));
                    }
                    // After-sales here opens ApplyServiceActivity straight away, with the whole
                    // order and true.
                    tv_order_status2.setOnClickListener(view -> ApplyServiceActivity.show(mContext, item, true));
                    break;
                case "3":
                    helper.setText(R.id.tv_status, "生产中");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    setGrey(tv_order_status2, "申请售后");
                    tv_order_status2.setOnClickListener(view -> ApplyServiceActivity.show(mContext, item, true));
                    break;
                case "4":
                    helper.setText(R.id.tv_status, "生产完成");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    // When finalType is "1", button 2 is after-sales only. Otherwise button 2
                    // becomes the final payment with the FINAL stage, and after-sales moves to
                    // button 3.
                    if (item.getFinalType() != null && item.getFinalType().equals("1")) {
                        setGrey(tv_order_status2, "申请售后");
                        tv_order_status2.setOnClickListener(view -> ApplyServiceActivity.show(mContext, item, true));
                    } else {
                        setBlue(tv_order_status2, "立即付款");
                        tv_order_status2.setOnClickListener(view -> PayMethodActivity.show(mContext, item.getOrderId() + "", "FINAL"));
                        setGrey(tv_order_status3, "申请售后");
                        tv_order_status3.setOnClickListener(view -> ApplyServiceActivity.show(mContext, item, true));
                    }
                    break;
                case "5":
                    helper.setText(R.id.tv_status, "待发货");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    setGrey(tv_order_status2, "申请售后");
                    tv_order_status2.setOnClickListener(view -> ApplyServiceActivity.show(mContext, item, true));
                    // Follows the same rule as the production urge: "0" shows the already-urged
                    // label with no listener, and any other value lets a tap call urgeDeliver.
                    if (item.getIsExpedite().equals("0")) {
                        setGrey(tv_order_status3, "已催单");
                        tv_order_status3.setOnClickListener(null);
                    } else {
                        setGrey(tv_order_status3, "催发货");
                        tv_order_status3.setOnClickListener(view -> orderPresenter.urgeDeliver(item.getOrderId() + ""));
                    }
                    break;

                case "6":
                    helper.setText(R.id.tv_status, "待收货");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    setGrey(tv_order_status2, "申请售后");
                    // When isDelay is true, button 3 only confirms receipt. Otherwise button 3
                    // extends the receipt time and button 4 confirms, which is the only branch
                    // that shows button 4.
                    if (item.isDelay()) {
                        setGrey(tv_order_status3, "确认收货");
                        tv_order_status3.setOnClickListener(view -> orderPresenter.confirmReceive(item.getOrderId() + ""));
                    } else {
                        setGrey(tv_order_status3, "延长收货");
                        setGrey(tv_order_status4, "确认收货");

                        tv_order_status3.setOnClickListener(view -> orderPresenter.delayReceive(item.getOrderId() + ""));
                        tv_order_status4.setOnClickListener(view -> orderPresenter.confirmReceive(item.getOrderId() + ""));
                    }
                    // In the awaiting-receipt state, after-sales first opens
                    // SelectServiceMethodAct rather than ApplyServiceActivity.
                    tv_order_status2.setOnClickListener(view -> SelectServiceMethodAct.show(mContext, item));
                    break;
                case "7":
                    helper.setText(R.id.tv_status, "待评价");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    setBlue(tv_order_status2, "评价");
                    // The evaluation button is the only blue action apart from the payment
                    // buttons.
                    tv_order_status2.setOnClickListener(view -> EvaluateActivity.show(mContext, item));
                    break;
                case "8":
                    helper.setText(R.id.tv_status, "已完成");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    break;
                case "9":
                    helper.setText(R.id.tv_status, "已终止");
                    ViewGone(helper);
                    setGrey(tv_order_status1, "订单详情");
                    break;
                // Any status outside "1" to "9" clears the status label and offers only a contract
                // preview on button 1.
                default:
                    ViewGone(helper);
                    helper.setText(R.id.tv_status, "");
                    setGrey(tv_order_status1, "预览合同");
                    tv_order_status1.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(item.getSignatureUrl())) {
                            BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同", "");
                        }
                    });
                    break;

            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. NEW_TASK
     * lets startActivity work when mContext is not an Activity context.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }



    /**
     * Uses INVISIBLE rather than GONE, so the buttons keep their space and the row layout stays
     * fixed. Every branch calls this first, which hides buttons a recycled row left visible.
     */
    private void ViewGone(BaseViewHolder helper) {
        helper.getView(R.id.tv_order_status1).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status2).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status3).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status4).setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the button visible, then sets its text, text color and background drawable.
     * View.setBackground is what requires JELLY_BEAN.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBlue(TextView button, String text) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setTextColor(Color.parseColor("#0087FF"));
        button.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_blue_white));
    }

    /**
     * Same steps as setBlue with a different text color and background drawable. Its setVisibility
     * call is what shows a button again after ViewGone.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setGrey(TextView button, String text) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_bbbbbb_white));
    }

}
