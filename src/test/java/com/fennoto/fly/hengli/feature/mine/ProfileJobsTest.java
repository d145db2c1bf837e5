/*
 * Robolectric tests for a buyer's Mine tab and profile screens: favourites, company and personal
 * data, identity checks, password, reviews, messages, the payment receipt and settings. Most tests
 * log in, launch a screen, wait for the backend's answer and assert on views, toasts or the next
 * started intent. Several tests change server-side state, such as favourites, the company data,
 * the portrait, the name and the password. They then read that state back by relaunching the
 * screen or logging in again, so they depend on the backend keeping what was sent. The toolbar
 * helper drives the favourites screen's single action, and pause waits for a favourite's follow-up
 * query to answer.
 */
package com.fennoto.fly.hengli.feature.mine;

import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.fragment;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.pull;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.row;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.rows;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.started;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SPUserInfo;
import com.fennoto.fly.hengli.feature.MainAct;
import com.fennoto.fly.hengli.feature.account.LoginActivity;
import com.fennoto.fly.hengli.feature.account.WelcomeActivity;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.main.fragment.MineFragment;
import com.fennoto.fly.hengli.feature.seller.SellerEvaluateActivity;
import com.peldevo.baselib.bean.SPUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** B5, B7 (seller page), B13 to B19, B21, B22: the Mine page and the buyer's profile screens. */
public class ProfileJobsTest extends AppTestBase {

    /**
     * Fires the toolbar's action_search item. On the favourites screen, the first press enters
     * manage mode and turns the item's title into 删除. A second press leaves manage mode when
     * nothing is ticked, and deletes the ticked rows when some are.
     */
    private static void menu(Toolbar toolbar) {
        assertFalse(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
    }

    /** Gives the state query that follows a favourite (it brings the collectId a delete sends) time to answer. */
    private static void pause() {
        try {
            // Sleeps in real time, then drains the main looper so the query's answer is delivered
            // before the next tap; an interruption fails the test.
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
        // Both the name and the waiting-payment badge must arrive, because the profile and the
        // badges load separately.
        waitUntil(() -> "张明".equals(text(mine, R.id.tv_name)) && "2".equals(text(mine, R.id.tv_wait_first)));
        // The seeded buyer is not yet certified, so the authentication prompt and the unauthorized
        // panel show.
        assertEquals("立即认证", text(mine, R.id.tv_authentication));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_unauthorized).getVisibility());
        assertEquals("2", text(mine, R.id.tv_enquary_count));
        tap(mine.findViewById(R.id.ll_collection));
        assertEquals(MyCollectionActivity.class.getName(), started(nextStarted()));
        tap(mine.findViewById(R.id.tv_authentication));
        assertEquals(IdentityAuthenticationCompanyAct.class.getName(), started(nextStarted()));
        tap(mine.findViewById(R.id.ll_first_payment));
        // The order screen is matched by its class name as a string.
        assertEquals("com.fennoto.fly.hengli.feature.mine.order.MyOrderActivity", started(nextStarted()));

        // After logging out, a guest's Mine tab shows nothing of the buyer and asks for the profile
        // without a session; the server's two 401s lead to one welcome screen, the guest's only way
        // back to logging in.
        tap(launch(SettingActivity.class).findViewById(R.id.tv_log_out));
        // Logging out from settings starts the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), started(nextStarted()));
        // Resetting the toast count makes the later count of two cover only the guest's requests.
        ShadowToast.reset();
        MainAct guest = launch(MainAct.class);
        tab(guest, R.id.rb_mine);
        View page = fragment(guest, MineFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals("", text(page, R.id.tv_name));
        assertEquals(WelcomeActivity.class.getName(), started(nextStarted()));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        // No second welcome screen was started, although two requests failed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sellerPageLoadsItsUrlAndTogglesTheFavourite() {
        loginBuyer();
        // The token is appended so that the page's URL matches the one the app builds for a
        // logged-in buyer.
        String url = "https://seller.example/h5/seller_info.html?id=2&token=" + SPUser.getToken();
        SellerDetailsH5Activity page = launch(SellerDetailsH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellerDetailsH5Activity.class).putExtra("KEY_URL", url).putExtra("KEY_TITLE", ""));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        CheckBox box = page.findViewById(R.id.cb_collect);
        // The box is enabled only after the favourite state has loaded, and this seller starts out
        // not favourited.
        waitUntil(() -> box.isEnabled() && !box.isChecked());
        tap(box);
        waitForToast("收藏成功");
        assertTrue(box.isChecked());
        // Without this wait, the un-favourite could be sent before the collectId it needs has
        // arrived.
        pause();
        tap(box);
        waitForToast("取消收藏成功");
        assertFalse(box.isChecked());
        // A third tap favourites the seller again, showing that the toggle still works after a
        // removal.
        tap(box);
        waitForToast("收藏成功");
    }

    @Test
    public void favouritesOpenAfterManageAndDeleteTheChosenOnes() {
        loginBuyer();
        MyCollectionActivity favourites = launch(MyCollectionActivity.class);
        Toolbar toolbar = favourites.findViewById(R.id.toolbar);
        RecyclerView list = favourites.findViewById(R.id.rv_content);
        // The seeded buyer has one favourite.
        waitUntil(() -> rows(list) == 1);
        assertEquals("无锡示例精密机械有限公司", text(row(list, 0), R.id.tv_name));
        menu(toolbar);
        // The two presses enter and leave manage mode, so the following row tap opens the seller
        // page as usual.
        menu(toolbar);
        tap(row(list, 0));
        assertEquals(SellerDetailsH5Activity.class.getName(), started(nextStarted()));

        menu(toolbar);
        // In manage mode, the same menu item becomes the delete action.
        assertEquals("删除", toolbar.getMenu().findItem(R.id.action_search).getTitle());
        tap(row(list, 0).findViewById(R.id.checkbox));
        // With one row ticked, this press deletes it.
        menu(toolbar);
        waitUntil(() -> rows(list) == 0);
        favourites.finish();
        RecyclerView reloaded = launch(MyCollectionActivity.class).findViewById(R.id.rv_content);
        // Waits for the data list to be non-null first, because rows dereferences it; the deletion
        // must then survive a reload.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) reloaded.getAdapter()).getData() != null);
        assertEquals(0, rows(reloaded));
    }

    @Test
    public void favouriteTicksFollowTheirRowsAndARefreshDropsThem() throws Exception {
        loginBuyer();
        // Favourites sellers 2, 3 and 5, each through its own page, which together with the seeded
        // favourite gives four rows.
        for (String sid : new String[]{"2", "3", "5"}) {
            String url = "https://seller.example/h5/seller_info.html?id=" + sid + "&token=" + SPUser.getToken();
            CheckBox box = launch(SellerDetailsH5Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                    SellerDetailsH5Activity.class).putExtra("KEY_URL", url).putExtra("KEY_TITLE", "")).findViewById(R.id.cb_collect);
            waitUntil(box::isEnabled);
            tap(box);
            // Each favourite must be confirmed before the next page is launched.
            waitUntil(box::isChecked);
        }
        MyCollectionActivity favourites = launch(MyCollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 4);
        menu(favourites.findViewById(R.id.toolbar));
        tap(row(list, 0).findViewById(R.id.checkbox));
        // The refreshed rows are bound again in other views: none shows the dropped tick.
        Object first = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        pull(favourites.findViewById(R.id.swipe_refresh));
        // The refresh is seen as done once the first data item is a new object.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != first);
        // After the refresh no row is ticked, even where a view that held the tick is reused.
        for (int i = 0; i < 4; i++) assertFalse(((CheckBox) row(list, i).findViewById(R.id.checkbox)).isChecked());
        String second = text(row(list, 1), R.id.tv_name);
        tap(row(list, 1).findViewById(R.id.checkbox));
        menu(favourites.findViewById(R.id.toolbar));
        // Only the row ticked after the refresh is deleted, leaving three.
        waitUntil(() -> rows(list) == 3);
        favourites.finish();
        RecyclerView reloaded = launch(MyCollectionActivity.class).findViewById(R.id.rv_content);
        // Waits for any rows first; the exact count is then asserted once, so a short list fails
        // instead of waiting forever.
        waitUntil(() -> rows(reloaded) > 0);
        assertEquals(3, rows(reloaded));
        // The deleted seller must not come back after a reload.
        for (int i = 0; i < 3; i++) assertFalse(second.equals(text(row(reloaded, i), R.id.tv_name)));
    }

    @Test
    public void companyDataSavesWithTheLoadedRegion() {
        loginBuyer();
        PersonalDataCompanyAct company = launch(PersonalDataCompanyAct.class);
        // The saved region loads into the address label before the edit.
        waitUntil(() -> "江苏省苏州市虎丘区".equals(text(company.getWindow().getDecorView(), R.id.tv_addr)));
        type(company, R.id.et_company_user, "苏州新示例机械有限公司");
        tap(company.findViewById(R.id.btn_commit));
        waitForToast("更新成功");
        assertTrue(company.isFinishing());
        PersonalDataCompanyAct again = launch(PersonalDataCompanyAct.class);
        waitUntil(() -> "苏州新示例机械有限公司".equals(text(again.getWindow().getDecorView(), R.id.et_company_user)));
        // Saving only the company name keeps the region that was loaded.
        assertEquals("江苏省苏州市虎丘区", text(again.getWindow().getDecorView(), R.id.tv_addr));
    }

    @Test
    public void personalIdentityCheckRefreshesTheMinePage() {
        MainAct main = launch(MainAct.class, loginBuyer());
        tab(main, R.id.rb_mine);
        View mine = fragment(main, MineFragment.class).getView();
        // The Mine page is loaded and uncertified before the check starts, so the change below
        // comes from the check itself.
        waitUntil(() -> "立即认证".equals(text(mine, R.id.tv_authentication)));
        IdentityAuthenticationActivity check = launch(IdentityAuthenticationActivity.class);
        type(check, R.id.et_name, "张明");
        type(check, R.id.et_phone, "13800000001");
        tap(check.findViewById(R.id.btn_commit));
        // The ID number is required, and the first value is refused while the one differing only
        // in its last digit is accepted.
        waitForToast("请输入身份证号");
        type(check, R.id.et_id_no, "330106198001010014");
        tap(check.findViewById(R.id.btn_commit));
        waitForToast("身份证号码有误");
        type(check, R.id.et_id_no, "330106198001010013");
        tap(check.findViewById(R.id.btn_commit));
        waitForToast("认证成功");
        // The already open Mine page shows the personal panel without being relaunched.
        waitUntil(() -> mine.findViewById(R.id.ll_geren).getVisibility() == View.VISIBLE);
    }

    @Test
    public void companyIdentityCheckResubmitsTheLoadedAddressUnchanged() throws Exception {
        loginBuyer();
        IdentityAuthenticationCompanyAct check = launch(IdentityAuthenticationCompanyAct.class);
        type(check, R.id.et_company_name, "苏州示例机械制造有限公司");
        type(check, R.id.et_legalName, "张明");
        type(check, R.id.et_creditCode, "91320505000000001X");
        pickRegion(check.findViewById(R.id.tv_address), "江苏省", "苏州市", "虎丘区");
        type(check, R.id.et_detail_addr, "科技城示例路8号");
        type(check, R.id.et_auth_person, "张明");
        type(check, R.id.et_phone, BUYER);
        // A tap on the licence frame starts the picture pick, and the photo view appearing shows
        // that it is attached.
        tap(check.findViewById(R.id.frame_yyzz));
        pickPicture(check);
        waitUntil(() -> check.findViewById(R.id.iv_yyzz).getVisibility() == View.VISIBLE);
        tap(check.findViewById(R.id.btn_commit));
        waitForToast("提交成功");

        // Back under review, the form loads what was sent; sent again unchanged, the address stays as it was.
        SPUser.logout();
        loginBuyer();
        waitForToast("登录成功"); // the picker's intent, still queued, lets loginBuyer return before the login answers
        // Two rounds: the second checks that the first unchanged resubmission left the detailed
        // address intact.
        for (int round = 0; round < 2; round++) {
            IdentityAuthenticationCompanyAct again = launch(IdentityAuthenticationCompanyAct.class);
            // The form counts as loaded once the company name field is filled.
            waitUntil(() -> !text(again, R.id.et_company_name).isEmpty());
            assertEquals("科技城示例路8号", text(again, R.id.et_detail_addr));
            tap(again.findViewById(R.id.btn_commit));
            // Each submission closes the form.
            waitUntil(again::isFinishing);
        }
    }

    @Test
    public void personalDataUploadsThePortraitAndChangesTheName() throws Exception {
        loginBuyer();
        // A visit left before: that screen is gone and must not reload on the name change below.
        ActivityController<PersonalDataActivity> left = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        waitUntil(() -> "张明".equals(text(left.get().getWindow().getDecorView(), R.id.tv_real_name)));
        // Destroying the earlier screen leaves a listener behind only if the screen failed to
        // unregister it.
        left.pause().stop().destroy();
        PersonalDataActivity data = launch(PersonalDataActivity.class);
        waitUntil(() -> "张明".equals(text(data.getWindow().getDecorView(), R.id.tv_real_name)));
        tap(data.findViewById(R.id.ll_portrait));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.tv_from_gallery));
        // Choosing the gallery option closes the popup.
        assertFalse(pop.isShowing());
        File png = pickPicture(data);
        waitForToast("头像设置成功");
        // The stored user info's head URL ends with the picked file's name once the upload has
        // gone through.
        waitUntil(() -> SPUserInfo.getUserInfoBean().getHeadUrl().endsWith("/" + png.getName()));

        tap(data.findViewById(R.id.ll_modify_name));
        ModifyNameActivity name = launch(ModifyNameActivity.class, nextStarted());
        tap(name.findViewById(R.id.btn_commit));
        // An empty name is refused at once, so the toast is read without waiting.
        assertEquals("名字不能为空", lastToast());
        type(name, R.id.et_name, "张小明");
        tap(name.findViewById(R.id.btn_commit));
        waitForToast("设置成功");
        assertTrue(name.isFinishing());
        // The personal data screen shows the new name without being relaunched.
        waitUntil(() -> "张小明".equals(text(data.getWindow().getDecorView(), R.id.tv_real_name)));
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheNewOneLogsIn() {
        loginBuyer();
        tap(launch(SettingActivity.class).findViewById(R.id.tv_modify_password));
        ModifyPasswordActivity change = launch(ModifyPasswordActivity.class, nextStarted());
        type(change, R.id.et_old_psw, "654321");
        type(change, R.id.et_new_pwd, "abcdef");
        type(change, R.id.et_re_pwd, "abcdef");
        tap(change.findViewById(R.id.btn_submit));
        // With the new passwords matching, the wrong old password 654321 is refused; 123456 is the
        // one that is accepted next.
        waitForToast("原密码错误");
        type(change, R.id.et_old_psw, "123456");
        type(change, R.id.et_re_pwd, "abcdeg");
        tap(change.findViewById(R.id.btn_submit));
        // With the correct old password, mismatched new ones are refused.
        waitForToast("两次输入的密码不一致");
        type(change, R.id.et_re_pwd, "abcdef");
        tap(change.findViewById(R.id.btn_submit));
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());

        SPUser.logout();
        // The login screen is opened for the buyer role through the KEY_TYPE extra.
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("KEY_TYPE", "TYPE_BUYYER"));
        type(login, R.id.et_phone, BUYER);
        type(login, R.id.et_password, "abcdef");
        tap(login.findViewById(R.id.btn_login));
        // Logging in with the new password abcdef opens the main shell.
        assertEquals(MainAct.class.getName(), started(nextStarted()));
    }

    @Test
    public void myEvaluationsListTheReviewAndOpenItsSeller() {
        loginBuyer();
        RecyclerView list = launch(MyEvaluateActivity.class).findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 1);
        View review = row(list, 0);
        assertEquals("杭州示例钢构件有限公司", text(review, R.id.tv_company_name));
        assertEquals("质量很好，交货准时。", text(review, R.id.tv_content));
        assertEquals("法兰盘（小批量）", text(review, R.id.tv_product_info));
        // The review shows five stars, compared with zero tolerance.
        assertEquals(5f, ((RatingBar) review.findViewById(R.id.rating_bar)).getRating(), 0f);
        // A tap on the review's first image starts an intent whose data is the image's URL on the
        // local backend.
        tap(row(review.findViewById(R.id.recycler_view), 0));
        assertEquals("http://localhost:8089/files/991/offer.png", nextStarted().getDataString());
        tap(review.findViewById(R.id.tv_company_name));
        // A tap on the company name opens seller 2's page, with the current token.
        assertTrue(nextStarted().getStringExtra("KEY_URL").contains("seller_info.html?id=2&token=" + SPUser.getToken()));
    }

    @Test
    public void messagesShowTradeNewsAndSystemMessages() {
        loginBuyer();
        MyMessageActivity messages = launch(MyMessageActivity.class);
        // The pager's first fragment holds trade news and the second holds system messages.
        RecyclerView trades = messages.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        waitUntil(() -> rows(trades) == 1);
        assertEquals("收到新报价", text(row(trades, 0), R.id.tv_title));
        ((ViewPager) messages.findViewById(R.id.price_view_pager_coupon)).setCurrentItem(1);
        // Draining the looper lets the second page's fragment load once the pager moves to it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView system = messages.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler);
        // 11 notices: a first page of 10, then the last one on scrolling to the end.
        waitUntil(() -> rows(system) == 10);
        assertEquals("系统维护", text(row(system, 0), R.id.tv_title));
        assertEquals("平台服务协议已更新，请及时查看。", text(row(system, 1), R.id.tv_content));
        // Asks for position 10, one past the first page's ten rows, which scrolls the list to its
        // end.
        row(system, 10);
        waitUntil(() -> rows(system) == 11);
        assertEquals("注册须知", text(row(system, 10), R.id.tv_title));
    }

    @Test
    public void paymentReceiptShowsTheFirstPaymentVoucher() {
        loginBuyer();
        // Order 304 with type 1 are the same values the getting-started page's payinfo link
        // passes.
        PayInfoActivity receipt = launch(PayInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayInfoActivity.class)
                .putExtra(PayInfoActivity.KEY_ORDER_ID, "304").putExtra(PayInfoActivity.KEY_TYPED, "1"));
        waitUntil(() -> "6217000000000000011".equals(text(receipt.getWindow().getDecorView(), R.id.tv_account)));
        assertEquals("已通过网银转账", text(receipt.getWindow().getDecorView(), R.id.tv_remark));
        // A tap on the voucher image starts an intent whose data is the image's URL.
        tap(receipt.findViewById(R.id.image));
        assertEquals("http://localhost:8089/files/991/offer.png", nextStarted().getDataString());
    }

    @Test
    public void settingsDialThePlatformAndShowASellerItsReviews() {
        loginBuyer();
        SettingActivity settings = launch(SettingActivity.class);
        // A buyer's settings hide the seller's data section.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_seller_data).getVisibility());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting for the loading dialog to close makes sure that the latest dialog read after the
        // service tap is the service dialog.
        waitUntil(() -> !loading.isShowing());
        tap(settings.findViewById(R.id.tv_service));
        Dialog dial = ShadowDialog.getLatestDialog();
        assertEquals("400-800-0000", ((TextView) dial.findViewById(R.id.tv_kefu_tel)).getText().toString());
        tap(dial.findViewById(R.id.tv_kefu_call));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-800-0000", call.getDataString());

        // The buyer's settings screen is closed before the seller logs in.
        settings.finish();
        loginSeller();
        SettingActivity seller = launch(SettingActivity.class);
        // For a seller, the buyer's data section is hidden and the reviews entry opens the
        // seller's review list.
        assertEquals(View.GONE, seller.findViewById(R.id.ll_buyer_data).getVisibility());
        tap(seller.findViewById(R.id.tv_check_evaluate));
        assertEquals(SellerEvaluateActivity.class.getName(), started(nextStarted()));
    }
}
