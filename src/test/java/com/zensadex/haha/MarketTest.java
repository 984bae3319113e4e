/*
 * Tests the market tab and the screens it leads to against the server, which is started once for
 * the class. market logs a new user in, starts MainActivity and returns the MarketFragment's view
 * once its list holds four goods. pick opens a filter menu and clicks an entry in the popup it
 * shows, while first and resale read the list's first row. Each test uses its own phone numbers,
 * so one user's collects or resales reach another only through the server.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.market.GoodCommentActivity;
import com.zensadex.haha.activity.market.GoodDetailNewActivity;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.activity.store.PolishActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.fragment.MarketFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Market tab: goods list and its filter popups, a good's detail and collect, comments, another's store. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    /** Logs a new user in and opens the market tab; returns its view once the goods are listed. */
    static View market(String phone, MainActivity[] main) throws Exception {
        Host.login(phone);
        // Login leaves started intents queued on the application. Clearing them lets a later
        // Host.follow(main) get what the market screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The one-element array is an out parameter that hands the started MainActivity back to
        // callers that follow from it.
        main[0] = Host.start(MainActivity.class, null);
        View view = null;
        // If several MarketFragments are attached, the last one wins. If none is attached, view
        // stays null and the next line throws.
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) if (f instanceof MarketFragment) view = f.getView();
        RecyclerView list = view.findViewById(R.id.lv_good);
        // The adapter may be set later, hence the null check. Four is what the unfiltered list
        // holds.
        Host.waitUntil("the goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return view;
    }

    static void pick(View market, int menu, String entry) throws Exception {
        market.findViewById(menu).performClick();
        // Taken right after the menu click, the latest popup is the one that click opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // clickText runs inside the condition, so it retries until the popup's entries are laid
        // out and one whose whole trimmed text equals the entry is clicked.
        Host.waitUntil(entry, () -> Host.clickText(popup, entry));
    }

    /** The name shown on the list's first row. */
    static String first(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Returns an empty string while row 0 isn't laid out, so waits comparing names poll again
        // instead of failing.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_good_name)).getText().toString().trim();
    }

    @Test
    public void listIsSortedAndNarrowedByPlatformAndRewardFilters() throws Exception {
        View market = market("13900000131", new MainActivity[1]);
        RecyclerView list = market.findViewById(R.id.lv_good);
        Host.waitUntil("the top good first", () -> first(list).equals("纯棉T恤"));
        pick(market, R.id.layout_array, "酬劳从高到低");
        Host.waitUntil("the best reward first", () -> first(list).equals("手机支架"));
        assertEquals("酬劳从高到低", ((TextView) market.findViewById(R.id.tv_array)).getText().toString());
        pick(market, R.id.layout_sort, "淘宝");
        // 淘宝 narrows the list to one good. 实物酬劳 on top of that leaves none, which shows the
        // no-data view.
        Host.waitUntil("the Taobao goods", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("淘宝", ((TextView) market.findViewById(R.id.tv_flat)).getText().toString());
        pick(market, R.id.layout_choose, "实物酬劳");
        Host.waitUntil("no goods", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, market.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void detailShowsPicturesAndKeepsTheCollect() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View market = market("13900000132", main);
        assertTrue(Host.clickText(market, "纯棉T恤"));
        // clickText started the detail from MainActivity, so the detail is followed from main[0].
        GoodDetailNewActivity detail = (GoodDetailNewActivity) Host.follow(main[0]);
        Host.waitUntil("the detail", () -> Host.screenText(detail).contains("39.90"));
        assertTrue(Host.screenText(detail).contains("1/1"));
        // The banner's first child's first child is the picture that opens the preview.
        Host.tap(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        PreviewActivity preview = (PreviewActivity) Host.follow(detail);
        assertTrue(Host.screenText(preview).contains("第1张，共1张"));
        assertEquals("http://img.cdn.example/goods/2.png",
                preview.getSupportFragmentManager().getFragments().get(0).getArguments().getString("preview_url"));
        detail.findViewById(R.id.layout_collection).performClick();
        Host.waitUntil("collected", () -> Host.screenText(detail).contains("已收藏"));

        // A fresh detail screen for id 2 has to read the collect back from the server.
        Intent again = new Intent().putExtra("id", "2");
        GoodDetailNewActivity reopened = Host.start(GoodDetailNewActivity.class, again);
        Host.waitUntil("the detail again", () -> Host.screenText(reopened).contains("已收藏"));
        reopened.findViewById(R.id.layout_collection).performClick();
        Host.waitUntil("cancelled", () -> !Host.screenText(reopened).contains("已收藏"));
    }

    @Test
    public void commentsStorePageAndPolishedGood() throws Exception {
        Host.login("13900000133");
        // The comment screen takes a Good in the goods extra. Only the fields in this JSON are
        // set.
        Good good = new Gson().fromJson("{\"gid\":\"1\",\"gname\":\"蓝牙耳机\",\"gprice\":\"99.00\",\"score\":\"4.0\","
                + "\"imgs\":[{\"giimg\":\"http://img.cdn.example/goods/1.png\"}]}", Good.class);
        Activity comments = Host.start(GoodCommentActivity.class, new Intent().putExtra("goods", good));
        Host.waitUntil("the comments", () -> Host.screenText(comments).contains("音质清楚，续航够用"));
        assertTrue(Host.screenText(comments).contains("匿名用户"));
        // lv_picture appears only once a comment with pictures is bound, so it is waited for
        // before its first child is tapped.
        Host.waitUntil("the comment picture", () -> comments.findViewById(R.id.lv_picture) != null);
        Host.tap(((ViewGroup) comments.findViewById(R.id.lv_picture)).getChildAt(0));
        Activity picture = Host.follow(comments);
        assertTrue(Host.screenText(picture).contains("第1张，共1张"));

        Activity store = Host.start(StoreOtherActivity.class, new Intent().putExtra("mid", "10001").putExtra("sid", "1"));
        Host.waitUntil("the store goods", () -> Host.screenText(store).contains("蓝牙耳机"));
        // The other store's page lists 蓝牙耳机 but not 手机支架.
        assertFalse(Host.screenText(store).contains("手机支架"));
        store.findViewById(R.id.tv_collect_store).performClick();
        Host.waitUntil("the store liked", () -> Host.screenText(store).contains("已喜欢"));

        Activity polish = Host.start(PolishActivity.class, new Intent().putExtra("id", "2"));
        Host.waitUntil("the polished good", () -> Host.screenText(polish).contains("纯棉T恤"));
    }

    @Test
    public void aGoodResoldByTwoUsersShowsBothResalesOnReload() throws Exception {
        for (String phone : new String[]{"13900000134", "13900000135"}) {
            RecyclerView list = market(phone, new MainActivity[1]).findViewById(R.id.lv_good);
            String before = resale(list);
            // Host.row waits until row 0 is laid out, which market's adapter count check doesn't
            // ensure.
            Host.tap(Host.row(list, 0).findViewById(R.id.tv_resale));
            // Each user waits until the label differs from what it read before tapping.
            Host.waitUntil("the resale", () -> !before.equals(resale(list)));
        }
        // A third user's fresh list reads the count from the server: 转售2 after two resales.
        assertEquals("转售2", resale((RecyclerView) market("13900000136", new MainActivity[1]).findViewById(R.id.lv_good)));
    }

    /** What the list's first row shows under 转售. */
    private static String resale(RecyclerView list) throws Exception {
        return ((TextView) Host.row(list, 0).findViewById(R.id.tv_resale)).getText().toString();
    }
}
