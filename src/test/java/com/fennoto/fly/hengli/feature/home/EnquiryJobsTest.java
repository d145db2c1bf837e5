/*
 * Drives the buyer's enquiry under Robolectric. The form is checked field by field, then filled
 * through its part, address and seller pickers, and the result is checked in my enquiries and my
 * orders. open and answer stand in for the system. open runs the activity a tap started, after
 * checking its target. answer passes a finished picker's result code and intent back to the screen
 * that asked for it, so the form receives what the picker set. answer needs the same intent that
 * open was given, which is why each test keeps the intent from nextStarted. The two offer tests
 * share openEnquiries, which opens the open tab of my enquiries.
 */
package com.fennoto.fly.hengli.feature.home;

import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.row;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ImmediateInquiryParamsBean;
import com.fennoto.fly.hengli.bean.MyEnquiryPriceModel;
import com.fennoto.fly.hengli.feature.mine.AddPartDeatilAct;
import com.fennoto.fly.hengli.feature.mine.AddrManagerActivity;
import com.fennoto.fly.hengli.feature.mine.SelectCouponActivity;
import com.fennoto.fly.hengli.feature.mine.SellerDetailsActivity;
import com.fennoto.fly.hengli.feature.mine.order.CheckSellerListByEnPrice;
import com.fennoto.fly.hengli.feature.mine.order.MyEnquiryPriceActivity;
import com.fennoto.fly.hengli.feature.mine.order.MyOrderActivity;
import com.fennoto.fly.hengli.feature.mine.order.adapter.MyEnquiryPriceAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



/** B8: an enquiry from its form through parts, address and sellers to the success screen and my enquiries. */
public class EnquiryJobsTest extends AppTestBase {
    /** Runs the activity a started intent opens, as the system would. */
    public static <A extends Activity> A open(Class<A> type, Intent started) {
        // Fails early if the tap started some other screen.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return launch(type, started);
    }

    /** Hands a finished activity's result back to the one that started it for a result. */
    public static void answer(Activity caller, Intent started, Activity done) {
        // receiveResult delivers the result against the original request, so the caller handles it
        // as if the picker had returned normally.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void next(Activity form, String toast) {
        tap(form.findViewById(R.id.tv_next));
        // lastToast must match the whole toast text.
        assertEquals(toast, lastToast());
    }

    private static void pickToday(View field) {
        tap(field);
        // Confirming without turning the wheels keeps the picker's starting date.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    @Test
    public void enquiryChecksEachFieldThenGoesThroughPartsAddressAndSellers() {
        loginBuyer();
        EnquiryPriceActivity form = launch(EnquiryPriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnquiryPriceActivity.class).putExtra(EnquiryPriceActivity.KEY_SELLER_ID, ""));
        // The next button checks title, validity date, logistics, packing and delivery time in
        // that order, then the parts, the description and the address.
        next(form, "请输入标题");
        type(form, R.id.et_title, "机架板加工");
        next(form, "请选择询价单有效期");
        pickToday(form.findViewById(R.id.tv_yx_data));
        next(form, "请选择物流方式");
        tap(form.findViewById(R.id.tv_wuliu));
        Dialog wuliu = ShadowDialog.getLatestDialog();
        // Submitting the logistics wheel as it starts gives the self-pickup text and, in the bean
        // below, trans type "1".
        tap(wuliu.findViewById(R.id.btnSubmit));
        assertEquals("买家自提", text(form.getWindow().getDecorView(), R.id.tv_wuliu));
        next(form, "请选择包装方式");
        tap(form.findViewById(R.id.tv_bz));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView kinds = pop.getContentView().findViewById(R.id.rv_content);
        // Ticking row 5 alone is refused on confirm with a toast asking for the packing to be
        // entered.
        tap(row(kinds, 5).findViewById(R.id.checkbox));
        tap(pop.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("请输入包装方式", lastToast());
        tap(row(kinds, 0).findViewById(R.id.checkbox));
        tap(row(kinds, 2).findViewById(R.id.checkbox));
        tap(pop.getContentView().findViewById(R.id.tv_confirm));
        // Rows 0 and 2 give their names joined by a comma. In the bean they become pack type
        // "1,3".
        assertEquals("纸盒,木托", text(form.getWindow().getDecorView(), R.id.tv_bz));
        next(form, "请选择交货时间");
        pickToday(form.findViewById(R.id.tv_delivery_time));
        next(form, "请选择零件");

        tap(form.findViewById(R.id.tv_lj));
        Intent partsIntent = nextStarted();
        CheckPartListActivity parts = open(CheckPartListActivity.class, partsIntent);
        RecyclerView list = parts.findViewById(R.id.rv_content);
        // The seeded part list has three rows.
        waitUntil(() -> rows(list) == 3);
        tap(row(list, 0));
        tap(parts.findViewById(R.id.tv_next));
        assertEquals("请输入选中零件数量", lastToast());
        ((TextView) row(list, 0).findViewById(R.id.et_count)).setText("0");
        assertEquals("请输入正确的数量", lastToast());
        ((TextView) row(list, 0).findViewById(R.id.et_count)).setText("5");
        tap(row(list, 1));
        ((TextView) row(list, 1).findViewById(R.id.et_count)).setText("7");
        // A third part picked after rows were rebound starts with no count of its own.
        tap(row(list, 2));
        assertEquals("", text(row(list, 2), R.id.et_count));
        // The third picked part has no count, so next is refused until that part is unticked
        // again.
        tap(parts.findViewById(R.id.tv_next));
        assertEquals("请输入选中零件数量", lastToast());
        tap(row(list, 2));
        tap(parts.findViewById(R.id.tv_next));
        // The result lists only the ticked parts with their counts: row 0 is part 23 and row 1 is
        // part 22.
        assertEquals("[{\"partId\":23,\"num\":5},{\"partId\":22,\"num\":7}]", shadowOf(parts).getResultIntent().getStringExtra("partjson"));
        answer(form, partsIntent, parts);
        next(form, "请描述您的问题");

        tap(form.findViewById(R.id.tv_addr));
        Intent addrIntent = nextStarted();
        AddrManagerActivity addresses = open(AddrManagerActivity.class, addrIntent);
        RecyclerView addrList = addresses.findViewById(R.id.rv_content);
        waitUntil(() -> rows(addrList) == 2);
        // The second of the two seeded addresses is picked, and its text appears on the form.
        tap(row(addrList, 1));
        answer(form, addrIntent, addresses);
        assertEquals("张江示例路100号2号仓库", text(form.getWindow().getDecorView(), R.id.tv_addr));
        type(form, R.id.tv_bz_desc, "孔位按图纸");
        type(form, R.id.et_remark, "周末可收货");
        tap(form.findViewById(R.id.tv_next));
        Intent sellersIntent = nextStarted();
        // All fields pass, so next starts the seller picker and hands it the filled bean under
        // "jsons".
        ImmediateInquiryParamsBean bean = (ImmediateInquiryParamsBean) sellersIntent.getSerializableExtra("jsons");
        // The bean's detail address carries "12", not the address text shown on the form.
        assertEquals("12", bean.getDetailAddress());
        // Description and remark reach the bean joined by a newline.
        assertEquals("孔位按图纸\n周末可收货", bean.getRemark());
        assertEquals("1,3", bean.getPackType());
        assertEquals("1", bean.getTransType());

        ChooseSellerActivity sellers = open(ChooseSellerActivity.class, sellersIntent);
        RecyclerView sellerList = sellers.findViewById(R.id.rv_content);
        waitUntil(() -> rows(sellerList) > 1);
        tap(sellers.findViewById(R.id.tv_submit));
        // Submitting with no seller ticked is refused.
        assertEquals("请选择卖家", lastToast());
        tap(row(sellerList, 0));
        tap(sellers.findViewById(R.id.tv_submit));
        open(EnquiryPriceSuccessActivity.class, nextStarted());

        // It heads my enquiries, still open.
        MyEnquiryPriceActivity mine = launch(MyEnquiryPriceActivity.class);
        // The first page of the pager holds the list, and the new enquiry is at its top.
        RecyclerView enquiries = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        waitUntil(() -> rows(enquiries) > 0);
        assertEquals("机架板加工", text(row(enquiries, 0), R.id.tv_title));
        assertEquals("询价中", text(row(enquiries, 0), R.id.tv_status));
    }

    @Test
    public void defaultSellersReplaceTheChosenOneAndTheUnstartedPartPickerOpens() {
        loginBuyer();
        ImmediateInquiryParamsBean bean = new ImmediateInquiryParamsBean();
        bean.setEnquiryTitle("平台推荐询价");
        bean.setParts("[{\"partId\":23,\"num\":2}]");
        // Opened from a coupon of seller 4, whose row starts ticked.
        ChooseSellerActivity sellers = launch(ChooseSellerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseSellerActivity.class)
                .putExtra("jsons", bean).putExtra(EnquiryPriceActivity.KEY_SELLER_ID, "4"));
        RecyclerView list = sellers.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) > 1);
        int four = -1;
        // Seller 4's row is found by its title, since the test does not rely on the row order.
        for (int i = 0; i < rows(list); i++) if (text(row(list, i), R.id.tv_title).equals("无锡示例精密机械有限公司")) four = i;
        assertEquals(true, ((CheckBox) row(list, four).findViewById(R.id.checkbox)).isChecked());
        tap(sellers.findViewById(R.id.item_cb_default));
        // Choosing the default sellers reveals the extra option item_cb_linke.
        assertEquals(View.VISIBLE, sellers.findViewById(R.id.item_cb_linke).getVisibility());
        tap(row(list, four));
        // After that choice, the row that started ticked can still be unticked, and submitting
        // goes through without it.
        assertEquals(false, ((CheckBox) row(list, four).findViewById(R.id.checkbox)).isChecked());
        tap(sellers.findViewById(R.id.tv_submit));
        open(EnquiryPriceSuccessActivity.class, nextStarted());

        // The part picker must come up when launched with no intent and no earlier step.
        launch(ChooseLjActivity.class);
    }

    /** Parts picked and counted before opening the add-part screen are still picked on returning. */
    @Test
    public void partPicksSurviveTheAddPartScreen() {
        loginBuyer();
        // An ActivityController is used so the lifecycle can be driven by hand.
        ActivityController<CheckPartListActivity> screen = Robolectric.buildActivity(CheckPartListActivity.class).setup();
        CheckPartListActivity parts = screen.get();
        RecyclerView list = parts.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 3);
        tap(row(list, 0));
        ((TextView) row(list, 0).findViewById(R.id.et_count)).setText("5");
        // Keeps the first data item so a reload of the list can be detected.
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        tap(parts.findViewById(R.id.tv_save_part));
        assertEquals(AddPartDeatilAct.class.getName(), nextStarted().getComponent().getClassName());
        // Pause, stop, restart, start and resume replay a return from the add-part screen.
        screen.pause().stop().restart().start().resume();
        // A new item object at row 0 means the list was reloaded. The count typed before leaving
        // must still be shown and returned.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != shown);
        assertEquals("5", text(row(list, 0), R.id.et_count));
        tap(parts.findViewById(R.id.tv_next));
        assertEquals("[{\"partId\":23,\"num\":5}]", shadowOf(parts).getResultIntent().getStringExtra("partjson"));
    }

    /** The buyer's my enquiries, on its open tab (two enquiries in the seed). */
    private static RecyclerView openEnquiries() {
        loginBuyer();
        MyEnquiryPriceActivity mine = launch(MyEnquiryPriceActivity.class);
        ((ViewPager) mine.findViewById(R.id.price_view_pager)).setCurrentItem(1);
        // Idling the main looper lets the pager create the page's fragment before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment 1 is the open tab.
        RecyclerView open = mine.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_content);
        waitUntil(() -> rows(open) == 2);
        return open;
    }

    /** B12: the offers of an open enquiry, a coupon picked for one, and that seller chosen; its contract heads my orders. */
    @Test
    public void anOfferWithACouponIsChosen() {
        RecyclerView open = openEnquiries();
        assertEquals("法兰盘批量加工", text(row(open, 1), R.id.tv_title));
        tap(row(open, 1).findViewById(R.id.tv_check_seller));
        CheckSellerListByEnPrice offers = open(CheckSellerListByEnPrice.class, nextStarted());
        RecyclerView list = offers.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 2);
        // Finds the Hangzhou seller's offer row without relying on the order of the two offers.
        int hangzhou = text(row(list, 0), R.id.choose_seller_regin).equals("杭州示例钢构件有限公司") ? 0 : 1;
        tap(row(list, hangzhou));
        SellerDetailsActivity details = open(SellerDetailsActivity.class, nextStarted());
        // The coupon row stays hidden until the seller's details have loaded.
        waitUntil(() -> details.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.ll_coupon));
        Intent pickIntent = nextStarted();
        SelectCouponActivity pick = open(SelectCouponActivity.class, pickIntent);
        RecyclerView coupons = pick.findViewById(R.id.recycler);
        // This seller offers two coupons; the first is picked and returned to the details screen.
        assertEquals(2, rows(coupons));
        tap(row(coupons, 0));
        answer(details, pickIntent, pick);
        tap(details.findViewById(R.id.btn_submit));
        waitForToast("选择成功");
        // After the choice succeeds, the details screen finishes itself.
        waitUntil(details::isFinishing);

        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content);
        // Waits until the newest order is the chosen enquiry. Its contract starts with neither
        // side signed.
        waitUntil(() -> rows(all) > 0 && text(row(all, 0), R.id.tv_title).equals("法兰盘批量加工"));
        assertEquals("双方均未签订", text(row(all, 0), R.id.tv_status));
        assertEquals("合计：¥12600.00", text(row(all, 0), R.id.tv_total));
    }

    /** B12: an open enquiry of my enquiries with a refused offer, passed in a Bundle: the enquiry with its offers, the offer with its refusal. */
    @Test
    public void anEnquiryAndItsRefusedOfferPassInABundle() {
        RecyclerView open = openEnquiries();
        // The third offer in row 1's nested list shows its refusal reason.
        assertEquals("拒绝报价:缺乏原材料", text(row((RecyclerView) row(open, 1).findViewById(R.id.rv_list), 2), R.id.tv_price));
        MyEnquiryPriceModel.ListBean enquiry = ((MyEnquiryPriceAdapter) open.getAdapter()).getData().get(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enquiry", enquiry);
        // The enquiry goes in as Serializable and its refused offer as Parcelable.
        bundle.putParcelable("offer", enquiry.getOffList().get(2));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start before it is read back.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the app's bean classes can be rebuilt from the
        // parcel.
        Bundle back = parcel.readBundle(getClass().getClassLoader());
        // The enquiry still has its three offers after the trip through the parcel.
        assertEquals(3, ((MyEnquiryPriceModel.ListBean) back.getSerializable("enquiry")).getOffList().size());
        MyEnquiryPriceModel.ListBean.OffListBean offer = back.getParcelable("offer");
        // The refused flag and its reason both survive the trip as well.
        assertEquals("1 缺乏原材料", offer.getIsRefuse() + " " + offer.getRefuseStr());
    }
}
