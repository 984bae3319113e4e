/*
 * Drives the app's own screens under Robolectric for the end-to-end tests. login walks the phone
 * and code screens until the app's user matches the phone. Nearly every step relies on waitUntil,
 * which alternates draining the main looper with real sleeps so replies arriving in real time get
 * handled. follow turns an activity's last started intent into a live activity, and screenText,
 * clickText and savePng read, click or render a screen's view tree.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensadex.haha.activity.other.InputCodeActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.util.SaveInfo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the app under Robolectric: starts the server stand-in, runs the main
 * looper while replies come in, follows the activities a screen starts, reads and draws screens.
 */
public final class Host {

    private Host() {
    }

    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Logs in through the app's own screens: the phone number, then the code that the server
     * stand-in sent. Returns the code screen (a new user's next screen is PerfectInfoActivity).
     */
    public static InputCodeActivity login(String phone) throws Exception {
        // Clearing the saved user means an earlier login can't satisfy the final wait, which also
        // checks the phone. Tests can therefore switch users by calling login again.
        SaveInfo.clearUserInfo();
        InputPhoneActivity phoneScreen = start(InputPhoneActivity.class, null);
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText(phone);
        phoneScreen.findViewById(R.id.btn_next).performClick();
        InputCodeActivity codeScreen = (InputCodeActivity) follow(phoneScreen);
        waitUntil("the SMS code", () -> StubServer.lastCode(phone) != null);
        // The code view's second child is the field that takes the code. No button is pressed, so
        // setting its text alone must start the login that the next wait watches for.
        FrameLayout codeView = codeScreen.findViewById(R.id.code_view);
        ((EditText) codeView.getChildAt(1)).setText(StubServer.lastCode(phone));
        waitUntil("login", () -> MainApplication.app.isLogin() && phone.equals(MainApplication.app.getUserInfo().getMtel()));
        return codeScreen;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // This is a wall-clock limit: idle() doesn't move the looper's clock, so only real time
        // bounds the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before the first check lets queued callbacks run, so an already reachable
            // condition passes without sleeping. LiveTest.click uses an always-true condition to
            // get just this single idle.
            shadowOf(getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** The list's row at the position, once laid out: rows come on a later frame, so the clock runs on. */
    public static View row(RecyclerView list, int position) throws Exception {
        waitUntil("row " + position, () -> {
            // idle() runs only what is due now. Advancing the clock 20 ms per poll lets the frame
            // that lays out rows come due.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife drops a second click in the same frame). */
    public static void tap(View view) {
        view.performClick();
        // Running the click's posted work puts the next tap in a later frame and makes the click's
        // effects visible to the caller.
        shadowOf(getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one asked to start last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so the same start can't be
        // followed twice.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        // The class is loaded by name from the intent's component, and the intent is passed on so
        // the new activity sees its extras.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(type, next);
    }

    /** The texts that the screen shows, in layout order. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the clickable view that holds the shown text (a list row, a menu entry). */
    public static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            // Climbs from the matching label through its parents and clicks the first one with a
            // listener, so a row's text reaches the row. If no ancestor listens, the search goes
            // on and may return false, which makes waitUntil callers try again.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every non-empty text ends with a newline, so callers can match adjacent lines
            // together, as OrderTest does on the express screen.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that isn't laid out yet still
        // gives a 1x1 image rather than an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
