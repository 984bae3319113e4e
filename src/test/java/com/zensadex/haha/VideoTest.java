/*
 * Robolectric tests for the video-goods home and its nearby screens: feed, like list with
 * swipe-to-delete, comments with reply and delete, flash-sale buying, search, short-video release
 * and drafts, recording, and the app update download. A new server is started before every test.
 * Tests that build activities through ActivityController destroy them at the end. The helpers
 * share Robolectric's latest-dialog and latest-toast state and the application's queues of started
 * activities and services. login and getNextStartedActivity empty these queues, and the tests read
 * the queues after each navigation. One test sets the stub.appversion system property only around
 * its second server start.
 */
package com.zensadex.haha;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.release.SVReleaseActivity;
import com.zensadex.haha.activity.shortvideo.BGMListActivity;
import com.zensadex.haha.activity.shortvideo.DraftActivity;
import com.zensadex.haha.activity.shortvideo.SVRecordActivity;
import com.zensadex.haha.activity.three.HomeVideoListActivity;
import com.zensadex.haha.activity.three.MyLikeListActivity;
import com.zensadex.haha.activity.three.SearchResultV3Activity;
import com.zensadex.haha.activity.three.VideoDetailActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.activity.three.view.CountDownDialog;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.util.DownloadService;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.dialog.CommentOperationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The video-goods home: feed, like, comment, flash-sale buy; a released short video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void server() throws Exception {
        // @Before runs before every test, so each test gets a newly started server.
        Host.startServer();
    }

    /** Logs in and forgets the screens that the login asked for. */
    private static void login(String phone) throws Exception {
        // The empty loop body is deliberate: each getNextStartedActivity call removes one queued
        // start until the queue returns null.
        Host.login(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static void click(View view) throws Exception {
        // Every tap is followed by a Host.waitUntil whose condition is already true.
        view.performClick();
        Host.waitUntil("the click", () -> true);
    }

    /** Taps 抢, "+" three times (the sheet allows two) and 立即抢购. */
    private static void buyMost(View qiangButton) throws Exception {
        // layout_qiang inside the given view opens the purchase sheet, which becomes the latest
        // dialog.
        click(qiangButton.findViewById(R.id.layout_qiang));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup quantity = sheet.findViewById(R.id.quantity_view);
        // Child 2 of quantity_view is the "+" button. Three taps against a cap of two leave the
        // quantity at 2, as the first test asserts.
        for (int i = 0; i < 3; i++) quantity.getChildAt(2).performClick();
        click(sheet.findViewById(R.id.btn_buy_now));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedLikeCommentAndFlashSaleBuyReachTheServer() throws Exception {
        login("13900000181");
        ActivityController<HomeVideoListActivity> controller = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        HomeVideoListActivity home = controller.get();
        Host.waitUntil("the feed", () -> Host.screenText(home).contains("纯棉T恤"));
        // The first feed page is taken from the layout manager at adapter position 0; the later
        // heart, comment and sale taps all target this page.
        View page = ((RecyclerView) home.findViewById(R.id.lv_video)).getLayoutManager().findViewByPosition(0);

        click(page.findViewById(R.id.layout_heart));
        click(page.findViewById(R.id.layout_comment));
        // tv_comment in the comment list dialog opens the input dialog, which then becomes the
        // latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_comment)).setText("好看吗");
        click(input.findViewById(R.id.btn_send));
        // 咨询 1 appears only after the server's comment count is shown again.
        Host.waitUntil("the server's comment count", () -> Host.screenText(home).contains("咨询 1"));
        ShadowDialog.getLatestDialog().dismiss();

        buyMost(page.findViewById(R.id.sec_kill_button));
        Host.waitUntil("the order confirmation", () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity confirm = Host.follow(home);
        // OrderConfirmActivity gets the cart as a serializable list of Store under "shop". The
        // first good's number must be "2", the capped quantity.
        List<Store> shops = (List<Store>) confirm.getIntent().getSerializableExtra("shop");
        assertEquals("2", shops.get(0).getGoods().get(0).getNumber());
        assertTrue(Host.screenText(confirm).contains("¥59.80"));

        click(home.findViewById(R.id.iv_like));
        Activity likes = Host.follow(home);
        assertTrue(likes instanceof MyLikeListActivity);
        Host.waitUntil("the liked video", () -> Host.screenText(likes).contains("纯棉T恤"));

        // Sliding the row left shows 删除; a tap on it and 确定 take the like off the server.
        RecyclerView list = likes.findViewById(R.id.lv_list);
        // The touch coordinates come from the row's layout, so the wait also needs a non-zero
        // width, not just a child.
        Host.waitUntil("the row laid out", () -> list.getChildCount() > 0 && list.getChildAt(0).getWidth() > 0);
        View row = list.getChildAt(0);
        // y is the row's vertical middle, and x starts 10 px inside the right edge. For a 1080 px
        // row, right = 1070, and the swipe runs through 1070, 1040, 980 and 920, 150 px to the
        // left.
        int y = row.getTop() + row.getHeight() / 2, right = row.getWidth() - 10;
        touch(list, y, right, right - 30, right - 90, right - 150);
        // Gives the row 300 ms of looper time to settle. Its scrollX must then equal the delete
        // button's width, which means the row is fully open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        // Down and up at the same x form a tap on the revealed 删除 area.
        touch(list, y, right, right);
        // The confirmation is the support-library AlertDialog, which is why that class is imported
        // here.
        Host.waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil("the deletion", () -> "取消喜欢成功".equals(ShadowToast.getTextOfLatestToast()));
        click(home.findViewById(R.id.iv_like));
        Activity again = Host.follow(home);
        // A fresh like screen must show the empty text, so the like is gone on the server too.
        Host.waitUntil("the emptied list", () -> Host.screenText(again).contains("暂无喜欢的商品"));
        controller.destroy();
    }

    @Test
    public void ownVideoCommentIsRepliedToAndDeleted() throws Exception {
        login("13900000184");
        // Video 1 is expected to start with no comments (咨询 0).
        ActivityController<VideoDetailActivity> controller = detail(1);
        VideoDetailActivity detail = controller.get();
        Host.waitUntil("the detail", () -> Host.screenText(detail).contains("咨询 0"));
        click(detail.findViewById(R.id.layout_comment));
        Dialog comments = ShadowDialog.getLatestDialog();
        click(comments.findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_comment)).setText("有现货吗");
        click(input.findViewById(R.id.btn_send));
        RecyclerView list = comments.findViewById(R.id.lv_comment);
        Host.waitUntil("the comment", () -> Host.screenText(detail).contains("咨询 1") && list.getChildCount() > 0);

        // A tap on one's own comment offers 回复 and 删除.
        click(list.getChildAt(0));
        Dialog operation = ShadowDialog.getLatestDialog();
        assertTrue(operation instanceof CommentOperationDialog);
        // In CommentOperationDialog, btn_camera starts a reply. The reply text is typed into the
        // same input dialog used for the first comment.
        click(operation.findViewById(R.id.btn_camera));
        ((EditText) input.findViewById(R.id.edit_comment)).setText("现货");
        click(input.findViewById(R.id.btn_send));
        Host.waitUntil("the reply", () -> Host.screenText(detail).contains("咨询 2"));
        // The reply lands in row 0 and shows the first comment as its parent content.
        assertEquals("有现货吗", ((TextView) list.getChildAt(0).findViewById(R.id.tv_parent_content)).getText().toString());

        // Row 1 holds the first comment, and btn_album in the operation dialog deletes it.
        click(list.getChildAt(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        Host.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        comments.dismiss();
        click(detail.findViewById(R.id.layout_comment));
        // After the one deletion, reopening the list must show 咨询 0 again, not 咨询 1.
        Host.waitUntil("the emptied list", () -> Host.screenText(detail).contains("咨询 0"));
        controller.destroy();
    }

    /** The detail screen of the short video with the id, as a list row opens it. */
    private static ActivityController<VideoDetailActivity> detail(int svid) {
        // Only svid is set on the passed ShortVideoV3; setup() runs create, start and resume.
        ShortVideoV3 video = new ShortVideoV3();
        video.setSvid(svid);
        return Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("short_video", video)).setup();
    }

    /** A finger on the list at height y: down at the first x, moves through the others, up at the last. */
    private static void touch(View list, float y, float... xs) {
        // Event times start now and step by 10 ms. The first event is DOWN, the last is UP, and
        // any in between are MOVE. With two xs, the gesture is only DOWN and UP.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0);
            list.dispatchTouchEvent(e);
            // Each obtained event is recycled after dispatch; the main looper is idled once after
            // the whole gesture.
            e.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void flashSaleBuyBeyondTheStockIsRefused() throws Exception {
        login("13900000182");
        // Video 3 is expected to show 剩余1件, while buyMost asks for two.
        ActivityController<VideoDetailActivity> controller = detail(3);
        VideoDetailActivity detail = controller.get();
        Host.waitUntil("the detail", () -> Host.screenText(detail).contains("剩余1件"));

        buyMost(detail.findViewById(R.id.sec_kill_button));
        Host.waitUntil("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no order screen may have been started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void searchedVideoBeforeItsSaleStartsTheCountDown() throws Exception {
        // This test does not log in.
        ActivityController<HomeVideoListActivity> controller = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        HomeVideoListActivity home = controller.get();
        click(home.findViewById(R.id.layout_search));
        Activity results = SearchTest.search(Host.follow(home), "预售");
        assertTrue(results instanceof SearchResultV3Activity);
        // Host.clickText is polled as the wait condition, so the wait ends once the text is found
        // and tapped.
        Host.waitUntil("the found video", () -> Host.clickText(results.getWindow().getDecorView(), "蓝牙耳机"));
        // The result list must not include the other feed video.
        assertFalse(Host.screenText(results).contains("纯棉T恤"));
        Activity detail = Host.follow(results);
        Host.waitUntil("the coming sale", () -> Host.screenText(detail).contains("开抢"));

        click(detail.findViewById(R.id.layout_qiang));
        Dialog countDown = ShadowDialog.getLatestDialog();
        assertTrue(countDown instanceof CountDownDialog);
        // The CountDownDialog must close by itself; the test never dismisses it.
        Host.waitUntil("the count down to close itself", () -> !countDown.isShowing());
        controller.destroy();
    }

    @Test
    public void feedPageInItsSaleKeepsCountingAfterARefresh() throws Exception {
        ActivityController<HomeVideoListActivity> controller = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        HomeVideoListActivity home = controller.get();
        // 抢购剩余时间 shows a page whose sale is already running.
        Host.waitUntil("the running sale", () -> Host.screenText(home).contains("抢购剩余时间"));
        MySwipeRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        refresh.startRefresh(home); // as a pull on the feed does
        Host.waitUntil("the refreshed feed", () -> !refresh.isRefreshing());
        // tv_second is read from the page at position 0 after the refresh; the wait then needs its
        // text to change.
        TextView second = ((RecyclerView) home.findViewById(R.id.lv_video)).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_second);
        String shown = second.getText().toString();
        Host.waitUntil("the next second", () -> !shown.equals(second.getText().toString()));
        controller.destroy();
    }

    @Test
    public void releasedShortVideoShowsInTheFeed() throws Exception {
        login("13900000183");
        // The recorded file is eight bytes in the app's cache directory.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // ShadowMediaMetadataRetriever returns the registered 8×8 bitmap for this path at time 0,
        // so the release screen gets a frame without decoding the file.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The video path goes in under "result".
        SVReleaseActivity release = Host.start(SVReleaseActivity.class, new Intent().putExtra("result", video.getPath()));
        ((EditText) release.findViewById(R.id.et_video_title)).setText("开箱小视频");
        click(release.findViewById(R.id.layout_release));
        Host.waitUntil("the release", () -> shadowOf(release).peekNextStartedActivity() != null);
        // A finished release starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());

        // A new home screen, built against the same server, must list the title just released.
        ActivityController<HomeVideoListActivity> controller = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        Host.waitUntil("the new video", () -> Host.screenText(controller.get()).contains("开箱小视频"));
        controller.destroy();
    }

    @Test
    public void aDraftOpenedAndLeftStaysInTheDrafts() throws Exception {
        // The draft file is expected in FileUtils.DRAFT_PATH, named after the title typed below
        // plus .mp4.
        File video = new File(FileUtils.VIDEO_PATH, "VIDEO1.mp4");
        File draft = new File(FileUtils.DRAFT_PATH, "草稿一.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // A frame is registered for both the recorded file and the draft file, so either path
        // yields a thumbnail.
        for (File f : new File[]{video, draft}) {
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(f.getPath()), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        SVReleaseActivity release = Host.start(SVReleaseActivity.class, new Intent().putExtra("result", video.getPath()));
        ((EditText) release.findViewById(R.id.et_video_title)).setText("草稿一");
        // layout_draft saves the draft; the toast assertion runs straight after click.
        click(release.findViewById(R.id.layout_draft));
        assertEquals("已保存到草稿箱", ShadowToast.getTextOfLatestToast());
        DraftActivity drafts = Host.start(DraftActivity.class, null);
        click(Host.row(drafts.findViewById(R.id.lv_draft), 0));
        // The screen the draft row starts is run from creation through destroy, with nothing
        // released, before the draft file is checked.
        Robolectric.buildActivity(SVReleaseActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().pause().stop().destroy();
        assertTrue(draft.exists());
    }

    @Test
    public void recordingHeldPastTenSecondsEnablesNext() throws Exception {
        BGMListActivity music = Host.start(BGMListActivity.class, null);
        click(music.findViewById(R.id.layout_record));
        // The record screen is built from the intent that layout_record queued on the music list.
        ActivityController<SVRecordActivity> controller = Robolectric.buildActivity(SVRecordActivity.class, shadowOf(music).getNextStartedActivity()).setup();
        SVRecordActivity record = controller.get();
        View hold = record.findViewById(R.id.btn_record_touch);
        View next = record.findViewById(R.id.tv_next);
        ProgressBar bar = record.findViewById(R.id.progress_bar);
        assertFalse(next.isEnabled());
        long down = SystemClock.uptimeMillis();
        // Only DOWN is sent here, so the button stays held until the UP further on.
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Progress moves on in real time. The loop idles the main looper and sleeps 50 ms between
        // checks, and stops after 25 s of wall time.
        long end = System.currentTimeMillis() + 25000;
        while (bar.getProgress() < 1050 && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(bar.getProgress() >= 1050);
        assertTrue(next.isEnabled());
        // Leaving the screen while recording stops the clock; coming back records on.
        controller.pause();
        shadowOf(getMainLooper()).idle();
        int paused = bar.getProgress();
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // After pausing, 300 ms must add no more than 2 to the progress, which allows for updates
        // already posted.
        assertTrue(bar.getProgress() <= paused + 2);
        controller.resume();
        Host.waitUntil("recording again", () -> bar.getProgress() > paused + 10);
        // UP reuses the DOWN's down time, so it ends the same gesture.
        hold.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.layout_record_bottom).getVisibility());
        Host.tap(next);
        Host.tap(next); // a second tap merges again
        // Runs one second of looper time after the taps, so delayed work they post can run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.waitUntil("the release page", () -> shadowOf(record).peekNextStartedActivity() != null);
        assertEquals(SVReleaseActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        // Leaving the screen ends its progress clock.
        controller.pause().stop().destroy();
        // Polls every live thread until none has a class name ending in SVRecordActivity$MyThread.
        Host.waitUntil("the clock ended", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith("SVRecordActivity$MyThread")));
    }

    @Test
    public void aNewerServedVersionIsDownloadedAndOpenedForInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted first, so the download can write its file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns the latest dialog only while it is a showing support AlertDialog whose positive
        // button reads 立即更新, and null otherwise. It serves both as a wait condition and as a way
        // to fetch the dialog.
        Callable<AlertDialog> update = () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "立即更新".equals(String.valueOf(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()))
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        // The first home screen runs against a server started with no version property.
        ActivityController<HomeVideoListActivity> installed = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        long checked = System.currentTimeMillis() + 4500; // the check is sent 3 s after the start
        while (System.currentTimeMillis() < checked) Host.waitUntil("a frame", () -> true);
        // At the default version, no update dialog may be showing.
        assertNull(update.call());
        installed.destroy();

        // The property is set only while the server starts. The finally block clears it even if
        // startServer throws, so it does not stay set for later server starts.
        System.setProperty("stub.appversion", "9.9.9");
        try {
            Host.startServer();
        } finally {
            System.clearProperty("stub.appversion");
        }
        ActivityController<HomeVideoListActivity> controller = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        // Against the server started with 9.9.9, the home screen must show the update dialog.
        Host.waitUntil("the update dialog", () -> update.call() != null);
        update.call().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil("the download service", () -> true);
        // Pressing 立即更新 must queue a DownloadService start, whose intent carries downloadUrl.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The service is created and run by hand with that intent (flags 0, start id 1).
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Host.waitUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent must be ACTION_VIEW with the APK MIME type, pointing at a file
        // named update.apk.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("update.apk", apk.getName());
        // The saved file must match, byte for byte, what a second request to the same downloadUrl
        // returns.
        try (InputStream served = new URL(download.getStringExtra("downloadUrl")).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(apk.toPath()), served.readAllBytes()));
        }
        try (ZipFile pkg = new ZipFile(apk)) { // a package, not an error page
            assertTrue(pkg.size() > 0);
        }
        controller.destroy();
    }
}
