package com.fennoto.fly.hengli.feature.mine.contract;

import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.row;
import static com.fennoto.fly.hengli.feature.main.BuyerBrowsingTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennoto.fly.hengli.AppTestBase;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** B29: the contract screens no code starts, working when their intent is sent. */
public class ContractJobsTest extends AppTestBase {

    /** The list of page i of a contract list screen, once its first page has come. */
    static RecyclerView page(ViewPager pager, int i) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350)); // ContractFragments loads 350 ms after it shows
            View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            return v != null && (list[0] = v.findViewById(R.id.rv_content)).getAdapter().getItemCount() > 1;
        });
        return list[0];
    }

    /** The row of the contract of this order, by the end of its code. */
    static View contract(RecyclerView list, int orderId) {
        for (int i = 0; i < rows(list); i++) {
            if (text(row(list, i), R.id.tv_no).endsWith("" + orderId)) return row(list, i);
        }
        return null;
    }

    /** The 5-tab list pages by ten: 14 contracts come as 10, then 4 more, each once, with no stray toast. */
    @Test
    public void contractListPagesByTen() {
        loginBuyer();
        RecyclerView all = page(launch(MyContractActivity.class).findViewById(R.id.price_view_pager), 0);
        waitUntil(() -> rows(all) == 10);
        row(all, 10);
        waitUntil(() -> rows(all) >= 14);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, rows(all));
        assertEquals("登录成功", lastToast());
    }

    /** The seller signs on the sign screen; the buyer finds it on page 2 of the 6-tab list and signs through the PDF screen. */
    @Test
    public void signContracts() {
        loginSeller();
        Intent sign = new Intent(RuntimeEnvironment.getApplication(), SignContractActivity.class).putExtra("KEY_CONTRACT_ID", "301");
        SignContractActivity seller = launch(SignContractActivity.class, sign);
        tap(seller.findViewById(R.id.btn_submit));
        waitForToast("签订成功");
        assertEquals(true, seller.isFinishing());

        loginBuyer();
        RecyclerView all = page(launch(MyContractActivity2.class).findViewById(R.id.price_view_pager), 0);
        waitUntil(() -> rows(all) == 10);
        row(all, 10);
        waitUntil(() -> rows(all) == 14);

        assertEquals("买家未签订", text(contract(all, 301), R.id.tv_status));
        tap(contract(all, 301));
        Intent open = nextStarted();
        assertEquals("301", open.getStringExtra(BasePdfActivity.KEY_CONTRACT_ID));
        BasePdfActivity pdf = launch(BasePdfActivity.class, open);
        // The PDF is fetched on a thread of its own; it ends at the rendering, which Robolectric lacks.
        waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(s -> Arrays.toString(s).contains("PdfHelper")));
        tap(pdf.findViewById(R.id.btn_submit));
        waitForToast("签订成功");
        assertEquals(true, pdf.isFinishing());
        // The list starts again at page 1.
        waitUntil(() -> rows(all) == 10);
        row(all, 10);
        waitUntil(() -> rows(all) == 14);
        assertEquals("已签订", text(contract(all, 301), R.id.tv_status));
    }
}
