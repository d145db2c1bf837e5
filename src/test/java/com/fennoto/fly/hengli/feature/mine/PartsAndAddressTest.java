/*
 * Robolectric tests for a logged-in buyer's parts list, address book, coupons and the parts of an
 * enquiry, run against the backend's seeded data: three parts, two addresses, coupon counts of 2,
 * 1 and 1, and two parts on enquiry 101. Screens opened by taps are brought up with
 * EnquiryJobsTest.open on the intent taken from nextStarted. The private helpers find an address
 * row by name, read its default tick, and drive the wheel dialog that some form fields open. The
 * parts test writes through the add and edit forms, then reads its own changes back by searching
 * the list and reopening the edit screen.
 */
package com.fennoto.fly.hengli.feature.mine;

import static com.fennoto.fly.hengli.feature.home.EnquiryJobsTest.open;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.row;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B9 my parts, B10 addresses, B11 coupons and B20 an enquiry's parts. */
public class PartsAndAddressTest extends AppTestBase {

    /**
     * Scans the data rows in order, scrolling each into view, and returns the first whose name
     * matches. An AssertionError naming the address means no row matched.
     */
    private static View addressOf(RecyclerView list, String name) {
        // The matching row is looked up a second time to return it, which is harmless because row
        // only scrolls and reads.
        for (int i = 0; i < rows(list); i++) if (text(row(list, i), R.id.item_tv_name).equals(name)) return row(list, i);
        throw new AssertionError(name);
    }

    private static boolean isDefault(RecyclerView list, String name) {
        // The default address is marked only by this CheckBox's checked state.
        return ((CheckBox) addressOf(list, name).findViewById(R.id.item_tv_default)).isChecked();
    }

    /** Picks the entry at position on the wheel a tap on the field opens. */
    private static void choose(Activity screen, int field, int position) {
        // Relies on the wheel dialog being the latest one shown, opened by the tap on the field.
        tap(screen.findViewById(field));
        // The layout is reached by index: the picker's child 1 is the NumberPicker, and child 2 of
        // its child 0 is tapped to accept. If the dialog's layout changes, these indices break.
        // For example, positions 0, 1 and 2 on the standard, difference and technology wheels give
        // 国际N类, 其他 and 激光.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) picker.getChildAt(1)).setValue(position);
        tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    /** B9: a part added with its photo but no codes is listed and found, its photo enlarges, its codes are picked on editing and reopen as labels. */
    @Test
    public void aPartAddedWithAPhotoIsListedEditedAndEnlarged() throws Exception {
        loginBuyer();
        MyPartAct parts = launch(MyPartAct.class);
        RecyclerView list = parts.findViewById(R.id.recyclerView);
        // The seeded account starts with three parts.
        waitUntil(() -> rows(list) == 3);
        tap(parts.findViewById(R.id.tv_add_part));
        AddPartDeatilAct add = open(AddPartDeatilAct.class, nextStarted());
        View save = add.findViewById(R.id.tv_save_part);
        // The save button refuses in a fixed order: name, then drawing number, then photo; brand
        // and thickness are filled in before the photo check without being checked first.
        refused(save, "请输入零件名称");
        type(add, R.id.et_part_name, "吊耳板");
        refused(save, "请输入图号");
        type(add, R.id.et_part_number, "DWG-2001");
        type(add, R.id.et_part_logo, "Q235");
        type(add, R.id.et_part_thickness, "10");
        refused(save, "请上传图片");
        tap(add.findViewById(R.id.iv_photo));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_gallery));
        // Consumes the gallery intent, so the following nextStarted calls see only later screens.
        nextStarted();
        pickPicture(add);
        // The delete icon appearing is the sign that the picked photo is attached.
        waitUntil(() -> add.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        tap(save);
        waitForToast("添加加工零件成功");
        assertTrue(add.isFinishing());

        // A substring search: 吊耳 finds the new 吊耳板, and the tap on R.id.view runs it.
        type(parts, R.id.tv_search_title, "吊耳");
        tap(parts.findViewById(R.id.view));
        waitUntil(() -> rows(list) == 1);
        // The content line puts the drawing number, brand and thickness on one line with fixed
        // labels and spacing.
        assertEquals("图号:DWG-2001  牌号:Q235   板厚:10", text(row(list, 0), R.id.tv_content));
        tap(row(list, 0));
        EditDetailPartAct edit = open(EditDetailPartAct.class, nextStarted());
        View form = edit.getWindow().getDecorView();
        waitUntil(() -> text(form, R.id.et_part_name).equals("吊耳板"));
        tap(edit.findViewById(R.id.iv_photo));
        // A tap on the loaded photo opens the enlarged view, whose image is filled in
        // asynchronously.
        EnlargeAct big = open(EnlargeAct.class, nextStarted());
        waitUntil(() -> ((ImageView) big.findViewById(R.id.iv_photo)).getDrawable() != null);
        type(edit, R.id.et_part_thickness, "12");
        // Editing requires an acceptance standard, although adding a part did not.
        refused(edit.findViewById(R.id.tv_save_part), "请选择板材验收标准");
        choose(edit, R.id.tv_standard, 0);
        choose(edit, R.id.tv_difference, 1);
        choose(edit, R.id.tv_technology, 2);
        tap(edit.findViewById(R.id.tv_save_part));
        waitForToast("修改加工零件成功");
        // Running the search again reloads the list so that the edited thickness shows.
        tap(parts.findViewById(R.id.view));
        waitUntil(() -> text(row(list, 0), R.id.tv_content).endsWith("板厚:12"));
        tap(row(list, 0));
        View again = open(EditDetailPartAct.class, nextStarted()).getWindow().getDecorView();
        waitUntil(() -> text(again, R.id.et_part_name).equals("吊耳板"));
        // The codes picked on the wheels come back as the labels' text when the part is reopened.
        assertEquals("国际N类 其他 激光", text(again, R.id.tv_standard) + " " + text(again, R.id.tv_difference) + " " + text(again, R.id.tv_technology));
    }

    /** B10: the address book from Mine sets the default, deletes, stays open on a tap, and adds through the region picker. */
    @Test
    public void addressBookSetsTheDefaultDeletesAndAddsThroughTheRegionPicker() {
        loginBuyer();
        AddrManagerActivity book = launch(AddrManagerActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_content);
        // The seeded book has two addresses, 张明 and 刘洋.
        waitUntil(() -> rows(list) == 2);
        tap(addressOf(list, "刘洋"));
        // Opened from Mine rather than to pick an address, a tap on a row leaves the book open.
        assertFalse(book.isFinishing());
        tap(addressOf(list, "刘洋").findViewById(R.id.item_tv_default));
        waitForToast("设置默认地址成功");
        // Setting 刘洋 as default clears 张明's tick, so only one address is default at a time.
        waitUntil(() -> isDefault(list, "刘洋") && !isDefault(list, "张明"));
        tap(addressOf(list, "张明").findViewById(R.id.item_tv_del));
        waitForToast("删除成功");
        waitUntil(() -> rows(list) == 1);

        tap(book.findViewById(R.id.btn_add));
        AddAddrActivity add = open(AddAddrActivity.class, nextStarted());
        View submit = add.findViewById(R.id.btn_submit);
        // The submit button refuses in a fixed order: name, then mobile, then region, then
        // detailed address.
        refused(submit, "请输入姓名");
        type(add, R.id.et_name, "王芳");
        refused(submit, "请输入手机号码");
        type(add, R.id.et_mobile, "13700000007");
        refused(submit, "请选择省市区");
        pickRegion(add.findViewById(R.id.tv_district), "浙江省", "杭州市", "西湖区");
        refused(submit, "请输入详细地址");
        type(add, R.id.et_detail, "文三路1号");
        tap(submit);
        waitUntil(add::isFinishing);
        waitUntil(() -> rows(list) == 2);
        // The listed address joins province, city, district and detail with no separators.
        assertEquals("浙江省杭州市西湖区文三路1号", text(addressOf(list, "王芳"), R.id.item_tv_addr));
    }

    @Test
    public void couponsShowInTheirThreeStatesWithTheirStamps() {
        loginBuyer();
        CouponActivity coupons = launch(CouponActivity.class);
        ViewPager pager = coupons.findViewById(R.id.price_view_pager_coupon);
        // Expected rows per tab, in pager order: unused, used, expired.
        int[] counts = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            // Assumes the fragment manager lists the pager's fragments in tab order.
            RecyclerView list = coupons.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_content);
            // Copied into a local so the lambda captures an effectively final value.
            int n = counts[tab];
            waitUntil(() -> rows(list) == n);
        }
        View unused = row(coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content), 0);
        // An unused coupon shows no stamp at all.
        assertEquals(View.GONE, unused.findViewById(R.id.img_status).getVisibility());
        View used = row(coupons.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_content), 0);
        // The stamp is identified by the resource the drawable was created from, as recorded by
        // the Robolectric shadow.
        assertEquals(R.mipmap.img_coupon_used, shadowOf(((ImageView) used.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
        View expired = row(coupons.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_content), 0);
        assertEquals(R.mipmap.img_coupon_unefficy, shadowOf(((ImageView) expired.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEnquirysPartsAndOnePartsDetails() {
        loginBuyer();
        PartsListActivity parts = launch(PartsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartsListActivity.class).putExtra(PartsListActivity.KEY_EID, "101"));
        RecyclerView list = parts.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 2);
        String name = text(row(list, 0), R.id.tv_name);
        // The tap goes to the name view rather than the whole row; the details screen must show
        // the same name.
        tap(row(list, 0).findViewById(R.id.tv_name));
        PartsDetailsActivity details = open(PartsDetailsActivity.class, nextStarted());
        assertEquals(name, text(details.getWindow().getDecorView(), R.id.tv_part_name));
    }
}
