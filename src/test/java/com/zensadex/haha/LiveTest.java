/*
 * Exercises a live broadcast end to end with two logins in one process. The broadcaster's
 * LiveActivity stays alive while a viewer logs in and watches, so each side's effects are checked
 * on the other's screen through Host.screenText. Dialogs are found through
 * ShadowDialog.getLatestDialog, so each lookup comes right after the click that opened that
 * dialog. The broadcast screens run timers, so their waits use runUntil, which advances the
 * looper's clock.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensadex.haha.activity.live.LiveActivity;
import com.zensadex.haha.activity.live.LivePlayActivity;
import com.zensadex.haha.activity.person.PersonCenterActivity;
import com.zensadex.haha.view.dialog.ChooseGood2Dialog;
import com.zensadex.haha.view.dialog.ChooseGood3Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A broadcast released with a title, cover and good, its good changed; a viewer comments and adds the good to the cart. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    /** Like Host.waitUntil, but the screens' clock runs too (the countdown, the 200 ms goods sheet). */
    private static void runUntil(String what, Callable<Boolean> condition) throws Exception {
        // Allows fifteen real seconds. The condition is checked before any idle, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Each round advances the looper's clock 50 ms and sleeps 50 ms of real time.
            // Clock-driven steps such as the countdown therefore progress about as fast as replies
            // arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void click(View view) throws Exception {
        view.performClick();
        // An always-true condition makes waitUntil idle the main looper once and return, which
        // runs whatever the click posted.
        Host.waitUntil("the click", () -> true);
    }

    private static void enter(EditText field, String text) {
        field.setText(text);
        // Only an Enter key-down is dispatched, after the text is set, so whatever the field does
        // on Enter sees the new text.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void releasedLiveIsWatchedCommentedAndItsGoodAddedToCart() throws Exception {
        Host.login("13800000001");
        LiveActivity live = Host.start(LiveActivity.class, null);
        ((EditText) live.findViewById(R.id.et_live_title)).setText("新品直播");
        click(live.findViewById(R.id.layout_choose_live_good));
        // This is the dialog opened by the click just above. Its goods list fills from the server,
        // hence the wait that follows.
        RecyclerView goods = ShadowDialog.getLatestDialog().findViewById(R.id.lv_good);
        Host.waitUntil("the shop's goods", () -> goods.getChildCount() > 0);
        click(goods.getChildAt(0));

        // The cover: the album gives a picture, the crop screen writes its output.
        click(live.findViewById(R.id.layout_upload_cover));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        // The album pick and then the crop come out as started intents, answered in that order
        // with receiveResult.
        Intent pick = shadowOf(live).getNextStartedActivity();
        File picture = new File(live.getCacheDir(), "picked.jpg");
        // The picked file is written first, so the Uri returned as the album's result points to an
        // existing file.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(live).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(live).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output is written at the path the crop intent names, before the crop's result
        // is delivered.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(live).receiveResult(crop, Activity.RESULT_OK, null);

        click(live.findViewById(R.id.btn_start_live));
        runUntil("the broadcast", () -> live.findViewById(R.id.layout_live_operation).isShown());

        // The broadcaster changes the good on show to another of the shop's goods.
        click(live.findViewById(R.id.iv_good));
        // Waits until the change dialog is the latest one and lists at least two goods, so index 1
        // exists.
        runUntil("the goods to change to", () -> ShadowDialog.getLatestDialog() instanceof ChooseGood2Dialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_good)).getChildCount() > 1);
        View other = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_good)).getChildAt(1);
        // The name is kept to check later that the viewer sees this good, not the one picked at
        // release.
        String otherName = ((TextView) other.findViewById(R.id.tv_good_name)).getText().toString();
        click(other);
        runUntil("the changed good", () -> "修改解说商品成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowDialog.getLatestDialog().dismiss();

        // The viewer logs in while the broadcaster's screen stays alive, so both sides can be
        // checked within one test.
        Host.login("13900000191");
        PersonCenterActivity person = Host.start(PersonCenterActivity.class, new Intent().putExtra("id", "10001"));
        click(person.findViewById(R.id.layout_live));
        // Fragment 1 of the person center holds the list that the live tab shows. Clicking
        // layout_live above switches to it.
        RecyclerView lives = (RecyclerView) person.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_video);
        Host.waitUntil("the live in the user's list", () -> lives.getChildCount() == 1);
        click(lives.getChildAt(0));
        Activity play = Host.follow(person);
        assertTrue(play instanceof LivePlayActivity);
        runUntil("the live playing", () -> Host.screenText(play).contains("人正在观看"));

        enter(play.findViewById(R.id.et_comment), "多少钱");
        // The comment the viewer sent is looked for on the broadcaster's screen, which runs in the
        // same process.
        runUntil("the comment at the broadcaster", () -> Host.screenText(live).contains("多少钱"));

        click(play.findViewById(R.id.iv_good));
        runUntil("the goods sheet", () -> ShadowDialog.getLatestDialog() instanceof ChooseGood3Dialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_good)).getChildCount() > 0);
        // The first tv_good_name found in the sheet must be the good the broadcaster switched to.
        assertEquals(otherName, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_good_name)).getText().toString());
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_good)).getChildAt(1).findViewById(R.id.tv_add_cart));
        runUntil("the cart", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        runUntil("the buyer at the broadcaster", () -> Host.screenText(live).contains("正在购买"));
    }

    @Test
    public void liveWithoutGoodIsNotReleased() throws Exception {
        Host.login("13800000001");
        LiveActivity live = Host.start(LiveActivity.class, null);
        ((EditText) live.findViewById(R.id.et_live_title)).setText("新品直播");
        click(live.findViewById(R.id.btn_start_live));
        assertEquals("请选择直播商品", ShadowToast.getTextOfLatestToast());
        // The pager stays on its first page, where the title was entered, so the broadcast never
        // started.
        assertEquals(0, live.getViewPager().getCurrentItem());
    }
}
