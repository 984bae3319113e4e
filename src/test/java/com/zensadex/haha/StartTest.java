/*
 * Covers the app's launch paths. A first run goes from splash through the guide to the tab screen
 * with a filled market. A later run opens MainActivity after the splash countdown. A logout
 * broadcast resets the Mine header. Each test drives the main looper itself, so delays such as the
 * countdown are passed by idling for set durations rather than by waiting in real time.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.other.GuidessActivity;
import com.zensadex.haha.activity.other.SplashActivity;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.SaveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void firstRunShowsTheGuideThenTheTabsWithTheMarketFilled() throws Exception {
        // Starting from the splash screen, the first followed screen must be the guide.
        Activity guide = Host.follow(Host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
        assertTrue(guide instanceof GuidessActivity);
        Host.tap(guide.findViewById(R.id.iv_guide));
        MainActivity main = (MainActivity) Host.follow(guide);
        RecyclerView goods = main.findViewById(R.id.lv_good);
        // The market list is loaded from the server. Waiting on the adapter count for the four
        // fixture goods avoids reading the screen before they arrive.
        Host.waitUntil("the market list", () -> goods.getAdapter().getItemCount() == 4);
        // A further 100 ms lets the bound rows lay out, so their text is part of screenText.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Host.screenText(main).contains("纯棉T恤"));

        ViewPager pager = main.findViewById(R.id.view_pager);
        // The tabs are tapped in this order so each one moves the pager away from its current
        // page. With (i + 1) % 4, layout_tab2 expects page 1, layout_tab4 page 2, layout_tab5 page
        // 3 and layout_tab1 page 0.
        int[] tabs = {R.id.layout_tab2, R.id.layout_tab4, R.id.layout_tab5, R.id.layout_tab1};
        for (int i = 0; i < tabs.length; i++) {
            Host.tap(main.findViewById(tabs[i]));
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
    }

    @Test
    public void laterRunsOpenMainAfterTheCountdown() throws Exception {
        // With is_user_guide_showed stored as false, the splash goes to MainActivity instead of
        // the guide.
        D.getInstance(RuntimeEnvironment.getApplication()).putBoolean("is_user_guide_showed", false);
        Activity splash = Host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Nothing is started after 5 seconds but MainActivity is after 6, so the countdown ends
        // after the fifth second and by the sixth.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutEmptiesTheMineTab() throws Exception {
        // This user's nickname in the fixture data is 小店店主, which the Mine header shows once the
        // user is loaded.
        Host.login("13800000001");
        MainActivity main = Host.start(MainActivity.class, null);
        TextView name = main.findViewById(R.id.tv_username);
        Host.waitUntil("the nickname", () -> name.getText().toString().equals("小店店主"));
        // The stored user is cleared before the logout broadcast, so the header's reload finds no
        // user and shows 未登录.
        SaveInfo.clearUserInfo();
        main.sendBroadcast(new Intent("com.zensadex.haha.ACTION_USER_LOGOUT"));
        Host.waitUntil("the logged-out header", () -> name.getText().toString().equals("未登录"));
    }
}
