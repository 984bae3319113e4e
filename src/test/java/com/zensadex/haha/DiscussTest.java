/*
 * Tests releasing, finding, commenting on and liking discussions, and the notices these produce,
 * by switching users against Host's local server. The release screen gets its photos from a faked
 * camera: the test writes bytes to the file named in the camera intent and returns the result by
 * hand. Helpers pick a discussion type, open a discussion from the search results, type into the
 * FaceFragment comment bar and look up fragments by their type argument.
 */
package com.zensadex.haha;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tb.emoji.FaceFragment;
import com.zensadex.haha.activity.discuss.DiscussCommentActivity;
import com.zensadex.haha.activity.discuss.DiscussDetailActivity;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.activity.other.SearchResultActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.activity.release.DiscussReleaseActivity;
import com.zensadex.haha.util.SaveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscussTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void aDiscussionWithAPictureGetsACommentAReplyAndALikeThatNoticesItsAuthor() throws Exception {
        // Granted up front so the camera path runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.login("13900000201");
        DiscussReleaseActivity release = release();
        ((EditText) release.findViewById(R.id.et_discuss_describe)).setText("今天的晒单");
        RecyclerView pictures = release.findViewById(R.id.lv_picture);
        File[] photos = new File[2];
        for (int i = 0; i < photos.length; i++) {
            Host.tap(item(pictures, i).findViewById(R.id.iv_picture));
            Dialog source = ShadowDialog.getLatestDialog();
            // The camera button is tapped only once the dialog's view is attached to a window.
            Host.waitUntil("the dialog", () -> source.findViewById(R.id.btn_camera).isAttachedToWindow());
            Host.tap(source.findViewById(R.id.btn_camera));
            // The camera is faked: its EXTRA_OUTPUT path receives three bytes whose first byte is
            // the loop index, so the two photos differ and the first can be checked later.
            Intent camera = shadowOf(release).getNextStartedActivityForResult().intent;
            photos[i] = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            photos[i].getParentFile().mkdirs();
            Files.write(photos[i].toPath(), new byte[]{(byte) i, 2, 3});
            // Robolectric returns no camera result by itself, so RESULT_OK is delivered with no
            // data and the screen reads the file it named.
            shadowOf(release).receiveResult(camera, Activity.RESULT_OK, null);
            // The list has one more row than there are photos: 2 rows after the first photo, 3
            // after the second.
            int shown = i + 2;
            Host.waitUntil("the photo", () -> pictures.getChildCount() == shown);
        }
        // The second shot keeps the first one.
        assertArrayEquals(new byte[]{0, 2, 3}, Files.readAllBytes(photos[0].toPath()));
        Host.tap(release.findViewById(R.id.btn_release));
        // Finishing is the sign that the release was accepted.
        Host.waitUntil("the release", release::isFinishing);

        // A second user reads and reacts to the discussion, so the later notices go to its author.
        Host.login("13900000202");
        DiscussDetailActivity detail = openFromSearch("晒单");
        Host.waitUntil("the discussion", () -> Host.screenText(detail).contains("今天的晒单"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.lv_picture)).getAdapter().getItemCount());
        Host.tap(item(detail.findViewById(R.id.lv_picture), 0));
        PreviewActivity preview = (PreviewActivity) Host.follow(detail);
        assertTrue(Host.screenText(preview).contains("第1张，共2张"));
        // The first preview page must receive a non-empty picture URL in its arguments.
        assertFalse(preview.getSupportFragmentManager().getFragments().get(0).getArguments().getString("preview_url").isEmpty());
        // An empty comment is refused with a toast before the real one is sent.
        send(detail, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        send(detail, "写得好");
        // The comment list lives in the fragment whose type argument is "1".
        RecyclerView comments = fragment(detail, "1").getView().findViewById(R.id.lv_list);
        Host.waitUntil("the comment", () -> comments.getAdapter().getItemCount() == 1);
        TextView zan = detail.findViewById(R.id.tv_zan_num);
        Host.tap(zan);
        Host.waitUntil("the like", () -> zan.getText().toString().equals("1"));
        // A second like from the same user only produces a toast.
        Host.tap(zan);
        assertEquals("您已经赞过该讨论", ShadowToast.getTextOfLatestToast());

        item(comments, 0).performClick();
        // The intent is peeked rather than taken, so the follow below can still start the reply
        // screen; it is kept to send the reply screen's result back.
        Intent opened = shadowOf(detail).peekNextStartedActivityForResult().intent;
        DiscussCommentActivity floor = (DiscussCommentActivity) Host.follow(detail);
        send(floor, "谢谢");
        RecyclerView replies = floor.findViewById(R.id.lv_reply);
        Host.waitUntil("the reply", () -> replies.getAdapter().getItemCount() == 1);
        assertTrue(Host.screenText(floor).contains("谢谢"));
        floor.finish();
        // The reply screen's result code is passed back by hand, after which the detail screen
        // must show the reply under the comment.
        shadowOf(detail).receiveResult(opened, shadowOf(floor).getResultCode(), null);
        Host.waitUntil("the reply under the comment", () -> Host.screenText(detail).contains("谢谢"));

        // Back as the author, the notices hold both the like and the comment.
        Host.login("13900000201");
        MessageNoticeActivity notices = Host.start(MessageNoticeActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.lv_list);
        Host.waitUntil("the notices", () -> Host.screenText(notices).contains("赞了你"));
        assertTrue(Host.screenText(notices).contains("评论了你\n写得好"));
        // The first notice opens the liked discussion, which shows a count of 1.
        item(list, 0).performClick();
        DiscussDetailActivity liked = (DiscussDetailActivity) Host.follow(notices);
        Host.waitUntil("the liked discussion", () -> ((TextView) liked.findViewById(R.id.tv_zan_num)).getText().toString().equals("1"));
    }

    @Test
    public void aReleaseNeedsATypeAndTextOrAPicture() throws Exception {
        Host.login("13900000203");
        DiscussReleaseActivity untyped = Host.start(DiscussReleaseActivity.class, null);
        // The next screen takes the types from the cache only once this screen's reply has filled it.
        Host.waitUntil("the types", () -> SaveInfo.getInstance(untyped).getDiscussTypes() != null);
        // Releasing without a type is refused first, before the content check that the second
        // screen then runs into.
        Host.tap(untyped.findViewById(R.id.btn_release));
        assertEquals("请选择讨论类型", ShadowToast.getTextOfLatestToast());
        DiscussReleaseActivity release = release();
        Host.tap(release.findViewById(R.id.btn_release));
        assertEquals("请输入发布内容或添加图片", ShadowToast.getTextOfLatestToast());
        // A refused release leaves the screen open.
        assertFalse(release.isFinishing());
    }

    /** The release screen, started as the host starts it, with the first discussion type chosen. */
    private static DiscussReleaseActivity release() throws Exception {
        DiscussReleaseActivity release = Host.start(DiscussReleaseActivity.class, null);
        // Waits for the cached types before opening the type dialog; the first entry chosen there
        // must be 晒单.
        Host.waitUntil("the types", () -> SaveInfo.getInstance(release).getDiscussTypes() != null);
        Host.tap(release.findViewById(R.id.layout_discuss_type));
        item(ShadowDialog.getLatestDialog().findViewById(R.id.lv_list), 0).performClick();
        assertEquals("晒单", ((TextView) release.findViewById(R.id.tv_discuss_type)).getText().toString());
        return release;
    }

    /** Searches the discussions (tab 3 of the search results) and opens the first found. */
    private static DiscussDetailActivity openFromSearch(String keyword) throws Exception {
        SearchResultActivity search = Host.start(SearchResultActivity.class,
                new Intent().putExtra("type", "3").putExtra("keyword", keyword));
        item(fragment(search, "3").getView().findViewById(R.id.lv_list), 0).performClick();
        return (DiscussDetailActivity) Host.follow(search);
    }

    /** Types the text into the screen's comment bar (FaceFragment) and taps 发送. */
    private static void send(FragmentActivity screen, String text) {
        // Every FaceFragment on the screen gets the text and a tap; with none attached, nothing
        // happens and no error is raised.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaceFragment) {
                ((FaceFragment) f).getEtComment().setText(text);
                Host.clickText(f.getView(), "发送");
            }
        }
    }

    /** The screen's fragment whose "type" argument is the given one. */
    private static Fragment fragment(FragmentActivity screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped, and the first one whose type matches is
            // returned.
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type"))) return f;
        }
        throw new AssertionError("no fragment " + type);
    }

    private static android.view.View item(android.view.View list, int position) throws Exception {
        // The view must be a RecyclerView or the cast fails; Host.row does the lookup by position.
        return Host.row((RecyclerView) list, position);
    }
}
