/*
 * Covers logging in through the app's screens: a new user coming from the Mine tab and completing
 * the profile with an avatar upload, a wrong SMS code, and a cancelled WeChat sign-in. The server
 * is started once for the class, so the tests share it and each uses its own phone number. Every
 * flow is driven through Host: taps, following started intents, and waits on toasts or finishing
 * screens.
 */
package com.zensadex.haha;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.other.InputCodeActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.three.PerfectInfoActivity;
import com.zensadex.haha.app.MainApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void newUserLogsInFromTheMineTabAndCompletesTheProfile() throws Exception {
        MainActivity main = Host.start(MainActivity.class, null);
        Host.tap(main.findViewById(R.id.layout_tab5));
        Host.tap(main.findViewById(R.id.layout_user));
        // With nobody logged in, the Mine tab's user area starts the phone screen. That intent is
        // only checked and consumed here; the login itself runs in a fresh screen through
        // Host.login.
        assertEquals(InputPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // login returns the code screen, and following it gives the screen a new user sees next.
        Activity perfect = Host.follow(Host.login("13900000001"));
        assertTrue(perfect instanceof PerfectInfoActivity);

        // The avatar: album pick, crop, then the upload through Qiniu to the server stand-in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(perfect.findViewById(R.id.iv_head));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        // A real 8x8 PNG, not arbitrary bytes, is what ends up at the crop's output path.
        File picture = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(perfect).getNextStartedActivity();
        shadowOf(perfect).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(perfect).getNextStartedActivity();
        // Moves the picture to the crop intent's output path. renameTo returns false on failure,
        // which the assertion turns into a test failure.
        assertTrue(picture.renameTo(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())));
        shadowOf(perfect).receiveResult(crop, Activity.RESULT_OK, null);
        // Taken right after the crop result, the latest dialog is the upload's. Its closing marks
        // the end of the upload.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Host.waitUntil("the avatar upload", () -> !uploading.isShowing());

        Host.tap(perfect.findViewById(R.id.tv_birthday));
        Host.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) perfect.findViewById(R.id.et_name)).setText("新来的");
        Host.tap(perfect.findViewById(R.id.btn_finish));
        Host.waitUntil("the profile", perfect::isFinishing);

        // The saved avatar must be an image-host URL: digits followed by cover.jpg.
        assertTrue(MainApplication.app.getUserInfo().getMimg().matches("http://img\\.cdn\\.example/\\d+cover\\.jpg"));
        TextView name = main.findViewById(R.id.tv_username);
        // MainActivity is still alive from the start of the test, so the Mine tab's nickname must
        // update without a restart.
        Host.waitUntil("the nickname on the Mine tab", () -> name.getText().toString().equals("新来的"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        InputPhoneActivity phoneScreen = Host.start(InputPhoneActivity.class, null);
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText("13900000002");
        Host.tap(phoneScreen.findViewById(R.id.btn_next));
        InputCodeActivity codeScreen = (InputCodeActivity) Host.follow(phoneScreen);
        Host.waitUntil("the SMS code", () -> StubServer.lastCode("13900000002") != null);
        // Picks a code that surely differs from the one sent. If the sent code is 0000 the test
        // types 1111, otherwise it types 0000.
        String wrong = StubServer.lastCode("13900000002").equals("0000") ? "1111" : "0000";
        ((EditText) ((FrameLayout) codeScreen.findViewById(R.id.code_view)).getChildAt(1)).setText(wrong);
        Host.waitUntil("the refusal", () -> ShadowToast.showedToast("验证码错误或已过期"));
        assertFalse(MainApplication.app.isLogin());
        assertFalse(codeScreen.isFinishing());
    }

    @Test
    public void weChatSignInCancelledByTheUserLeavesTheScreen() throws Exception {
        InputPhoneActivity phoneScreen = Host.start(InputPhoneActivity.class, null);
        Host.tap(phoneScreen.findViewById(R.id.btn_wechat));
        Host.waitUntil("the cancel", () -> ShadowToast.showedToast("取消授权"));
        // Nothing was started after the cancel, and nobody is logged in.
        assertNull(shadowOf(phoneScreen).getNextStartedActivity());
        assertFalse(MainApplication.app.isLogin());
    }
}
