/*
 * Checks three ways into search results. The first is the market bar of MainActivity's
 * MarketFragment, through SearchActivity to SearchResultHomeActivity, a good's detail, its shop
 * and its video. The second is a typed search whose type is picked from a popup and leads to
 * SearchResultActivity. The third is a category in SortActivity whose results are re-sorted.
 * search is the shared step: it types a keyword, presses search and follows to the result screen.
 * All expected names come from the test server's fixture data.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.market.SortActivity;
import com.zensadex.haha.activity.other.VideoActivity;
import com.zensadex.haha.activity.other.SearchActivity;
import com.zensadex.haha.activity.other.SearchResultActivity;
import com.zensadex.haha.activity.other.SearchResultHomeActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.fragment.MarketFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the market bar (goods results), typed search (result tabs), and categories. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    /**
     * Returns null for an empty keyword without following, because that press only shows a toast
     * and starts no screen for Host.follow to take. The first idle pass lets the screen's pending
     * work run before the text is typed.
     */
    static Activity search(Activity screen, String keyword) throws Exception {
        Host.waitUntil("idle", () -> true);
        ((EditText) screen.findViewById(R.id.et_keyword)).setText(keyword);
        screen.findViewById(R.id.tv_search).performClick();
        return keyword.isEmpty() ? null : Host.follow(screen);
    }

    @Test
    public void marketSearchFindsTheGoodAndRefusesAnEmptyKeyword() throws Exception {
        Host.login("13900000134");
        // Clears started activities left in the queue, for example by login, so the follow below
        // takes the search screen opened by the bar.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = Host.start(MainActivity.class, null);
        // The search bar belongs to the MarketFragment's view rather than the activity layout, so
        // the fragments are scanned for it.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MarketFragment) f.getView().findViewById(R.id.layout_search).performClick();
        Activity search = Host.follow(main);
        // The hot words arrive from the server after the screen opens, so the search is not tried
        // until one of them shows.
        Host.waitUntil("the hot words", () -> Host.screenText(search).contains("收纳盒"));

        search(search, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // No queued start proves that the empty keyword opened nothing.
        assertNull(shadowOf(search).peekNextStartedActivity());

        Activity result = search(search, "耳机");
        assertTrue(result instanceof SearchResultHomeActivity);
        Host.waitUntil("the found good", () -> Host.screenText(result).contains("蓝牙耳机"));
        // The other fixture good must be missing, which shows the results were filtered by the
        // keyword and not simply listed.
        assertFalse(Host.screenText(result).contains("纯棉T恤"));

        // The found good's page plays the good's video from the banner's first slot.
        Host.waitUntil("the row", () -> Host.clickText(result.getWindow().getDecorView(), "蓝牙耳机"));
        Activity detail = Host.follow(result);
        assertTrue(detail instanceof GoodDetailActivity);
        Host.waitUntil("the good", () -> Host.screenText(detail).contains("蓝牙耳机"));
        // A shop's good leads to its shop.
        assertTrue(detail.findViewById(R.id.layout_store).isShown());
        Host.tap(detail.findViewById(R.id.layout_store));
        // Following the shop consumes its intent, and the detail screen stays usable for the
        // banner tap below.
        assertTrue(Host.follow(detail) instanceof StoreOtherActivity);
        // The banner's first child is its pager, and the pager's first child is the first slot
        // tapped for the video.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        Host.tap(pager.getChildAt(0));
        Activity video = Host.follow(detail);
        assertTrue(video instanceof VideoActivity);
        assertEquals("http://img.cdn.example/goods/1.mp4", shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void typedSearchShowsTheGoodsTab() throws Exception {
        // Extra type 1 opens the search screen in the mode that offers the type popup.
        Activity search = Host.start(SearchActivity.class, new Intent().putExtra("type", "1"));
        search.findViewById(R.id.tv_search_type).performClick();
        // Advancing the main looper 300 ms runs the delayed work queued by the click before the
        // popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The latest popup is the type chooser; layout_good switches the search to goods.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_good).performClick();
        Activity result = search(search, "收纳");
        assertTrue(result instanceof SearchResultActivity);
        Host.waitUntil("the goods tab", () -> Host.screenText(result).contains("桌面收纳盒"));
    }

    @Test
    public void categoryOpensItsResultsInTheChosenOrder() throws Exception {
        // The type extra search_home_guang makes a category pick start the home result screen.
        Activity sort = Host.start(SortActivity.class, new Intent().putExtra("type", "search_home_guang"));
        Host.waitUntil("the categories", () -> Host.clickText(sort.getWindow().getDecorView(), "耳机"));
        // The category's id travels as the gtcid extra. The result screen is then started with
        // that same intent so it loads that category.
        Intent next = shadowOf(sort).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("gtcid"));
        Activity result = Host.start(SearchResultHomeActivity.class, next);
        // The unit-price label shows only once goods rows are bound, so it marks the list as
        // loaded.
        Host.waitUntil("the goods", () -> Host.screenText(result).contains("单价："));
        RecyclerView list = result.findViewById(R.id.lv_good);
        // In the default order 纯棉T恤 is first. After picking 酬劳从低到高 from layout_array, 手机支架 must
        // move to the top.
        Host.waitUntil("the top good first", () -> MarketTest.first(list).equals("纯棉T恤"));
        MarketTest.pick(result.getWindow().getDecorView(), R.id.layout_array, "酬劳从低到高");
        Host.waitUntil("the lowest first", () -> MarketTest.first(list).equals("手机支架"));
    }
}
