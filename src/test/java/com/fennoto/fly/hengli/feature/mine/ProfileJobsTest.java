package com.fennoto.fly.hengli.feature.mine;

import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.fragment;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.row;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.rows;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.started;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.tab;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.MainAct;
import com.fennoto.fly.hengli.feature.account.WelcomeActivity;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.main.fragment.MineFragment;
import com.peldevo.baselib.bean.SPUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B5, B7 (seller page), B13 to B19, B21, B22: the Mine page and the buyer's profile screens. */
public class ProfileJobsTest extends AppTestBase {

    private static void menu(Toolbar toolbar) {
        assertFalse(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
    }

    /** Waits out the one-second guard against double taps of the app's click handlers. */
    private static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void minePageShowsProfileAndBadgesAndAGuestIsSentToWelcome() {
        MainAct main = launch(MainAct.class, loginBuyer());
        tab(main, R.id.rb_mine);
        View mine = fragment(main, MineFragment.class).getView();
        waitUntil(() -> "张明".equals(text(mine, R.id.tv_name)) && "2".equals(text(mine, R.id.tv_wait_first)));
        assertEquals("立即认证", text(mine, R.id.tv_authentication));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_unauthorized).getVisibility());
        assertEquals("2", text(mine, R.id.tv_enquary_count));
        tap(mine.findViewById(R.id.ll_collection));
        assertEquals(MyCollectionActivity.class.getName(), started(nextStarted()));
        tap(mine.findViewById(R.id.tv_authentication));
        assertEquals(IdentityAuthenticationCompanyAct.class.getName(), started(nextStarted()));
        tap(mine.findViewById(R.id.ll_first_payment));
        assertEquals("com.fennoto.fly.hengli.feature.mine.order.MyOrderActivity", started(nextStarted()));

        // A guest's Mine tab asks for the profile without a session; the server's 401 leads to
        // the welcome screen, the guest's only way back to logging in.
        SPUser.logout();
        MainAct guest = launch(MainAct.class);
        tab(guest, R.id.rb_mine);
        assertEquals(View.VISIBLE, fragment(guest, MineFragment.class).getView().findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(WelcomeActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void sellerPageLoadsItsUrlAndTogglesTheFavourite() {
        loginBuyer();
        String url = "https://seller.example/h5/seller_info.html?id=2&token=" + SPUser.getToken();
        SellerDetailsH5Activity page = launch(SellerDetailsH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerDetailsH5Activity.class).putExtra("KEY_URL", url).putExtra("KEY_TITLE", ""));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        CheckBox box = page.findViewById(R.id.cb_collect);
        waitUntil(() -> box.isEnabled() && !box.isChecked());
        tap(box);
        waitForToast("收藏成功");
        assertTrue(box.isChecked());
        pause();
        tap(box);
        waitForToast("取消收藏成功");
        assertFalse(box.isChecked());
        pause();
        tap(box);
        waitForToast("收藏成功");
    }

    @Test
    public void favouritesOpenAfterManageAndDeleteTheChosenOnes() {
        loginBuyer();
        MyCollectionActivity favourites = launch(MyCollectionActivity.class);
        Toolbar toolbar = favourites.findViewById(R.id.toolbar);
        RecyclerView list = favourites.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 1);
        assertEquals("无锡示例精密机械有限公司", text(row(list, 0), R.id.tv_name));
        menu(toolbar);
        menu(toolbar);
        tap(row(list, 0));
        assertEquals(SellerDetailsH5Activity.class.getName(), started(nextStarted()));

        menu(toolbar);
        assertEquals("删除", toolbar.getMenu().findItem(R.id.action_search).getTitle());
        tap(row(list, 0).findViewById(R.id.checkbox));
        menu(toolbar);
        waitUntil(() -> rows(list) == 0);
        favourites.finish();
        RecyclerView reloaded = launch(MyCollectionActivity.class).findViewById(R.id.rv_content);
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) reloaded.getAdapter()).getData() != null);
        assertEquals(0, rows(reloaded));
    }

    @Test
    public void companyDataSavesWithTheLoadedRegion() {
        loginBuyer();
        PersonalDataCompanyAct company = launch(PersonalDataCompanyAct.class);
        waitUntil(() -> "江苏省苏州市虎丘区".equals(text(company.getWindow().getDecorView(), R.id.tv_addr)));
        type(company, R.id.et_company_user, "苏州新示例机械有限公司");
        tap(company.findViewById(R.id.btn_commit));
        waitForToast("更新成功");
        assertTrue(company.isFinishing());
        PersonalDataCompanyAct again = launch(PersonalDataCompanyAct.class);
        waitUntil(() -> "苏州新示例机械有限公司".equals(text(again.getWindow().getDecorView(), R.id.et_company_user)));
        assertEquals("江苏省苏州市虎丘区", text(again.getWindow().getDecorView(), R.id.tv_addr));
    }

    @Test
    public void personalIdentityCheckRefreshesTheMinePage() {
        MainAct main = launch(MainAct.class, loginBuyer());
        tab(main, R.id.rb_mine);
        View mine = fragment(main, MineFragment.class).getView();
        waitUntil(() -> "立即认证".equals(text(mine, R.id.tv_authentication)));
        IdentityAuthenticationActivity check = launch(IdentityAuthenticationActivity.class);
        type(check, R.id.et_name, "张明");
        type(check, R.id.et_phone, "13800000001");
        tap(check.findViewById(R.id.btn_commit));
        waitForToast("请输入身份证号");
        type(check, R.id.et_id_no, "330106198001010014");
        pause();
        tap(check.findViewById(R.id.btn_commit));
        waitForToast("身份证号码有误");
        type(check, R.id.et_id_no, "330106198001010013");
        pause();
        tap(check.findViewById(R.id.btn_commit));
        waitForToast("认证成功");
        waitUntil(() -> mine.findViewById(R.id.ll_geren).getVisibility() == View.VISIBLE);
    }
}
