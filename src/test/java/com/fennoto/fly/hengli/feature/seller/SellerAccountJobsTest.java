/*
 * Exercises the seller's screens under Robolectric: contract tabs, funds history and withdrawal,
 * login and transaction passwords, the conversion pie chart, the company info forms with their
 * picture uploads, and received reviews. Each test logs in as the seller, then launches screens
 * either directly or from the intent the last tap started, as returned by nextStarted. Loads are
 * asynchronous, so tests wait on adapter data, field text or toasts before asserting. Lists are
 * read through their BaseQuickAdapter data, and rows through view holders once the main looper has
 * idled. Some tests change backend state that later steps read back, such as a withdrawal lowering
 * the balance shown on a reopened history.
 */
package com.fennoto.fly.hengli.feature.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.account.BaseInformationActivity;
import com.fennoto.fly.hengli.feature.account.LoginActivity;
import com.fennoto.fly.hengli.feature.account.WelcomeActivity;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.mine.SettingActivity;
import com.fennoto.fly.hengli.view.widget.PopEnterPassword;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

public class SellerAccountJobsTest extends AppTestBase {

    private static String started() {
        // Gives the class name of the screen the last tap asked to start.
        return nextStarted().getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(View root, int id) {
        // The unchecked cast relies on the list using a BaseQuickAdapter; callers read only its
        // data list, so T is left to them.
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** The row view at the adapter position of a list the screen has laid out. */
    private static View row(View list, int position) {
        // Idling runs the pending layout; findViewHolderForAdapterPosition gives null for a
        // position not laid out, which would fail on the next step.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void contractListShowsEachStatusTab() {
        loginSeller();
        SellerContractActivity screen = launch(SellerContractActivity.class);
        ViewPager pager = screen.findViewById(R.id.price_view_pager);
        // Fragment 0 is the all-contracts tab, and it loads its first page of 10.
        Fragment all = screen.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter<Object, ?> rows = adapter(all.getView(), R.id.rv_content);
        waitUntil(() -> rows.getData().size() == 10);
        // The cancelled tab's fragment is read only after the pager has been moved to it.
        pager.setCurrentItem(3);
        Fragment cancelled = screen.getSupportFragmentManager().getFragments().get(3);
        BaseQuickAdapter<Object, ?> cancelledRows = adapter(cancelled.getView(), R.id.rv_content);
        waitUntil(() -> cancelledRows.getData().size() == 1);
        View row = row(cancelled.getView().findViewById(R.id.rv_content), 0);
        assertEquals("已撤销", text(row, R.id.tv_item_status));
        // Tapping a contract row opens its PDF screen.
        tap(row);
        assertEquals(BasePdfActivity.class.getName(), started());
        // 补签合同: the contracts not filled in, whatever their status
        pager.setCurrentItem(5);
        // Tab 5 lists the contracts not yet filled in, whatever their status, and the backend
        // holds one of them.
        BaseQuickAdapter<Object, ?> notFilled = adapter(screen.getSupportFragmentManager().getFragments().get(5).getView(), R.id.rv_content);
        waitUntil(() -> notFilled.getData().size() == 1);
    }

    @Test
    public void fundsShowDetailAndWithdrawLowersTheBalance() {
        // loginSeller's result is the intent that starts the seller home.
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_put_forward));
        PutForwardHisActivity his = launch(PutForwardHisActivity.class, nextStarted());
        View list = his.findViewById(R.id.recyclerView);
        BaseQuickAdapter<Object, ?> rows = adapter(list, R.id.recyclerView);
        waitUntil(() -> rows.getData().size() == 5);
        // Row 0 is the newest entry, and it shows the balance after that entry.
        assertEquals("15,450", text(row(list, 0), R.id.tv_have_money));
        // Row 1 is a 3000 withdrawal, so its detail shows -3000.
        tap(row(list, 1));
        ZiJinDetailActivity detail = launch(ZiJinDetailActivity.class, nextStarted());
        assertEquals("-3000", text(detail, R.id.tv_money));
        assertEquals("提现", text(detail, R.id.tv_trade_type));
        assertEquals("储蓄卡", text(detail, R.id.tv_pay_type));

        tap(row(list, 0).findViewById(R.id.ll_user_put_forward));
        PutForwardActivity withdraw = launch(PutForwardActivity.class, nextStarted());
        // The last four digits of the bank card show once the account info has loaded; entering an
        // amount before then would race that load.
        waitUntil(() -> text(withdraw, R.id.tv_bank_num_last).equals("0002"));
        type(withdraw, R.id.et_input_money, "450");
        tap(withdraw.findViewById(R.id.btn_put_forward));
        ((PopEnterPassword) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).pwdView.setText("666666");
        Intent success = nextStarted();
        assertEquals(PutForwardSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
        tap(launch(PutForwardSuccessActivity.class, success).findViewById(R.id.tv_back_home));
        // Going back home from the success screen also closes the history screen opened before.
        assertTrue(his.isFinishing());

        PutForwardHisActivity again = launch(PutForwardHisActivity.class);
        View newList = again.findViewById(R.id.recyclerView);
        // The new history has one more entry, and the balance reads 15,450 − 450 = 15,000.
        waitUntil(() -> adapter(newList, R.id.recyclerView).getData().size() == 6);
        assertEquals("15,000", text(row(newList, 0), R.id.tv_have_money));
    }

    @Test
    public void withdrawRefusesWrongNameTooMuchAndWrongPassword() {
        loginSeller();
        PutForwardActivity withdraw = launch(PutForwardActivity.class);
        waitUntil(() -> text(withdraw, R.id.tv_bank_num_last).equals("0002"));
        type(withdraw, R.id.et_input_name, "别人");
        type(withdraw, R.id.et_input_money, "10");
        tap(withdraw.findViewById(R.id.btn_put_forward));
        assertEquals("开户名不一致，请重新输入", lastToast());
        // A wrong account name is cleared from its field so it can be typed again.
        assertEquals("", text(withdraw, R.id.et_input_name));
        type(withdraw, R.id.et_input_name, "杭州示例钢构件有限公司");
        // A lone "." counts as no amount at all.
        type(withdraw, R.id.et_input_money, ".");
        tap(withdraw.findViewById(R.id.btn_put_forward));
        assertEquals("请输入提现金额", lastToast());
        // 15450.01 is one cent over the 15450 that can be withdrawn.
        type(withdraw, R.id.et_input_money, "15450.01");
        tap(withdraw.findViewById(R.id.btn_put_forward));
        assertEquals("最多可提取15450", lastToast());
        // tv_all_money fills in the whole withdrawable amount, which then passes the checks.
        tap(withdraw.findViewById(R.id.tv_all_money));
        tap(withdraw.findViewById(R.id.btn_put_forward));
        ((PopEnterPassword) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).pwdView.setText("123456");
        waitForToast("交易密码错误");
        // A wrong transaction password leaves the screen open.
        assertTrue(!withdraw.isFinishing());
    }

    @Test
    public void changeLoginPasswordThenLogInWithIt() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_account_security));
        tap(launch(AccountSecurityActivity.class, nextStarted()).findViewById(R.id.ll_change_login));
        ChangePwdActivity change = launch(ChangePwdActivity.class, nextStarted());
        type(change, R.id.et_old_pwd, "654321");
        type(change, R.id.et_new_pwd, "abc12345");
        type(change, R.id.et_confirm_pwd, "abc12346");
        tap(change.findViewById(R.id.btn_commit));
        // A mismatched confirmation is refused locally, before any request, and clears the
        // confirmation field.
        assertEquals("两次输入密码不一致，请重新输入", lastToast());
        assertEquals("", text(change, R.id.et_confirm_pwd));
        type(change, R.id.et_confirm_pwd, "abc12345");
        tap(change.findViewById(R.id.btn_commit));
        // With matching new passwords the request is sent, and the backend rejects 654321 as the
        // old password.
        waitForToast("原密码错误");
        // 123456 is the current password the backend accepts, so the change goes through.
        type(change, R.id.et_old_pwd, "123456");
        tap(change.findViewById(R.id.btn_commit));
        waitForToast("修改成功");
        assertTrue(change.isFinishing());

        // Logging out leads to the welcome screen, where the seller entry opens login.
        tap(home.findViewById(R.id.ll_login_out));
        tap(launch(WelcomeActivity.class, nextStarted()).findViewById(R.id.ll_seller));
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        type(login, R.id.et_phone, SELLER);
        type(login, R.id.et_password, "abc12345");
        tap(login.findViewById(R.id.btn_login));
        // Logging in with the new password starts the seller home.
        assertEquals(SellerHomeActivity.class.getName(), started());
    }

    @Test
    public void conversionRateChartShowsWonRefusedAndUnanswered() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_converion_rate));
        ConversionRateActivity rate = launch(ConversionRateActivity.class, nextStarted());
        // The total shows once the rate data has loaded; the three counts below come from the same
        // load.
        waitUntil(() -> text(rate, R.id.tv_total_num).equals("16份"));
        assertEquals("14", text(rate, R.id.tv_have_num));
        assertEquals("0", text(rate, R.id.tv_refuse_num));
        assertEquals("2", text(rate, R.id.tv_no_response_num));
        // Idles two seconds so the pie chart's drawing reaches its full sweeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        rate.findViewById(R.id.pieView2).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // One arc for each of the won, refused and unanswered shares, drawn in that order.
        assertEquals(3, drawn.getArcPaintHistoryCount());
        // 14 of 16 won from twelve o'clock, none refused, 2 unanswered (one not quoted, one quoted and still open)
        assertEquals(315f, drawn.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals(0f, drawn.getDrawnArc(1).sweepAngle, 0.01f);
        assertEquals(45f, drawn.getDrawnArc(2).sweepAngle, 0.01f);
    }

    /** Taps the add tile of a picture grid and answers the picker it opens with a picture file. */
    private static void pickInto(Activity screen, View grid) throws Exception {
        // The add tile is the grid's last adapter position; row idles the looper first, so the
        // tile has been laid out.
        tap(row(grid, ((RecyclerView) grid).getAdapter().getItemCount() - 1));
        pickPicture(screen);
    }

    /** The company info screen with both tabs loaded from the backend, opened from the hub. */
    private static CompanyInfoActivity companyInfo(CompleteInfoActivity hub) {
        tap(hub.findViewById(R.id.ll_company_change));
        CompanyInfoActivity info = launch(CompanyInfoActivity.class, nextStarted());
        // Both tabs fill their fields from separate info requests, so the wait covers both loads.
        waitUntil(() -> text(info, R.id.et_company_name).length() > 0 && text(info, R.id.et_company_type).length() > 0);
        return info;
    }

    private static View tab(Activity screen, int index) {
        // The fragment's view is read straight from the adapter's item for that index.
        return ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(index).getView();
    }

    /** The tiles of a tab's picture grid: its pictures and the add tile. */
    private static int pictures(View tab) {
        // The count includes the add tile, so 1 means no pictures and 2 means one picture.
        return ((RecyclerView) tab.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void companyInfoAndStrengthsSaveWithTheirOwnPictures() throws Exception {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_perfect_data));
        CompleteInfoActivity hub = launch(CompleteInfoActivity.class, nextStarted());
        tap(hub.findViewById(R.id.ll_change_transaction));
        Intent base = nextStarted();
        assertEquals(BaseInformationActivity.class.getName(), base.getComponent().getClassName());
        // The transaction entry opens the base information screen with type 1.
        assertEquals(1, base.getIntExtra("type", -1));

        CompanyInfoActivity info = companyInfo(hub);
        ((ViewPager) info.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The picture goes into the strengths tab's grid only, so the company tab stays at its add
        // tile.
        pickInto(info, tab(info, 1).findViewById(R.id.recycler));
        assertEquals(2, pictures(tab(info, 1)));
        assertEquals(1, pictures(tab(info, 0)));
        type(info, R.id.et_company_pow, "年产钢构件3000吨");
        // Each tab has its own commit button, which saves only that tab's form.
        tap(tab(info, 1).findViewById(R.id.btn_commit));
        waitForToast("更新成功");
        assertTrue(info.isFinishing());

        CompanyInfoActivity again = companyInfo(hub);
        // The reopened screen reads back what the earlier save stored.
        assertEquals("年产钢构件3000吨", text(again, R.id.et_company_pow));
        assertEquals(2, pictures(tab(again, 1)));
        String name = text(again, R.id.et_company_name);
        type(again, R.id.et_company_name, "");
        // An empty company name is refused before the save.
        refused(tab(again, 0).findViewById(R.id.btn_commit), "请输入公司名称");
        type(again, R.id.et_company_name, name);
        pickInto(again, tab(again, 0).findViewById(R.id.recycler));
        type(again, R.id.et_real_area, "转塘示例街99号");
        // Clears the toasts shown so far, so the count below covers only this save.
        ShadowToast.reset();
        tap(tab(again, 0).findViewById(R.id.btn_commit));
        waitForToast("保存成功");

        CompanyInfoActivity third = companyInfo(hub);
        assertEquals("转塘示例街99号", text(third, R.id.et_real_area));
        assertEquals(2, pictures(tab(third, 0)));
        // saved once, after the picture's upload, not once before it and again after it
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void companyFormsWaitForTheirInfoBeforeSaving() {
        loginSeller();
        // With the backend stopped, neither info request returns, so both forms are left without
        // their loaded info.
        BackendServer.stop(); // the info requests fail
        CompanyInfoActivity info = launch(CompanyInfoActivity.class);
        tap(tab(info, 0).findViewById(R.id.btn_commit));
        ((ViewPager) info.findViewById(R.id.viewPager)).setCurrentItem(1);
        tap(tab(info, 1).findViewById(R.id.btn_commit));
        // Neither commit closes the screen while its info is missing.
        assertTrue(!info.isFinishing());
    }

    @Test
    public void reviewsReceivedShowTheBuyersScoreAndOpenTheSellerPage() {
        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        tap(home.findViewById(R.id.ll_setting));
        tap(launch(SettingActivity.class, nextStarted()).findViewById(R.id.tv_check_evaluate));
        SellerEvaluateActivity reviews = launch(SellerEvaluateActivity.class, nextStarted());
        View list = reviews.findViewById(R.id.recycler);
        // The backend holds one review for this seller.
        waitUntil(() -> adapter(list, R.id.recycler).getData().size() == 1);
        View review = row(list, 0);
        assertEquals("杭州示例钢构件有限公司", text(review, R.id.tv_company_name));
        assertEquals("质量很好，交货准时。", text(review, R.id.tv_content));
        assertEquals("2024-02-02", text(review, R.id.tv_date));
        // The buyer's score shows as 5 stars.
        assertEquals(5f, ((RatingBar) review.findViewById(R.id.my_star)).getRating(), 0.01f);
        tap(review.findViewById(R.id.tv_company_name));
        Intent page = nextStarted();
        assertEquals(SellerDetailsH5Activity.class.getName(), page.getComponent().getClassName());
        // The seller page's URL carries the seller's id, 2.
        assertTrue(page.getStringExtra(SellerDetailsH5Activity.KEY_URL).contains("seller_info.html?id=2&"));
    }

    @Test
    public void perfectDataOpensWhenItsIntentIsSent() {
        PerfectDataActivity.show(launch(SellerHomeActivity.class, loginSeller()));
        Intent sent = nextStarted();
        // The intent resolves, so the screen is declared and can be started.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0) != null);
        PerfectDataActivity screen = launch(PerfectDataActivity.class, sent);
        assertTrue(screen.getWindow().getDecorView().isShown() && !screen.isFinishing());
    }

    @Test
    public void changeTransactionPasswordWithSmsCode() {
        loginSeller();
        tap(launch(AccountSecurityActivity.class).findViewById(R.id.ll_change_transaction));
        ChangeTransactionActivity change = launch(ChangeTransactionActivity.class, nextStarted());
        // Asking for a code with no phone number is refused locally.
        tap(change.findViewById(R.id.tv_get_msg));
        assertEquals("请输入手机号", lastToast());
        type(change, R.id.et_phone, SELLER);
        tap(change.findViewById(R.id.tv_get_msg));
        waitForToast("验证码发送成功");
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000, and
        // 000000 otherwise.
        type(change, R.id.et_msg_code, "000000".equals(BackendServer.lastSmsCode(SELLER)) ? "111111" : "000000");
        type(change, R.id.et_new_pwd, "246810");
        type(change, R.id.et_confirm_pwd, "246810");
        tap(change.findViewById(R.id.btn_commit));
        waitForToast("验证码错误");
        assertTrue(!change.isFinishing());
        // The code the backend last sent to this phone is accepted, and the change succeeds.
        type(change, R.id.et_msg_code, BackendServer.lastSmsCode(SELLER));
        tap(change.findViewById(R.id.btn_commit));
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
    }
}
