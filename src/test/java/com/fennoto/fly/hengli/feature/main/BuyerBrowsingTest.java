/*
 * Robolectric tests that drive the buyer's main shell (MainAct), its home, news and
 * getting-started tabs, and the seller list against a local backend. The public static helpers
 * here are also imported by other test classes. row scrolls a list and returns a laid-out row, and
 * rows counts the adapter's data. started names the target class of an intent, pull fires a
 * refresh, and tab switches the shell's tab and drains the main looper. fragment finds a shell
 * fragment by type, and follow hands a link to a WebView's client. The news test stops the shared
 * BackendServer and starts it again on port 8089, so later steps and tests depend on that restart.
 */
package com.fennoto.fly.hengli.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.MainAct;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.h5.BaseH5Fragment;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.home.EnquiryPriceActivity;
import com.fennoto.fly.hengli.feature.home.SellerListActivity;
import com.fennoto.fly.hengli.feature.main.fragment.HomeFragment;
import com.fennoto.fly.hengli.feature.main.fragment.InformationFragment;
import com.fennoto.fly.hengli.feature.mine.order.MyEnquiryPriceActivity;
import com.kennyc.view.MultiStateView;
import com.peldevo.baselib.bean.SPUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

/** B1 to B4 and B6: the buyer's main shell, home, news, getting-started tab and seller list. */
public class BuyerBrowsingTest extends AppTestBase {

    /** The view of row i of a list, laid out. */
    public static View row(RecyclerView list, int i) {
        // Scrolling first makes the RecyclerView create a holder for position i.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the wait must come before the dereference below.
        list.scrollToPosition(i);
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        // The second lookup cannot return null here, because the wait only ends once it is
        // non-null.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Counts the adapter's data list rather than getItemCount, which for this adapter type can
     * also count extra views at the ends of the list. It throws if the adapter is not a
     * BaseQuickAdapter, or if its data list is still null.
     */
    public static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Works only for explicit intents, since getComponent is null for implicit ones; the dial
     * intents below are checked through getAction and getDataString instead.
     */
    public static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Pulls the list down as a user would. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reaches the support SwipeRefreshLayout's private listener field by reflection and calls
        // onRefresh directly, so no gesture or animation is involved; if the field is absent or no
        // listener is set, this throws.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    /** Chooses a tab of the main shell. */
    public static void tab(MainAct main, int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        // Draining the main looper lets the fragment transaction triggered by the checked change
        // finish before the caller looks up the tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shell's fragment of this type. */
    public static <F extends Fragment> F fragment(MainAct main, Class<F> type) {
        // Returns the first fragment of the type in the manager's list order; if there is none,
        // the AssertionError carries the class name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Reached only when no fragment of the requested type is attached to the shell.
        throw new AssertionError(type.getName());
    }

    /** Follows a link in the page as the WebView does. */
    public static void follow(WebView web, String url) {
        // Calls the client's shouldOverrideUrlLoading directly and ignores its result; callers
        // then check whether an activity was started or the URL was loaded into the WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void homePageShowsFiguresGoldSellersServiceDialAndShortcuts() {
        MainAct main = launch(MainAct.class, loginBuyer());
        RecyclerView home = main.findViewById(R.id.rv_content);
        // The home list has three rows: the banner with the shortcuts at 0, the figures at 1 and
        // the gold sellers at 2.
        waitUntil(() -> home.getAdapter().getItemCount() == 3);
        assertEquals("0", text(row(home, 1), R.id.tv_mj_count));
        // The gold sellers are a RecyclerView nested inside row 2, so the same row helper also
        // lays out its inner rows.
        RecyclerView gold = row(home, 2).findViewById(R.id.rv_list);
        assertEquals(3, gold.getAdapter().getItemCount());
        View best = row(gold, 0);
        assertEquals("杭州示例钢构件有限公司", text(best, R.id.tv_name));
        assertEquals("5.0分", text(best, R.id.tv_score));
        tap(best);
        Intent seller = nextStarted();
        assertEquals(SellerDetailsH5Activity.class.getName(), started(seller));
        // The regex needs seller id 2 and a token of at least one character after token=.
        assertTrue(seller.getStringExtra("KEY_URL").matches(".*seller_info\\.html\\?id=2&token=.+"));

        View banner = row(home, 0);
        tap(banner.findViewById(R.id.ll_kefu));
        // The dialog's fields are read through its window's decor view, because text takes a View.
        assertEquals("400-800-0000", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_kefu_tel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_kefu_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
        tap(banner.findViewById(R.id.iv_shop_store));
        assertEquals(SellerListActivity.class.getName(), started(nextStarted()));
        tap(banner.findViewById(R.id.ll_xjd));
        assertEquals(MyEnquiryPriceActivity.class.getName(), started(nextStarted()));
        // A guest's 立即询价 opens the form, with the hint to get certified.
        SPUser.logout();
        tap(banner.findViewById(R.id.ll_enquiry));
        // The started intent is launched so the form's certification hint can be checked on the
        // guest's screen.
        assertEquals(View.VISIBLE, launch(EnquiryPriceActivity.class, nextStarted()).findViewById(R.id.ll_hint).getVisibility());
    }

    @Test
    public void newsTabsPageByTenRefreshShowErrorsAndOpenArticles() throws Exception {
        MainAct main = launch(MainAct.class);
        tab(main, R.id.rb_information);
        List<Fragment> tabs = fragment(main, InformationFragment.class).getChildFragmentManager().getFragments();
        // The news tab holds three child fragments; index 0 is the knowledge list and index 2 is
        // the platform notices.
        assertEquals(3, tabs.size());
        RecyclerView knowledge = tabs.get(0).getView().findViewById(R.id.rv_content);
        RecyclerView notices = tabs.get(2).getView().findViewById(R.id.rv_content);
        // 平台公告 has 11 notices: a first page of 10, then one more on scrolling to the end.
        waitUntil(() -> rows(notices) == 10 && rows(knowledge) == 2);
        assertEquals("激光切割与等离子切割的区别", text(row(knowledge, 1), com.peldevo.baselib.R.id.tv_content));
        // Asks for position 10, one past the first page's ten rows, which scrolls the notices to
        // their end.
        row(notices, 10);
        waitUntil(() -> rows(notices) == 11);
        row(notices, 0);
        pull(tabs.get(2).getView().findViewById(R.id.swipe_refresh));
        // A pull reloads from page 1, so the 11 rows drop back to the first page's 10.
        waitUntil(() -> rows(notices) == 10);
        tap(row(notices, 0));
        Intent article = nextStarted();
        assertEquals(BaseH5Activity.class.getName(), started(article));
        // The first notice links to the article page for id 711.
        assertTrue(article.getStringExtra(BaseH5Activity.KEY_URL).endsWith("plat_detail.html?id=711"));

        // With the server gone the tab shows its error view; a tap on it loads page 1 again.
        BackendServer.stop();
        MultiStateView state = tabs.get(0).getView().findViewById(R.id.multiStateView);
        pull(tabs.get(0).getView().findViewById(R.id.swipe_refresh));
        waitUntil(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        // Port 8089 is the one the app's file URLs point at elsewhere in these tests.
        BackendServer.start(8089);
        tap(state.getView(MultiStateView.VIEW_STATE_ERROR));
        // A tap on the error view alone triggers the reload; the test makes no further pull here.
        waitUntil(() -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT && rows(knowledge) == 2);
    }

    @Test
    public void rotationKeepsOneFragmentPerTab() {
        // Built with Robolectric directly rather than launch, so the controller can recreate the
        // activity afterwards.
        ActivityController<MainAct> shell = Robolectric.buildActivity(MainAct.class).setup();
        tab(shell.get(), R.id.rb_information);
        // recreate runs the activity through a configuration change; the fragment manager restores
        // its fragments, and the counts below check that the shell does not add a second copy on
        // top of them.
        MainAct main = shell.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0, news = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) homes++;
            if (f instanceof InformationFragment) news++;
        }
        assertEquals(1, homes);
        assertEquals(1, news);
        // The tab chosen before rotation is still the one shown, with the home fragment hidden
        // rather than removed.
        assertTrue(fragment(main, InformationFragment.class).isVisible());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
    }

    @Test
    public void gettingStartedTabLoadsItsPageAndPayInfoLinksOpenTheReceipt() {
        MainAct main = launch(MainAct.class);
        tab(main, R.id.rb_rumen);
        WebView web = fragment(main, BaseH5Fragment.class).getView().findViewById(R.id.webView);
        // The getting-started tab's fragment loads the single page with id 2 as soon as the tab is
        // chosen.
        assertEquals("https://www.portal.example/h5/single.html?id=2", shadowOf(web).getLastLoadedUrl());
        // A payinfo link opens the receipt screen: its query values id=304 and type=1 arrive as
        // the extras "304" and "1".
        follow(web, "https://www.portal.example/h5/payinfo.html?id=304&type=1");
        Intent receipt = nextStarted();
        assertEquals("304", receipt.getStringExtra("KEY_ORDER_ID"));
        assertEquals("1", receipt.getStringExtra("KEY_TYPED"));
        // Other links stay inside the WebView and become its last loaded URL.
        follow(web, "https://www.portal.example/h5/single.html?id=5");
        assertEquals("https://www.portal.example/h5/single.html?id=5", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sellerListOpensTheSellerPage() {
        // Only the login's side effect is used; the seller list is launched without the returned
        // value.
        loginBuyer();
        SellerListActivity sellers = launch(SellerListActivity.class);
        RecyclerView list = sellers.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 3);
        View row = row(list, 2);
        tap(row);
        Intent page = nextStarted();
        assertEquals(SellerDetailsH5Activity.class.getName(), started(page));
        // The id is matched as any number, since which seller ends up at row 2 is not fixed by
        // this test.
        assertTrue(page.getStringExtra("KEY_URL").matches(".*seller_info\\.html\\?id=\\d+&token=.+"));
    }
}
