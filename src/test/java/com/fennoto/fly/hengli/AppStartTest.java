/*
 * Checks several things in turn. The App class is the application, and logging in as the seed
 * buyer sets the push alias. A LOGIN_AGAIN event finishes the home screen and opens the welcome
 * screen. The welcome screen's buyer, seller and guest choices open login with the matching role
 * type, set the seller flag, or open the home screen and finish.
 */
package com.fennoto.fly.hengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fennoto.fly.hengli.feature.MainAct;
import com.fennoto.fly.hengli.feature.account.LoginActivity;
import com.fennoto.fly.hengli.feature.account.WelcomeActivity;
import com.peldevo.baselib.base.BaseLibApp;
import com.peldevo.baselib.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** P1 and A1: the app's start and the welcome screen's choices. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsAndSetsThePushAliasOnLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("钢易通", App.getStringText(R.string.app_name));
        loginBuyer();
        // The alias is the phone number the buyer logged in with.
        assertEquals(BUYER, JPushInterface.getAlias());
    }

    @Test
    public void loginAgainClosesEveryScreenAndOpensWelcome() {
        MainAct main = launch(MainAct.class, loginBuyer());
        // nextStarted then waits for the welcome screen this event opens.
        EventBus.getDefault().post(new MessageEvent("LOGIN_AGAIN"));
        assertTrue(main.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The refused login is forgotten: 我是买家 asks for it again.
        tap(launch(WelcomeActivity.class).findViewById(R.id.ll_buyer));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void welcomeOffersBuyerSellerAndGuest() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Each nextStarted consumes one started intent, so the three choices are checked in order
        // on the same screen.
        tap(welcome.findViewById(R.id.ll_buyer));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("TYPE_BUYYER", login.getStringExtra("KEY_TYPE"));
        // isSellerUser is reset to false before each test, so this shows the buyer choice leaves
        // it false.
        assertFalse(BaseLibApp.isSellerUser);

        tap(welcome.findViewById(R.id.ll_seller));
        assertEquals("TYPE_SELLER", nextStarted().getStringExtra("KEY_TYPE"));
        // The seller choice sets the flag before login, as well as passing TYPE_SELLER.
        assertTrue(BaseLibApp.isSellerUser);

        tap(welcome.findViewById(R.id.tv_to_main));
        assertEquals(MainAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
