/*
 * Drives the account screens under Robolectric against the local backend on port 8089: buyer and
 * seller login, buyer registration, password reset, the seller's multi-step company wizard,
 * recertification, the read-only company view, and logout. Each test works the way a user would.
 * It picks a role on the welcome screen, types into fields, taps buttons, and then checks the
 * toast, the next started activity and the user stored in SPUser or SPSellerUser. Small helpers
 * chain the repeated steps, and pickDate and pickPhoto drive the dialogs and the system picker.
 * sellerInfo asks the backend directly for the company it stored, so the wizard's fields can be
 * checked at their destination.
 */
package com.fennoto.fly.hengli.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.MainAct;
import com.fennoto.fly.hengli.feature.mine.SettingActivity;
import com.fennoto.fly.hengli.feature.seller.CompleteInfoActivity;
import com.fennoto.fly.hengli.feature.seller.SellerHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.bean.SPUser;
import com.peldevo.baselib.bean.SPUtils;
import com.peldevo.baselib.listener.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import backend.BackendServer;

/** A2 to A8: logging in, registering, resetting the password, the seller wizard and logging out. */
public class AccountJobsTest extends AppTestBase {
    @Test
    public void buyerLogsInAndOtherAccountsAreRefused() {
        // The same login activity is reused for all three attempts, so each attempt retypes both
        // fields.
        LoginActivity login = loginScreen(R.id.ll_buyer);
        enter(login, BUYER, "654321");
        // A wrong password for an existing buyer and a seller's phone on the buyer screen are
        // refused with different toasts.
        waitForToast("密码错误");
        enter(login, SELLER, "123456");
        waitForToast("账户不存在");
        // Neither refused attempt may leave a buyer stored.
        assertNull(SPUser.getUserInfo());
        enter(login, BUYER, "123456");
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(BUYER, SPUser.getUserInfo().getPhone());
        // A successful login starts the main screen and finishes the login screen, so going back
        // does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void sellerLogsInAndBuyerAccountIsRefused() {
        LoginActivity login = loginScreen(R.id.ll_seller);
        // On the seller screen the buyer's phone counts as an unknown account, even with its
        // correct password.
        enter(login, BUYER, "123456");
        waitForToast("账户不存在");
        enter(login, SELLER, "123456");
        assertEquals(SellerHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(SELLER, SPSellerUser.getUserInfo().getPhone());
        // The seller's id is its member id (uid 2 in the seed), not its session token.
        assertEquals("2", SPSellerUser.getUserId());
        // A seller login fills only the seller store and leaves the buyer store empty.
        assertNull(SPUser.getUserInfo());
    }

    @Test
    public void storedSettingsReadBackByTheirType() {
        SPUtils.getInstance().setInt("count", 7);
        SPUtils.getInstance().setBoolean("flag", true);
        // Each value is read back through getValue with its class and compared as the boxed type
        // it was stored as.
        assertEquals(Integer.valueOf(7), SPUtils.getInstance().getValue("count", Integer.class));
        assertEquals(Boolean.TRUE, SPUtils.getInstance().getValue("flag", Boolean.class));
    }

    @Test
    public void buyerRegistersWithAnSmsCode() {
        tap(loginScreen(R.id.ll_buyer).findViewById(R.id.tv_register));
        RegisterActivity register = launch(RegisterActivity.class, nextStarted());
        // This number has no account yet, so registering with it succeeds.
        String phone = "13700000009";
        TextView send = sendCode(register, phone);
        // The code is read only after sendCode has waited for the send toast, so the backend has
        // already issued it for this phone.
        fillPasswords(register, BackendServer.lastSmsCode(phone), "abcdef", "abcdef");
        tap(register.findViewById(R.id.btn_register));
        waitForToast("注册成功");
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(phone, SPUser.getUserInfo().getPhone());
        // Advancing the main looper 61 seconds runs out the "Ns" countdown that sendCode saw.
        // Afterwards the send button shows the retry text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void registerChecksItsSixInputsInOrder() {
        RegisterActivity register = launch(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("KEY_TYPE", "TYPE_BUYYER"));
        View button = register.findViewById(R.id.btn_register);
        // Each refused call adds one more valid input and expects the next rule's toast. The rules
        // run in order: phone, code requested, code present, password present, length, match, and
        // finally the code checked by the backend.
        refused(button, "请输入正确的手机号");
        // Ten digits are still refused; the eleven-digit number on the next line passes.
        type(register, R.id.edit_phone, "1370000000");
        refused(button, "请输入正确的手机号");
        type(register, R.id.edit_phone, "13700000009");
        refused(button, "请先获取验证码");
        sendCode(register, "13700000009");
        refused(button, "验证码不能为空");
        fillPasswords(register, "000000", "", "");
        refused(button, "密码不能为空");
        // Five characters fail the length rule; six characters pass it.
        fillPasswords(register, "000000", "12345", "12345");
        refused(button, "密码长度不能少于6位");
        fillPasswords(register, "000000", "123456", "1234567");
        refused(button, "两次密码输入不一致");
        // Picks a code that surely differs from the one issued. If the backend issued "000000",
        // "111111" is sent instead, so the refusal always comes from the backend's code check.
        fillPasswords(register, "000000".equals(BackendServer.lastSmsCode("13700000009")) ? "111111" : "000000", "123456", "123456");
        refused(button, "验证码错误");
        // A refused registration stores no buyer.
        assertNull(SPUser.getUserInfo());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = loginScreen(R.id.ll_buyer);
        tap(login.findViewById(R.id.tv_forgetPwd));
        ForgetPsdActivity forget = launch(ForgetPsdActivity.class, nextStarted());
        // The reset screen uses the same phone, code and password ids as the register screen, so
        // the shared helpers work on both.
        sendCode(forget, BUYER);
        fillPasswords(forget, BackendServer.lastSmsCode(BUYER), "654321", "654321");
        tap(forget.findViewById(R.id.btn_register));
        waitForToast("密码重置成功");
        // The reset screen finishes itself, and the login screen opened before it is used again.
        assertTrue(forget.isFinishing());
        // After the reset the old password is refused and the new one logs in.
        enter(login, BUYER, "123456");
        waitForToast("密码错误");
        enter(login, BUYER, "654321");
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void sellerRegistersThroughTheWizard() throws Exception {
        tap(loginScreen(R.id.ll_seller).findViewById(R.id.tv_register));
        // The seller's register link opens the first wizard step, not the plain register screen.
        BaseInformationActivity base = launch(BaseInformationActivity.class, nextStarted());
        View next = base.findViewById(R.id.btn_next);
        // Each refusal names the next field that the next button checks, top to bottom.
        refused(next, "请输入公司名称");
        type(base, R.id.et_company, "杭州测试钢构有限公司");
        refused(next, "请输入法定代表人");
        type(base, R.id.et_legalName, "王五");
        refused(next, "请选择公司类型");
        tap(base.findViewById(R.id.tv_compType));
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        ((WheelView) wheelDialog.findViewById(R.id.wv)).setCurrentItem(2);
        tap(wheelDialog.findViewById(R.id.btnSubmit));
        refused(next, "请输入公司注册资金");
        type(base, R.id.et_compRegistMoney, "500");
        refused(next, "请选择成立日期");
        // The picker takes the calendar month, so 2015, 3, 2 reaches the backend as "2015-03-02".
        pickDate(base.findViewById(R.id.tv_compRegistDate), 2015, 3, 2);
        refused(next, "请输入营业执照有效期");
        // The license date keeps the picker's starting date. Its shown text is kept for the
        // comparison below, so the test does not depend on which date that is.
        pickDate(base.findViewById(R.id.tv_compLicenseDate), 0, 0, 0);
        String licenseDate = text(base, R.id.tv_compLicenseDate);
        refused(next, "请选择地区");
        pickRegion(base.findViewById(R.id.tv_addrs), "浙江省", "杭州市", "西湖区");
        // The region text joins the three names with no separator.
        assertEquals("浙江省杭州市西湖区", text(base, R.id.tv_addrs));
        refused(next, "请输入详细地址");
        type(base, R.id.et_compAddress, "文三路1号");
        refused(next, "请输入公司经营范围");
        type(base, R.id.et_businessScope, "钢构件");
        refused(next, "请输入统一社会信用代码");
        type(base, R.id.et_creditCode, "91330106000000009X");
        refused(next, "请输入登记机关");
        type(base, R.id.et_registOffice, "杭州市西湖区市场监督管理局");
        // All three photo slots are filled before moving on; the refusal names only the first.
        refused(next, "请上传营业执照");
        pickPhoto(base, R.id.fr_yyzz);
        pickPhoto(base, R.id.fr_swdj);
        pickPhoto(base, R.id.fr_code);
        tap(next);

        // The second step checks phone, fax, authorised person and end date, in that order.
        CompanySummaryActivity summary = launch(CompanySummaryActivity.class, nextStarted());
        View submit = summary.findViewById(R.id.btn_submit);
        refused(submit, "请输入公司电话");
        type(summary, R.id.et_phone, "0571-88880001");
        refused(submit, "请输入公司传真");
        type(summary, R.id.et_fax, "0571-88880002");
        refused(submit, "请输入法定授权人");
        type(summary, R.id.et_auth_person, "王五");
        refused(submit, "请输入授权截止日期");
        pickDate(summary.findViewById(R.id.tv_time), 2025, 6, 15);
        tap(submit);
        // The contact and bank steps are filled without any refusal checks.
        ContactInformationActivity contact = launch(ContactInformationActivity.class, nextStarted());
        type(contact, R.id.et_name, "赵六");
        type(contact, R.id.et_email, "zhao@steel.example");
        type(contact, R.id.et_tel, "13700000010");
        // Choosing this radio button is stored as linkSex "1".
        contact.findViewById(R.id.rd_man).performClick();
        tap(contact.findViewById(R.id.btn_nexts));
        BankInformationActivity bank = launch(BankInformationActivity.class, nextStarted());
        type(bank, R.id.et_bank, "中国银行杭州分行");
        type(bank, R.id.et_bankcode, "6217000000000000009");
        tap(bank.findViewById(R.id.btn_reg));
        // The wizard ends on the register screen, which creates the seller account and carries the
        // company data entered above.
        RegisterActivity register = launch(RegisterActivity.class, nextStarted());
        String phone = "13700000011";
        sendCode(register, phone);
        fillPasswords(register, BackendServer.lastSmsCode(phone), "123456", "123456");
        tap(register.findViewById(R.id.btn_register));
        waitForToast("注册成功");
        assertEquals(SellerHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(phone, SPSellerUser.getUserInfo().getPhone());

        // The stored seller's token opens the backend session used by sellerInfo.
        JsonObject company = sellerInfo(SPSellerUser.getUserInfo().getToken());
        assertEquals("0", company.get("isCheck").getAsString());
        assertEquals(2, company.get("compType").getAsInt());
        assertEquals("2015-03-02", company.get("compRegistDate").getAsString());
        assertEquals(licenseDate, company.get("compLicenseDate").getAsString());
        // The region picked by name is stored by the backend as an area code.
        assertEquals("330106", company.get("area").getAsString());
        // The stored address is the region names followed by the detail address.
        assertEquals("浙江省杭州市西湖区文三路1号", company.get("compAddress").getAsString());
        // A non-empty third license URL shows that the last photo upload reached the backend.
        assertFalse(company.get("license3Url").getAsString().isEmpty());
        assertEquals("2025-06-15", company.get("authEndDate").getAsString());
        assertEquals("1", company.get("linkSex").getAsString());
        assertEquals("6217000000000000009", company.get("bankCode").getAsString());
    }

    @Test
    public void failedSellerRecertifiesWithTheFieldsEntered() throws Exception {
        // This seller has a failed certification. The home screen loads it asynchronously and only
        // then shows the recertify link.
        SellerHomeActivity home = launch(SellerHomeActivity.class, login(R.id.ll_seller, SELLER_FAILED));
        TextView again = home.findViewById(R.id.tv_register);
        waitUntil(() -> again.getVisibility() == View.VISIBLE);
        tap(again);
        BaseInformationActivity base = launch(BaseInformationActivity.class, nextStarted());
        // The first step fills its fields from the backend, so the test waits for the company name
        // before reading the others.
        waitUntil(() -> "宁波示例五金有限公司".equals(text(base, R.id.et_company)));
        assertEquals("示例工业园3号", text(base, R.id.et_compAddress));
        // Photos are not filled in from the stored company, so the license upload is asked for
        // again. One photo is enough to pass this step here.
        refused(base.findViewById(R.id.btn_next), "请上传营业执照");
        pickPhoto(base, R.id.fr_yyzz);
        tap(base.findViewById(R.id.btn_next));
        CompanySummaryActivity summary = launch(CompanySummaryActivity.class, nextStarted());
        // The second step also starts from stored values; the test overwrites them with new ones.
        assertEquals("0574-87770003", text(summary, R.id.et_phone));
        type(summary, R.id.et_phone, "0574-11110001");
        type(summary, R.id.et_fax, "0574-11110002");
        type(summary, R.id.et_auth_person, "陈强");
        pickDate(summary.findViewById(R.id.tv_time), 2025, 6, 15);
        tap(summary.findViewById(R.id.btn_submit));
        ContactInformationActivity contact = launch(ContactInformationActivity.class, nextStarted());
        // Contact and bank steps are passed with the values they show.
        tap(contact.findViewById(R.id.btn_nexts));
        BankInformationActivity bank = launch(BankInformationActivity.class, nextStarted());
        tap(bank.findViewById(R.id.btn_reg));
        // Recertification ends without the register screen. It starts a new seller home and
        // finishes the old one.
        waitForToast("提交认证成功");
        assertEquals(SellerHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());

        JsonObject company = sellerInfo(SPSellerUser.getUserInfo().getToken());
        assertEquals("0", company.get("isCheck").getAsString());
        assertEquals("0574-11110001", company.get("compTel").getAsString());
        assertEquals("0574-11110002", company.get("compFax").getAsString());
        assertEquals("陈强", company.get("authName").getAsString());
        assertEquals("2025-06-15", company.get("authEndDate").getAsString());
        // Fields left untouched keep their stored values: type, area name, address and bank.
        assertEquals(2, company.get("compType").getAsInt());
        assertEquals("海曙区", company.get("areaName").getAsString());
        assertEquals("浙江省宁波市海曙区示例工业园3号", company.get("compAddress").getAsString());
        assertEquals("中国银行宁波鄞州支行", company.get("bank").getAsString());
    }

    @Test
    public void companyIsShownReadOnlyFromCompleteInfo() {
        loginSeller();
        tap(launch(CompleteInfoActivity.class).findViewById(R.id.ll_change_transaction));
        Intent intent = nextStarted();
        // The int extra "type" of 1 opens the first wizard step as a view of the stored company.
        assertEquals(1, intent.getIntExtra("type", -1));
        BaseInformationActivity base = launch(BaseInformationActivity.class, intent);
        waitUntil(() -> !text(base, R.id.et_company).isEmpty());
        assertFalse(base.findViewById(R.id.et_company).isEnabled());
        assertEquals(View.GONE, base.findViewById(R.id.fl_commit).getVisibility());
        // performClick returns false when the view has no click listener, so the company-type
        // picker cannot be opened in this mode.
        assertFalse(base.findViewById(R.id.tv_compType).performClick());
        // The seller's stored invoice types are "0,1": both boxes are ticked.
        assertTrue(((CheckBox) base.findViewById(R.id.cb_pt)).isChecked() && ((CheckBox) base.findViewById(R.id.cb_zy)).isChecked());
    }

    @Test
    public void logoutAndAnExpiredSessionGoBackToWelcome() throws Exception {
        // Logging out from settings starts the welcome screen and clears the stored buyer.
        launch(MainAct.class, loginBuyer());
        tap(launch(SettingActivity.class).findViewById(R.id.tv_log_out));
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(SPUser.getUserInfo());

        SellerHomeActivity home = launch(SellerHomeActivity.class, loginSeller());
        // The seller logs out from its home, which finishes itself and clears the stored seller.
        tap(home.findViewById(R.id.ll_login_out));
        assertTrue(home.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(SPSellerUser.getUserInfo());

        loginSeller();
        // Restarting the backend on the same port leaves the device holding a seller token that no
        // longer opens a session.
        BackendServer.stop();
        BackendServer.start(8089);
        // With a seller still stored, the welcome screen goes straight to seller home without
        // asking for a login.
        tap(launch(WelcomeActivity.class).findViewById(R.id.ll_seller));
        Intent stored = nextStarted();
        assertEquals(SellerHomeActivity.class.getName(), stored.getComponent().getClassName());
        // Clears the recorded toasts so the count below covers only the home screen's failed
        // requests.
        ShadowToast.reset();
        launch(SellerHomeActivity.class, stored);
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both of the home's requests met the 401: one welcome screen, whose choice asks for the
        // login again.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        // After the single welcome screen, nothing else has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(launch(WelcomeActivity.class).findViewById(R.id.ll_seller));
        // Choosing seller again now leads to login, because the expired session cleared the stored
        // seller.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(SellerHomeActivity.class.getName(), loginSeller().getComponent().getClassName());
    }

    private static LoginActivity loginScreen(int role) {
        // Taps the role tile on a fresh welcome screen and runs the login activity it starts.
        tap(launch(WelcomeActivity.class).findViewById(role));
        return launch(LoginActivity.class, nextStarted());
    }

    private static void enter(LoginActivity login, String phone, String password) {
        // Clears the toasts recorded so far, so a toast check after this attempt sees only toasts
        // from this attempt.
        ShadowToast.reset();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        tap(login.findViewById(R.id.btn_login));
    }

    private static TextView sendCode(Activity screen, String phone) {
        type(screen, R.id.edit_phone, phone);
        TextView send = screen.findViewById(R.id.tv_send);
        tap(send);
        waitForToast("发送成功");
        // While the code is on its way, the send button shows a seconds countdown such as "60s"
        // and is disabled.
        assertTrue(send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());
        return send;
    }

    /**
     * The register and reset screens use the same ids for code and both password fields.
     */
    private static void fillPasswords(Activity screen, String code, String password, String again) {
        type(screen, R.id.edit_code, code);
        type(screen, R.id.edit_pwd, password);
        type(screen, R.id.edit_pwd2, again);
    }

    /** Opens the date picker from this view, turns its wheels to the date (year 0 keeps the wheels) and confirms. */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (year > 0) {
            ((NumberPicker) picker.findViewById(R.id.year)).setValue(year);
            ((NumberPicker) picker.findViewById(R.id.month)).setValue(month);
            ((NumberPicker) picker.findViewById(R.id.day)).setValue(day);
        }
        // The finish button confirms the date the wheels show, whether or not they were turned.
        tap(picker.findViewById(R.id.tv_finish));
    }

    /** Taps a photo slot and answers the system picker it opens with a picture file, then waits for the upload. */
    private static void pickPhoto(Activity screen, int slot) throws Exception {
        tap(screen.findViewById(slot));
        // The slot must have started a content picker for a result. pickPicture answers that
        // request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).peekNextStartedActivityForResult().intent.getAction());
        pickPicture(screen);
        // The loading dialog is taken right after the answer, and its closing marks the end of the
        // upload.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
    }

    /** The seller's company as the backend holds it, asked for with this token. */
    private static JsonObject sellerInfo(String token) throws Exception {
        // The request bypasses the app: it posts an empty JSON object with the token header to the
        // backend on port 8089.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8089/api/seller/app/getSellerInfo.ns").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("token", token);
        // setDoOutput is needed before HttpURLConnection lets a request body be written.
        http.setDoOutput(true);
        http.getOutputStream().write("{}".getBytes());
        // Reading the input stream sends the request and waits for the reply, which is parsed as
        // UTF-8 JSON.
        JsonObject reply = new JsonParser().parse(new InputStreamReader(http.getInputStream(), "UTF-8")).getAsJsonObject();
        // The reply must carry code "200" as text; only its data object is returned.
        assertEquals("200", reply.get("code").getAsString());
        return reply.getAsJsonObject("data");
    }
}
