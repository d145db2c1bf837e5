package com.fennoto.fly.hengli.feature.mine;

import static com.fennoto.fly.hengli.feature.home.EnquiryJobsTest.open;
import static com.fennoto.fly.hengli.feature.home.EnquiryJobsTest.row;
import static com.fennoto.fly.hengli.feature.home.EnquiryJobsTest.rows;
import static com.fennoto.fly.hengli.feature.home.EnquiryJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** B10 addresses, B11 coupons and B20 an enquiry's parts. */
public class PartsAndAddressTest extends AppTestBase {

    private static View addressOf(RecyclerView list, String name) {
        for (int i = 0; i < rows(list); i++) if (text(row(list, i), R.id.item_tv_name).equals(name)) return row(list, i);
        throw new AssertionError(name);
    }

    private static boolean isDefault(RecyclerView list, String name) {
        return ((CheckBox) addressOf(list, name).findViewById(R.id.item_tv_default)).isChecked();
    }

    @Test
    public void addressBookFromMineSetsTheDefaultDeletesAndStaysOpenOnATap() {
        loginBuyer();
        AddrManagerActivity book = launch(AddrManagerActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 2);
        tap(addressOf(list, "刘洋"));
        assertFalse(book.isFinishing());
        tap(addressOf(list, "刘洋").findViewById(R.id.item_tv_default));
        waitForToast("设置默认地址成功");
        waitUntil(() -> isDefault(list, "刘洋") && !isDefault(list, "张明"));
        tap(addressOf(list, "张明").findViewById(R.id.item_tv_del));
        waitForToast("删除成功");
        waitUntil(() -> rows(list) == 1);
    }

    @Test
    public void couponsShowInTheirThreeStatesWithTheirStamps() {
        loginBuyer();
        CouponActivity coupons = launch(CouponActivity.class);
        ViewPager pager = coupons.findViewById(R.id.price_view_pager_coupon);
        int[] counts = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            RecyclerView list = coupons.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_content);
            int n = counts[tab];
            waitUntil(() -> rows(list) == n);
        }
        View unused = row(coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_content), 0);
        assertEquals(View.GONE, unused.findViewById(R.id.img_status).getVisibility());
        View used = row(coupons.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_content), 0);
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
        tap(row(list, 0).findViewById(R.id.tv_name));
        PartsDetailsActivity details = open(PartsDetailsActivity.class, nextStarted());
        assertEquals(name, text(details.getWindow().getDecorView(), R.id.tv_part_name));
    }
}
