/*
 * Robolectric UI tests of the seller's side of the app, run against the in-memory backend. They
 * cover the home screen, the enquiry and quote lists, and the contract and order list, where
 * contracts are signed and cancelled, payments confirmed, production run, goods shipped,
 * attachments saved and after-sales refunds reviewed. Small helpers choose a pager tab, wait for a
 * list to hold a row with a given bean id, and force that row to be laid out so its views can be
 * tapped. Each check waits for the status text the backend's changes produce, rather than for a
 * fixed time.
 */
package com.fennoto.fly.hengli.feature.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.RefundBean;
import com.fennoto.fly.hengli.bean.SellerOrderBean;
import com.fennoto.fly.hengli.feature.account.BaseInformationActivity;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.mine.order.OrderDetailsActivity;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerOrderAdapter;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerPriceAdapter;
import com.fennoto.fly.hengli.feature.seller.adapter.UploadAttachAdapter;
import com.fennoto.fly.hengli.feature.mine.MyMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import cn.bingoogolapple.bgabanner.BGABanner;

public class SellerOrderJobsTest extends AppTestBase {

    @Test
    public void sellerHomeShowsBannerBadgesAndOpensTheMenu() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        // The banner and the enquiry badge fill in asynchronously, so the test waits for both
        // before it reads any badge text.
        waitUntil(() -> ((BGABanner) home.findViewById(R.id.banner)).getItemCount() == 1
                && home.findViewById(R.id.tv_enquary).getVisibility() == View.VISIBLE);
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tv_enquary));
        assertEquals("11", text(home.getWindow().getDecorView(), R.id.tv_contract));
        assertEquals(View.GONE, home.findViewById(R.id.tv_register).getVisibility());
        tap(home.findViewById(R.id.ll_price));
        // nextStarted yields the intent the tap fired. This test checks only that intent's target
        // class and never runs the screen.
        assertEquals(SellerPriceActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(home.findViewById(R.id.ll_message));
        assertEquals(MyMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedCertificationOffersRecertifying() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, login(R.id.ll_seller, SELLER_FAILED));
        waitUntil(() -> home.findViewById(R.id.tv_register).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.tv_register));
        Intent next = nextStarted();
        assertEquals(BaseInformationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The fragment of this tab of a pager screen, the tab chosen as a user would. */
    private static Fragment tab(Activity screen, int pager, int index) {
        ViewPager pages = screen.findViewById(pager);
        // The page is selected before the adapter is asked, so callers can go straight on to the
        // fragment's view.
        pages.setCurrentItem(index);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
    }

    /** The laid-out row of a tab's list whose bean has this id, waiting for the list to hold it. */
    @SuppressWarnings("unchecked")
    private static <T> View row(Fragment tab, ToIntFunction<T> idOf, int id) {
        RecyclerView list = tab.getView().findViewById(R.id.rv_content);
        // A one-element array lets the lambda write the position, and -1 means not found yet. The
        // loop does not stop at a match, so if an id appears twice the later position is used.
        int[] at = {-1};
        // This is retried until the adapter data holds the id, which covers lists still loading
        // from the backend.
        waitUntil(() -> {
            List<T> data = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
            for (int k = 0; k < data.size(); k++) if (idOf.applyAsInt(data.get(k)) == id) at[0] = k;
            return at[0] >= 0;
        });
        return at(list, at[0]);
    }

    /** The row at this position, the list scrolled to it and laid out. */
    private static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out at the list's current size binds the holder at the scrolled-to
        // position. Without this pass, findViewHolderForAdapterPosition can return null and the
        // itemView access below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void enquiriesByStatusOpenTheQuoteImage() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_price));
        SellerPriceActivity prices = launch(SellerPriceActivity.class, nextStarted());
        ToIntFunction<com.fennoto.fly.hengli.bean.SellerPriceBean.ListBean> eid = b -> b.getEid();
        // Scrolled down, each row shows its own buyer price, not that of the quote its recycled view showed.
        Fragment all = tab(prices, R.id.price_view_pager_coupon, 0);
        assertEquals("心理价位：¥7500", text(row(all, eid, 116), R.id.tv_price));
        // The loop walks a copy of the adapter data, so a reload during row's waits cannot disturb
        // the iteration.
        for (com.fennoto.fly.hengli.bean.SellerPriceBean.ListBean b : new ArrayList<>(((SellerPriceAdapter) ((RecyclerView) all.getView()
                .findViewById(R.id.rv_content)).getAdapter()).getData())) {
            // A bean with no buyer price must show an empty field. For example, innerPrice 7500
            // gives "心理价位：¥7500" and null gives "".
            assertEquals(b.getInnerPrice() == null ? "" : "心理价位：¥" + b.getInnerPrice(), text(row(all, eid, b.getEid()), R.id.tv_price));
        }
        View quoted = row(tab(prices, R.id.price_view_pager_coupon, 1), eid, 101);
        assertEquals("已报价", text(quoted, R.id.tv_status));
        tap(quoted.findViewById(R.id.tv_check_seller));
        BaojiaDetailAct image = launch(BaojiaDetailAct.class, nextStarted());
        // The test waits until the quote image is actually decoded into the zoomable view, not
        // just until the screen starts.
        waitUntil(() -> ((SubsamplingScaleImageView) image.findViewById(R.id.iv_photo)).hasImage());
        View won = row(tab(prices, R.id.price_view_pager_coupon, 2), eid, 108);
        tap(won.findViewById(R.id.tv_check_seller));
        PriceDetailsActivity detail = launch(PriceDetailsActivity.class, nextStarted());
        waitUntil(() -> ((ImageView) detail.findViewById(R.id.image)).getDrawable() != null);
    }

    private static final ToIntFunction<SellerOrderBean.ListBean> ORDER = b -> b.getOrderId();
    private static final ToIntFunction<RefundBean.ListBean> REFUND = b -> b.getRefundId();

    /**
     * Every contract test reaches the list the same way: a fresh seller login, then the home
     * screen's contract entry.
     */
    private static SellerOrderListActivity contracts() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_contract));
        return launch(SellerOrderListActivity.class, nextStarted());
    }

    /** Waits until the row of this order (or refund) in this tab shows the status. */
    private static <T> View rowIn(SellerOrderListActivity list, int tab, ToIntFunction<T> idOf, int id, int statusView, String status) {
        // The status is read again on each retry, so the wait also covers the list reloading after
        // an action. The row is then fetched anew, since the view matched inside the wait may
        // since have been rebound.
        waitUntil(() -> status.equals(text(row(tab(list, R.id.price_view_pager, tab), idOf, id), statusView)));
        return row(tab(list, R.id.price_view_pager, tab), idOf, id);
    }

    /** Touches the wheel of the latest picker dialog (choosing its first item) and confirms. */
    private static void chooseFirst() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wv);
        // A down and an up at the same point, with no move between them, act as a tap on the wheel
        // before the confirm button submits.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        tap(dialog.findViewById(R.id.btnSubmit));
    }


    @Test
    public void contractRowsSignCallPreviewAndRunProduction() {
        SellerOrderListActivity list = contracts();
        // Contract 301 starts unsigned in tab 1. After the seller's signing action, the same row
        // must read as signed by the seller only.
        View unsigned = rowIn(list, 1, ORDER, 301, R.id.tv_item_status, "双方均未签订");
        assertEquals("合计：¥36000.00", text(unsigned, R.id.tv_total));
        tap(unsigned.findViewById(R.id.tv_order_status4));
        View signed = rowIn(list, 1, ORDER, 301, R.id.tv_item_status, "卖家已签订，买家未签订");
        tap(signed.findViewById(R.id.tv_order_status2));
        Intent dial = nextStarted();
        // The dial intent carries the buyer's number as a tel: URI, which opens the dialer without
        // placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + BUYER, dial.getDataString());
        tap(signed.findViewById(R.id.tv_order_status1));
        assertEquals(BasePdfActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(rowIn(list, 3, ORDER, 305, R.id.tv_item_status, "待生产").findViewById(R.id.tv_order_status2));
        // In the backend, starting production is refused without an estimateTime, so the dialog's
        // finish button must send one for the row to reach 生产中.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        View producing = rowIn(list, 3, ORDER, 305, R.id.tv_item_status, "生产中");
        tap(producing.findViewById(R.id.tv_order_status2));
        // In the backend's updateOrderStatus, finishing production leaves status 4 when a final
        // payment is still due and 5 otherwise.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        tap(rowIn(list, 3, ORDER, 305, R.id.tv_item_status, "生产完成").findViewById(R.id.tv_order_status1));
        assertEquals(OrderDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancellingAContractTakesItOffTheList() {
        SellerOrderListActivity list = contracts();
        // The backend's cancelPact accepts only a contract with bothStatus 0, so the
        // still-unsigned 301 is used. The contract list then leaves out rows with pactStatus 3.
        tap(rowIn(list, 1, ORDER, 301, R.id.tv_item_status, "双方均未签订").findViewById(R.id.tv_order_status1));
        RecyclerView rows = tab(list, R.id.price_view_pager, 1).getView().findViewById(R.id.rv_content);
        // The wait ends only when exactly one row remains in tab 1 after the cancel.
        waitUntil(() -> ((SellerOrderAdapter) rows.getAdapter()).getData().size() == 1);
    }

    @Test
    public void confirmingAnOfflinePaymentMovesTheOrderToProduction() {
        SellerOrderListActivity list = contracts();
        // Order 304 waits for its first payment in tab 2. Confirming receipt sets orderStatus 2 in
        // the backend, which shows in tab 3 as 待生产.
        tap(rowIn(list, 2, ORDER, 304, R.id.tv_item_status, "待付款").findViewById(R.id.tv_order_status2));
        ConfirmReceiveActivity confirm = launch(ConfirmReceiveActivity.class, nextStarted());
        waitUntil(() -> ((ImageView) confirm.findViewById(R.id.image)).getDrawable() != null);
        // The account number is the one submitted with the buyer's voucher and returned by
        // getPayVoucher.
        assertEquals("6217000000000000011", text(confirm.getWindow().getDecorView(), R.id.tv_account));
        tap(confirm.findViewById(R.id.btn_confirm_receive));
        waitForToast("确认成功");
        rowIn(list, 3, ORDER, 304, R.id.tv_item_status, "待生产");
    }

    @Test
    public void shippingByEachMethod() {
        int[] methods = {R.id.tv_deliver, R.id.tv_wuliu, R.id.tv_transport, R.id.tv_self};
        int[][] fields = {{R.id.et_deliver_name, R.id.et_deliver_number}, {R.id.et_wuliu_company, R.id.et_wuliu_number,
                R.id.et_wuliu_name, R.id.et_wuliu_phone}, {R.id.et_transport_name, R.id.et_transport_phone},
                {R.id.et_self_address, R.id.et_self_name, R.id.et_self_phone}};
        // Each pass ships by one method, and index k pairs methods[k] with the fields of that
        // method's form in fields[k].
        for (int k = 0; k < 4; k++) {
            if (k > 0) {
                // Shipping moves order 309 out of status 5, which updateOrderDeliver requires.
                // Later passes therefore restart the backend to find it 待发货 again, and a failed
                // start is rethrown as an AssertionError so the test fails.
                stopBackend();
                try {
                    startBackend();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            SellerOrderListActivity list = contracts();
            tap(rowIn(list, 4, ORDER, 309, R.id.tv_item_status, "待发货").findViewById(R.id.tv_order_status2));
            DeliverGoodsActivity goods = launch(DeliverGoodsActivity.class, nextStarted());
            tap(goods.findViewById(methods[k]));
            DeliverMethodActivity method = launch(DeliverMethodActivity.class, nextStarted());
            // The test waits for the loaded address text before it types into the form.
            waitUntil(() -> text(method.getWindow().getDecorView(), R.id.tv_addr).startsWith("江苏省"));
            // Each field gets a distinct value made from "E" and its resource id.
            for (int field : fields[k]) type(method, field, "E" + field);
            tap(method.findViewById(R.id.btn_submit));
            waitForToast("发货成功");
            // A successful shipment also closes the goods screen that launched the method form.
            assertTrue(goods.isFinishing());
            rowIn(list, 4, ORDER, 309, R.id.tv_item_status, "待收货");
        }
    }

    @Test
    public void productionAttachmentsUploadDeleteAndSave() throws Exception {
        SellerOrderListActivity list = contracts();
        tap(rowIn(list, 3, ORDER, 306, R.id.tv_item_status, "生产中").findViewById(R.id.tv_order_status3));
        Intent open = nextStarted();
        UploadAttachActivity attach = launch(UploadAttachActivity.class, open);
        RecyclerView rows = attach.findViewById(R.id.recycler);
        // The attachment screen shows five slots once its list has loaded.
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("原材料已到厂，开始下料", text(rows.getChildAt(0), R.id.et_remark));
        // Laying out the last slot and then the first again binds every slot before any tap, and
        // leaves slots 0 and 1 as attached children for getChildAt.
        at(rows, 4);
        at(rows, 0);
        tap(rows.getChildAt(0).findViewById(R.id.tv_delete));
        waitForToast("删除附件成功");
        tap(rows.getChildAt(1).findViewById(R.id.image_layout));
        pickPicture(attach);
        UploadAttachAdapter adapter = (UploadAttachAdapter) rows.getAdapter();
        // The backend's saveOrderImgList skips items with neither an image id nor a remark, so the
        // slot's uploaded image id must arrive before the save.
        waitUntil(() -> adapter.getItem(1).getImgId() > 0);
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_remark)).setText("焊接完成");
        // Scrolled down again, the last two slots show in each other's former views: each remark stays its own.
        at(rows, 4);
        ((TextView) at(rows, 3).findViewById(R.id.et_remark)).setText("涂装完成");
        ((TextView) at(rows, 4).findViewById(R.id.et_remark)).setText("检验完成");
        tap(attach.findViewById(R.id.btn_submit));
        waitForToast("附件上传成功");
        // Launching again with the same intent starts a new screen, which reads back what the
        // backend saved.
        UploadAttachActivity again = launch(UploadAttachActivity.class, open);
        RecyclerView saved = again.findViewById(R.id.recycler);
        waitUntil(() -> saved.getAdapter().getItemCount() == 5);
        // The deleted first attachment is gone, so the remark typed into slot 1 leads, followed by
        // the two typed after scrolling.
        assertEquals("焊接完成", text(saved.getChildAt(0), R.id.et_remark));
        assertEquals("涂装完成", text(saved.getChildAt(1), R.id.et_remark));
        assertEquals("检验完成", text(saved.getChildAt(2), R.id.et_remark));
    }

    @Test
    public void afterSalesReviewsAndRefund() throws Exception {
        SellerOrderListActivity list = contracts();
        tap(rowIn(list, 6, REFUND, 401, R.id.tv_status, "待审核").findViewById(R.id.tv_order_status2));
        ServiceVerifyActivity first = launch(ServiceVerifyActivity.class, nextStarted());
        tap(first.findViewById(R.id.btn_submit));
        // Without a chosen status the screen refuses locally, before anything is sent.
        assertEquals("请选择审核状态", lastToast());
        tap(first.findViewById(R.id.tv_status));
        chooseFirst();
        tap(first.findViewById(R.id.btn_submit));
        // "请输入退款金额" comes from the screen itself; the backend's amount refusal reads differently.
        // The backend also needs a non-empty opinion, which is typed next.
        assertEquals("请输入退款金额", lastToast());
        type(first, R.id.et_amount, "1800");
        type(first, R.id.et_suggestion, "同意");
        tap(first.findViewById(R.id.btn_submit));
        waitForToast("审核成功");
        rowIn(list, 6, REFUND, 401, R.id.tv_status, "审核通过");

        tap(rowIn(list, 6, REFUND, 402, R.id.tv_status, "待审核").findViewById(R.id.tv_order_status2));
        ServiceVerifyGoodsActivity goods = launch(ServiceVerifyGoodsActivity.class, nextStarted());
        tap(goods.findViewById(R.id.tv_status));
        chooseFirst();
        // Online first and final refunds of 0 still need an offline amount. The backend requires
        // online plus offline to be above zero and within the money the seller confirmed, for
        // example 0 + 0 + 3000.
        type(goods, R.id.et_first, "0");
        type(goods, R.id.et_final, "0");
        type(goods, R.id.et_option, "同意退货");
        tap(goods.findViewById(R.id.btn_submit));
        assertEquals("请输入退款金额", lastToast());
        type(goods, R.id.et_underline, "3000");
        tap(goods.findViewById(R.id.btn_submit));
        waitForToast("审核成功");
        rowIn(list, 6, REFUND, 402, R.id.tv_status, "审核通过");

        tap(rowIn(list, 6, REFUND, 403, R.id.tv_status, "审核通过").findViewById(R.id.tv_order_status2));
        RefundActivity refund = launch(RefundActivity.class, nextStarted());
        // Refund 403 shows its offline refund of 1000. updateRefundAffirm refuses a positive
        // offline refund without both an account and a voucher.
        waitUntil(() -> text(refund.getWindow().getDecorView(), R.id.tv_underline).contains("1000"));
        type(refund, R.id.et_underline_account, "6222000000000000001");
        tap(refund.findViewById(R.id.frame_add));
        pickPicture(refund);
        Dialog uploading = ShadowDialog.getLatestDialog();
        // The submit waits until the picked voucher is shown and its upload dialog has closed.
        waitUntil(() -> ((ImageView) refund.findViewById(R.id.image)).getDrawable() != null && !uploading.isShowing());
        tap(refund.findViewById(R.id.btn_submit));
        waitForToast("退款成功");
        // After the refund, the backend sets checkStatus 3 and moves the order to status 9, which
        // the row shows as 售后成功.
        rowIn(list, 6, REFUND, 403, R.id.tv_status, "售后成功");
    }
}
