/*
 * Drives the buyer's order screens under Robolectric against the backend's seeded orders. Each
 * test logs in, opens MyOrderActivity on a stage tab, finds an order's row by its title text and
 * taps that row's action views. It then follows the intent each tap starts into the pay,
 * after-sales, evaluation and details screens. The helpers tab, row and badge reach into the
 * ViewPager's adapter and the tab strip's child views, and force a full layout so that every row
 * exists as a child view. Steps inside a test build on one another: an order shows on a new tab
 * only after an earlier step has moved it there on the server.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEvaluationBean;
import com.fennoto.fly.hengli.feature.MainAct;
import com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest;
import com.fennoto.fly.hengli.feature.main.fragment.MineFragment;
import com.fennoto.fly.hengli.feature.mine.MyEvaluateActivity;
import com.fennoto.fly.hengli.feature.mine.PayMethodActivity;
import com.fennoto.fly.hengli.feature.mine.adapter.MyEvaluateAdp;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderJobsTest extends AppTestBase {

    /** Opens "my orders" as MineFragment's "all orders" entry does, on the given tab, and waits for its list. */
    static MyOrderFragments tab(MyOrderActivity a, int tab) {
        ((SlidingTabLayout) a.findViewById(R.id.slidingTabLayout)).setCurrentTab(tab);
        // Takes the tab's fragment from the pager's adapter; its rvContent and swipeRefresh fields
        // are read directly by the wait below and by the row helpers.
        MyOrderFragments f = (MyOrderFragments) ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getItem(tab);
        // rvContent is checked before swipeRefresh, so the wait passes only once the fragment's
        // view exists and the refresh spinner has stopped, which is taken as the first load having
        // come back.
        waitUntil(() -> f.rvContent != null && !f.swipeRefresh.isRefreshing());
        return f;
    }

    /** The row of the order with this enquiry title, after a full layout of the list (null when absent). */
    static View row(MyOrderFragments f, String title) {
        // Delegates to the RecyclerView overload, which does the layout and the title match.
        return row(f.rvContent, title);
    }

    static View row(RecyclerView rv, String title) {
        // Measures at exactly 1080 by 30000 px so the list binds every row as a child in one pass;
        // with a screen-sized height only the rows that fit would be attached, and a later row
        // would wrongly read as absent.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            TextView t = v.findViewById(R.id.tv_title);
            // Rows without a tv_title are skipped, and the title must match in full, not as a
            // prefix.
            if (t != null && title.equals(t.getText().toString())) return v;
        }
        return null;
    }

    static String badge(MyOrderActivity a, int tab) {
        // The tab strip's first child holds one view per tab, in tab order, so the index here is
        // the same as the pager index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        // Each tab's second child is taken as its message badge.
        TextView msg = (TextView) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(1);
        // A hidden badge reads as the empty string, so "" means either no count or counts not
        // loaded yet.
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    /** B23: the stages with their badges, and each row action moving the order on. */
    @Test
    public void myOrdersByStageAndRowActions() throws Exception {
        loginBuyer();
        MyOrderActivity a = launch(MyOrderActivity.class);
        MyOrderFragments all = tab(a, 0);
        // Badges fill in after the counts request returns; waiting on tab 0 first keeps the six
        // asserts below from reading empty strings.
        waitUntil(() -> !badge(a, 0).isEmpty());
        assertEquals("13", badge(a, 0));
        assertEquals("2", badge(a, 1));
        assertEquals("2", badge(a, 2));
        assertEquals("4", badge(a, 3));
        assertEquals("3", badge(a, 4));
        assertEquals("1", badge(a, 5));

        // Signing: the seller signed 302, the buyer signs; it leaves the signing stage for the first payment.
        MyOrderFragments signing = tab(a, 1);
        View r = row(signing, "H型钢切割");
        assertEquals("卖家已签订，买家未签订", text(r, R.id.tv_status));
        // On a signing-stage row, tv_order_status3 is the buyer's sign action.
        tap(r.findViewById(R.id.tv_order_status3));
        // The signed order leaves this tab once the list reloads, and the badge drops from 2 to 1.
        waitUntil(() -> row(signing, "H型钢切割") == null);
        assertEquals("1", badge(a, 1));
        MyOrderFragments first = tab(a, 2);
        waitUntil(() -> row(first, "H型钢切割") != null);
        assertEquals("待付款", text(row(first, "H型钢切割"), R.id.tv_status));
        // On the first-payment tab the pay action is tv_order_status2, and its intent names the
        // payment stage.
        tap(row(first, "H型钢切割").findViewById(R.id.tv_order_status2));
        Intent pay = nextStarted();
        assertEquals("FIRST", pay.getStringExtra("KEY_PAY_TYPE"));

        // Urge production, then it shows as urged; 已催单 does nothing, before and after a pull to refresh rebinds the rows.
        MyOrderFragments produce = tab(a, 3);
        tap(row(produce, "槽钢横梁").findViewById(R.id.tv_order_status3));
        waitUntil(() -> "已催单".equals(text(row(produce, "槽钢横梁"), R.id.tv_order_status3)));
        // performClick returns false when the view has no click listener, so false shows the urged
        // label no longer acts.
        assertEquals(false, row(produce, "槽钢横梁").findViewById(R.id.tv_order_status3).performClick());
        BuyerBrowsingTest.pull(produce.swipeRefresh);
        waitUntil(() -> !produce.swipeRefresh.isRefreshing());
        // Checks again after the refresh, so the dead label comes from the server's urged state
        // and not only from the row that was tapped.
        assertEquals(false, row(produce, "槽钢横梁").findViewById(R.id.tv_order_status3).performClick());

        // Receipt stage: urge delivery (then 已催单 does nothing), extend receipt, confirm receipt, evaluate.
        MyOrderFragments receipt = tab(a, 4);
        tap(row(receipt, "螺栓连接板").findViewById(R.id.tv_order_status3));
        waitUntil(() -> "已催单".equals(text(row(receipt, "螺栓连接板"), R.id.tv_order_status3)));
        assertEquals(false, row(receipt, "螺栓连接板").findViewById(R.id.tv_order_status3).performClick());
        // On this row tv_order_status3 extends receipt; afterwards the same view turns into the
        // confirm-receipt action and tv_order_status4 is hidden.
        tap(row(receipt, "钢格栅").findViewById(R.id.tv_order_status3));
        waitUntil(() -> "确认收货".equals(text(row(receipt, "钢格栅"), R.id.tv_order_status3))
                && row(receipt, "钢格栅").findViewById(R.id.tv_order_status4).getVisibility() != View.VISIBLE);
        // The second tap on the same view now confirms receipt, which moves the order to awaiting
        // evaluation.
        tap(row(receipt, "钢格栅").findViewById(R.id.tv_order_status3));
        waitUntil(() -> "待评价".equals(text(row(receipt, "钢格栅"), R.id.tv_status)));
        // Once the order is awaiting evaluation, tv_order_status2 opens the evaluation screen.
        tap(row(receipt, "钢格栅").findViewById(R.id.tv_order_status2));
        assertEquals(EvaluateActivity.class.getName(), nextStarted().getComponent().getClassName());
        // On a row still awaiting receipt, the same view opens the after-sales form instead.
        tap(row(receipt, "螺栓连接板").findViewById(R.id.tv_order_status2));
        assertEquals(ApplyServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(row(receipt, "螺栓连接板").findViewById(R.id.tv_order_status1));
        assertEquals(OrderDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(row(receipt, "螺栓连接板").findViewById(R.id.tv_url));
        Intent pdf = nextStarted();
        // The PDF screen is matched by its class name string.
        assertEquals("com.fennoto.fly.hengli.feature.h5.BasePdfActivity", pdf.getComponent().getClassName());
    }

    /** B24: an order's details from its row: the web page of the order, its goods and its production. */
    @Test
    public void orderDetails() {
        loginBuyer();
        MyOrderActivity list = launch(MyOrderActivity.class);
        MyOrderFragments produce = tab(list, 3);
        waitUntil(() -> row(produce, "钢板折弯件") != null);
        tap(row(produce, "钢板折弯件").findViewById(R.id.tv_order_status1));
        OrderDetailsActivity a = launch(OrderDetailsActivity.class, nextStarted());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.price_view_pager_coupon)).getAdapter();
        // Robolectric's WebView shadow records the URL the order page loaded, and the check below
        // is run against that URL.
        String url = Shadows.shadowOf((WebView) pages.getItem(0).getView().findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL carries the order id 306 and type 1 ahead of the login token.
        assertEquals(true, url.contains("id=306&type=1&token="));
        ((SlidingTabLayout) a.findViewById(R.id.slidingTabLayout)).setCurrentTab(1);
        GoodsInfoFragment goods = (GoodsInfoFragment) pages.getItem(1);
        waitUntil(() -> goods.recycler.getAdapter().getItemCount() == 2);
        ((SlidingTabLayout) a.findViewById(R.id.slidingTabLayout)).setCurrentTab(2);
        ProduceFragment production = (ProduceFragment) pages.getItem(2);
        waitUntil(() -> production.recycler.getAdapter().getItemCount() == 1);
        // The production page shows its start time once the single production record has loaded.
        assertEquals("开始生产：2024-02-12 09:00:00", production.tvStartTime.getText().toString());
    }

    /** B25: pay a first payment online from its row: the order's amounts, the pay order from the server, Alipay answering unpaid. */
    @Test
    public void payOnline() {
        PayMethodActivity pay = payFirst();
        // payFirst has already waited for the order to load, so the order code and amount are set
        // here.
        assertEquals("订单编号：DD20240205303", ((TextView) pay.findViewById(R.id.tv_order_code)).getText().toString());
        assertEquals(true, ((TextView) pay.findViewById(R.id.tv_pay_content)).getText().toString().contains("应付首款：2940.00元"));
        tap(pay.findViewById(R.id.btn_submit));
        // The SDK's thread ends with its answer, handled on the main thread: unpaid, and the screen closes.
        waitForToast("付款失败");
        assertEquals(true, pay.isFinishing());
    }

    /** B26: pay a final payment offline: the seller's account, the checks, the voucher upload; the row then waits for the seller. */
    @Test
    public void payOffline() throws Exception {
        loginBuyer();
        MyOrderFragments produce = tab(launch(MyOrderActivity.class), 3);
        waitUntil(() -> row(produce, "焊接底座") != null);
        tap(row(produce, "焊接底座").findViewById(R.id.tv_order_status2));
        PayMethodActivity pay = launch(PayMethodActivity.class, nextStarted());
        // A non-empty pay content means the order's amounts have come back from the server.
        waitUntil(() -> ((TextView) pay.findViewById(R.id.tv_pay_content)).getText().length() > 0);
        // tv_underline leads to the offline payment screen, which loads the seller's account.
        tap(pay.findViewById(R.id.tv_underline));
        UnderLinePayActivity a = launch(UnderLinePayActivity.class, nextStarted());
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_bank_number)).getText().length() > 0);
        assertEquals("杭州示例钢构件有限公司", ((TextView) a.findViewById(R.id.tv_company)).getText().toString());
        tap(a.findViewById(R.id.btn_submit));
        // An empty account is refused locally before the voucher is checked, so this toast comes
        // first.
        assertEquals("请输入账户", lastToast());
        type(a, R.id.et_account, "6222020200112233");
        tap(a.findViewById(R.id.btn_submit));
        assertEquals("请上传凭证", lastToast());
        // frame_add opens the picture picker, and pickPicture answers it with a file.
        tap(a.findViewById(R.id.frame_add));
        pickPicture(a);
        // The uploading dialog is captured right after picking; once it closes, the upload has
        // finished and the picture shows.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.image).getVisibility());
        tap(a.findViewById(R.id.btn_submit));
        waitForToast("付款成功");
        // A successful offline payment closes both the offline screen and the pay screen it came
        // from.
        assertEquals(true, a.isFinishing() && pay.isFinishing());
        // Once the payment is recorded, the row offers after-sales in place of payment.
        waitUntil(() -> "申请售后".equals(text(row(produce, "焊接底座"), R.id.tv_order_status2)));
    }

    /** Taps the add tile of this screen's picture grid and picks a picture. */
    static void addPhoto(Activity screen) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // Lays out the grid so its tiles exist as children; the add tile is the last child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        tap(grid.getChildAt(grid.getChildCount() - 1));
        pickPicture(screen);
    }

    /** B27: after-sales from its rows: the method, a refusal, the checks, a refund with a reason and a photo; the after-sales list and the record's detail. */
    @Test
    public void afterSales() throws Exception {
        loginBuyer();
        MyOrderFragments receipt = tab(launch(MyOrderActivity.class), 4);
        waitUntil(() -> row(receipt, "钢格栅") != null);
        // Awaiting receipt: the method first; this order has an application in hand already.
        tap(row(receipt, "钢格栅").findViewById(R.id.tv_order_status2));
        // On an order awaiting receipt, the after-sales action first asks which method to use.
        SelectServiceMethodAct method = launch(SelectServiceMethodAct.class, nextStarted());
        tap(method.findViewById(R.id.tv_supplement));
        ApplyServiceActivity exchange = launch(ApplyServiceActivity.class, nextStarted());
        // The form reached through tv_supplement hides the refund amount section.
        assertEquals(View.GONE, exchange.findViewById(R.id.ll_refund_money).getVisibility());
        tap(exchange.findViewById(R.id.btn_submit));
        // The server refuses, since this order already has an after-sales application being
        // handled.
        waitForToast("该订单已有售后申请正在处理");

        tap(row(receipt, "螺栓连接板").findViewById(R.id.tv_order_status2));
        ApplyServiceActivity refund = launch(ApplyServiceActivity.class, nextStarted());
        tap(refund.findViewById(R.id.btn_submit));
        // The refund amount is the first field checked, before the reason or the photo.
        assertEquals("请输入退款金额", lastToast());
        tap(refund.findViewById(R.id.tv_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        View wheel = reasons.findViewById(R.id.wv);
        // A down and an up at the same point act as a tap on the reason wheel, and the dialog's
        // confirm button then takes the chosen reason, which the record's detail shows later.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        tap(reasons.findViewById(R.id.btnSubmit));
        type(refund, R.id.et_refundMoney, "500");
        type(refund, R.id.et_remark, "板厚不符");
        addPhoto(refund);
        tap(refund.findViewById(R.id.btn_submit));
        waitUntil(refund::isFinishing);

        MyOrderActivity again = launch(MyOrderActivity.class);
        ((SlidingTabLayout) again.findViewById(R.id.slidingTabLayout)).setCurrentTab(6);
        RefundFragments records = (RefundFragments) ((FragmentPagerAdapter) ((ViewPager) again.findViewById(R.id.view_pager)).getAdapter()).getItem(6);
        waitUntil(() -> records.rvContent != null && row(records.rvContent, "螺栓连接板") != null);
        // The records badge counts the new application along with those already on the server.
        assertEquals("4", badge(again, 6));
        View r = row(records.rvContent, "螺栓连接板");
        assertEquals("待审核", text(r, R.id.tv_order_status));
        tap(r.findViewById(R.id.tv_order_status1));
        ServiceDetailsActivity detail = launch(ServiceDetailsActivity.class, nextStarted());
        // The detail fills in after its request returns, so the wait is on the reason text.
        waitUntil(() -> "与卖家协商一致退款".equals(((TextView) detail.findViewById(R.id.tv_reason)).getText().toString()));
        assertEquals("板厚不符", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("未审核", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** B28: evaluate an order from Mine's "to evaluate": the score check, half a star rounded up, a photo; the order moves on. */
    @Test
    public void evaluateOrder() throws Exception {
        // loginBuyer's result is used as the intent that starts the main screen.
        MainAct main = launch(MainAct.class, loginBuyer());
        BuyerBrowsingTest.tab(main, R.id.rb_mine);
        View mine = BuyerBrowsingTest.fragment(main, MineFragment.class).getView();
        // Waits until Mine has loaded the user's profile, so its entries belong to the logged-in
        // buyer.
        waitUntil(() -> "张明".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        tap(mine.findViewById(R.id.ll_wait_evaluate));
        MyOrderActivity orders = launch(MyOrderActivity.class, nextStarted());
        MyOrderFragments receipt = tab(orders, 4);
        waitUntil(() -> row(receipt, "预埋件") != null);
        tap(row(receipt, "预埋件").findViewById(R.id.tv_order_status2));
        EvaluateActivity a = launch(EvaluateActivity.class, nextStarted());
        assertEquals("杭州示例钢构件有限公司", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        tap(a.findViewById(R.id.btn_submit));
        assertEquals("请选择评分", lastToast());
        MaterialRatingBar stars = a.findViewById(R.id.ratingbar);
        stars.setRating(3.5f);
        // Setting 3.5 reads back as 4, because the rating bar rounds half a star up to a whole
        // star.
        assertEquals(4f, stars.getRating(), 0);
        type(a, R.id.et_content, "质量很好");
        addPhoto(a);
        tap(a.findViewById(R.id.btn_submit));
        waitForToast("评论成功");
        assertEquals(true, a.isFinishing());
        // Evaluating moves the order out of the receipt tab and into the completed tab.
        waitUntil(() -> row(receipt, "预埋件") == null);
        MyOrderFragments done = tab(orders, 5);
        waitUntil(() -> row(done, "预埋件") != null);
        assertEquals("已完成", text(row(done, "预埋件"), R.id.tv_status));
        // Mine's badges: 待收货 counts the shipped 钢格栅, 待评价 nothing now.
        MainAct again = launch(MainAct.class);
        BuyerBrowsingTest.tab(again, R.id.rb_mine);
        View badges = BuyerBrowsingTest.fragment(again, MineFragment.class).getView();
        // The Mine badges are read on a new main screen, so they come from a fresh load of the
        // counts.
        waitUntil(() -> "1".equals(text(badges, R.id.tv_wait_receive)));
        assertEquals(View.GONE, badges.findViewById(R.id.tv_wait_evaluate).getVisibility());
        RecyclerView list = launch(MyEvaluateActivity.class).findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        MyEvaluationBean.ListBeanX first = ((MyEvaluateAdp) list.getAdapter()).getData().get(0);
        // Joins the score, text and picture count of the newest evaluation: score 4, the typed
        // text, and 1 picture.
        assertEquals("4 质量很好 1", first.getScore() + " " + first.getContent() + " " + first.getList().size());
    }

    /** The pay screen of the first payment of 角钢支架, opened from its row, with the order loaded. */
    static PayMethodActivity payFirst() {
        loginBuyer();
        MyOrderFragments first = tab(launch(MyOrderActivity.class), 2);
        waitUntil(() -> row(first, "角钢支架") != null);
        tap(row(first, "角钢支架").findViewById(R.id.tv_order_status2));
        PayMethodActivity pay = launch(PayMethodActivity.class, nextStarted());
        // Returns only after the order's amounts have been shown, so callers may read or submit at
        // once.
        waitUntil(() -> ((TextView) pay.findViewById(R.id.tv_pay_content)).getText().length() > 0);
        return pay;
    }

    /** B25: pay a first payment by WeChat: the SDK loads and sends the server's pay order, which goes nowhere with no WeChat app; the order stays unpaid. */
    @Test
    public void payByWechat() {
        PayMethodActivity pay = payFirst();
        // Selects the WeChat method before submitting, in place of the default.
        pay.findViewById(R.id.rb_wechat).performClick();
        tap(pay.findViewById(R.id.btn_submit));
        // The WeChat SDK logs a failed sendReq when no app can take the request; that log is the
        // sign the pay order reached the SDK.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        MyOrderFragments first = tab(launch(MyOrderActivity.class), 2);
        waitUntil(() -> row(first, "角钢支架") != null);
        // Back on the list, the order still offers payment, so nothing was paid.
        assertEquals("立即付款", text(row(first, "角钢支架"), R.id.tv_order_status2));
    }
}
