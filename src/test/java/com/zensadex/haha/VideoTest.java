package com.zensadex.haha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.release.SVReleaseActivity;
import com.zensadex.haha.activity.three.HomeVideoListActivity;
import com.zensadex.haha.activity.three.MyLikeListActivity;
import com.zensadex.haha.activity.three.VideoDetailActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.bean.Store;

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
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video-goods home: feed, like, comment, flash-sale buy; a released short video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    /** Logs in and forgets the screens that the login asked for. */
    private static void login(String phone) throws Exception {
        Host.login(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static void click(View view) throws Exception {
        view.performClick();
        Host.waitUntil("the click", () -> true);
    }

    /** Taps 抢, "+" three times (the sheet allows two) and 立即抢购. */
    private static void buyMost(View qiangButton) throws Exception {
        click(qiangButton.findViewById(R.id.layout_qiang));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup quantity = sheet.findViewById(R.id.quantity_view);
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
        View page = ((RecyclerView) home.findViewById(R.id.lv_video)).getLayoutManager().findViewByPosition(0);

        click(page.findViewById(R.id.layout_heart));
        click(page.findViewById(R.id.layout_comment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_comment)).setText("好看吗");
        click(input.findViewById(R.id.btn_send));
        Host.waitUntil("the server's comment count", () -> Host.screenText(home).contains("咨询 1"));
        ShadowDialog.getLatestDialog().dismiss();

        buyMost(page.findViewById(R.id.sec_kill_button));
        Host.waitUntil("the order confirmation", () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity confirm = Host.follow(home);
        List<Store> shops = (List<Store>) confirm.getIntent().getSerializableExtra("shop");
        assertEquals("2", shops.get(0).getGoods().get(0).getNumber());
        assertTrue(Host.screenText(confirm).contains("¥59.80"));

        click(home.findViewById(R.id.iv_like));
        Activity likes = Host.follow(home);
        assertTrue(likes instanceof MyLikeListActivity);
        Host.waitUntil("the liked video", () -> Host.screenText(likes).contains("纯棉T恤"));
        controller.destroy();
    }

    @Test
    public void flashSaleBuyBeyondTheStockIsRefused() throws Exception {
        login("13900000182");
        ShortVideoV3 lastOne = new ShortVideoV3();
        lastOne.setSvid(3);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("short_video", lastOne)).setup();
        VideoDetailActivity detail = controller.get();
        Host.waitUntil("the detail", () -> Host.screenText(detail).contains("剩余1件"));

        buyMost(detail.findViewById(R.id.sec_kill_button));
        Host.waitUntil("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void releasedShortVideoShowsInTheFeed() throws Exception {
        login("13900000183");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        SVReleaseActivity release = Host.start(SVReleaseActivity.class, new Intent().putExtra("result", video.getPath()));
        ((EditText) release.findViewById(R.id.et_video_title)).setText("开箱小视频");
        click(release.findViewById(R.id.layout_release));
        Host.waitUntil("the release", () -> shadowOf(release).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());

        ActivityController<HomeVideoListActivity> controller = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        Host.waitUntil("the new video", () -> Host.screenText(controller.get()).contains("开箱小视频"));
        controller.destroy();
    }
}
