/*
 * Drives the app from its launcher activity to MainActivity under Robolectric with native
 * graphics. It advances virtual time so each screen's timers fire, then follows whatever activity
 * that screen starts. Each screen goes through show, which prints its text and writes a numbered
 * PNG. The run ends once the main screen's market list has items.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.other.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a device would (README: "Start the app"): the launcher activity, its
 * timers, the activities it starts, up to MainActivity; prints each screen and saves PNGs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        Host.startServer();
        Activity screen = Host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        int step = 0;
        while (!(screen instanceof MainActivity)) {
            // Six seconds of virtual time lets the screen's delayed transitions run before the
            // test looks for a started activity.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            show(screen, step++);
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next == null) {
                // A screen that waits for a touch (the first-run guide) is tapped in its middle.
                View tapped = firstClickable(screen.getWindow().getDecorView());
                if (tapped != null) tapped.performClick();
                next = shadowOf(screen).peekNextStartedActivity();
                if (next == null) throw new AssertionError(screen.getClass().getSimpleName() + " went nowhere");
            }
            screen = Host.follow(screen);
        }
        RecyclerView market = screen.findViewById(R.id.lv_good);
        Host.waitUntil("the market list", () -> market.getAdapter().getItemCount() > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // step already points one past the last saved screen, so after screens 0 and 1 the main
        // screen is saved as 2-MainActivity.png.
        show(screen, step);
    }

    /**
     * Returns the view itself when it is clickable and has a listener; otherwise it searches the
     * children depth first in index order and returns null when the subtree has no such view.
     */
    private static View firstClickable(View view) {
        if (view.isClickable() && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void show(Activity screen, int step) throws Exception {
        System.out.println("=== " + screen.getClass().getSimpleName());
        System.out.print(Host.screenText(screen));
        // The step prefix keeps the files in the order the screens were visited.
        File png = new File("target/screens/" + step + "-" + screen.getClass().getSimpleName() + ".png");
        Host.savePng(screen, png);
        System.out.println("(saved " + png + ")");
    }
}
