package com.fennoto.fly.hengli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.fly.hengli.bean.SPUserInfo;
import com.fennoto.fly.hengli.feature.account.LoginActivity;
import com.fennoto.fly.hengli.feature.account.WelcomeActivity;
import com.peldevo.baselib.base.BaseLibApp;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.bean.SPUser;
import com.peldevo.baselib.bean.SPUtils;
import com.peldevo.baselib.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/backend), fresh from its seed
 * data for every test, with no stored user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seed accounts of stubs/backend/seed.json; every password is 123456. */
    protected static final String BUYER = "13800000001", SELLER = "13900000002", SELLER_FAILED = "13900000003";

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(8089);
        // The user allowed storage and camera when the app asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SPUtils.getInstance().clear();
        SPUserInfo.mUserInfoBean = null; // the profile cached in memory goes with the stored one
        SPUser.logout();
        SPSellerUser.logout();
        BaseLibApp.isSellerUser = false;
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clicks);
    }

    @After
    public void stopBackend() {
        AppManager.getAppManager().finishAllActivity();
        // The app ends with its test: neither its App nor its screens answer events of the next test's.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BackendServer.stop();
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** Logs in as the seed buyer through the welcome and login screens; returns the intent of the home it opens. */
    protected static Intent loginBuyer() {
        return login(R.id.ll_buyer, BUYER);
    }

    /** Logs in as the certified seed seller through the welcome and login screens. */
    protected static Intent loginSeller() {
        return login(R.id.ll_seller, SELLER);
    }

    protected static Intent login(int roleChoice, String phone) {
        tap(launch(WelcomeActivity.class).findViewById(roleChoice));
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.btn_login));
        return nextStarted();
    }

    /** Runs the main thread until the condition holds, letting replies from the backend arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The clock of the app's one-tap-a-second click filter: each tap comes a second after the last. */
    private static final TestScheduler clicks = new TestScheduler();

    /** Taps a view as a user would, then lets the main thread run. */
    protected static void tap(View view) {
        clicks.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView with this id below root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The next activity the app started (of any activity), waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the button and waits for the refusal it shows. */
    protected static void refused(View button, String message) {
        ShadowToast.reset();
        tap(button);
        waitForToast(message);
    }

    /** Answers the picture picker the screen opened for a result with a picture file, as the system picker would; returns the file. */
    protected static File pickPicture(Activity screen) throws Exception {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("pick", ".png");
        Files.copy(Paths.get("stubs/backend/offer.png"), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return png;
    }

    /** Taps the region field and picks province, city and district by name in the picker it opens. */
    protected static void pickRegion(View field, String... names) {
        tap(field);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_selector);
        for (String name : names) {
            for (int i = 0; i < regions.getCount(); i++) {
                if (name.equals(regions.getItemAtPosition(i))) regions.performItemClick(null, i, i);
            }
        }
    }
}
