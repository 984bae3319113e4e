/*
 * Drives the person-centre screens under Robolectric, against the server that Host starts once for
 * the class. Each test logs in with a phone of its own or with the store account 13800000001. Most
 * tests enter through mainAfterLogin, which opens MainActivity on its fifth tab, and they reach
 * the mine tab's views through mine(). The local tap runs the main looper to idle after each
 * click, Host.waitUntil polls for server replies, and idle() gives background work real time to
 * finish. Results between screens are handed back by hand with receiveResult.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.activity.person.PersonCenterActivity;
import com.zensadex.haha.activity.person.PersonalDataActivity;
import com.zensadex.haha.activity.person.WalletActivity;
import com.zensadex.haha.activity.three.PersonActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.fragment.MineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Person centre: profile, level, settings, invitation, collection, other users, wallet, logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void profileEditsAndNewPhoneAreKeptAfterReopening() throws Exception {
        MainActivity main = mainAfterLogin("13900000211");
        // The mine tab's layout_user opens the profile data screen, and each field edited below is
        // saved to the server.
        tap(mine(main, R.id.layout_user));
        Activity data = Host.follow(main);
        tap(data.findViewById(R.id.layout_nickname));
        Activity edit = Host.follow(data);
        ((EditText) edit.findViewById(R.id.et_content)).setText("小明");
        tap(edit.findViewById(R.id.tv_save));
        Host.waitUntil("nickname saved", edit::isFinishing);
        // The nickname editor's RESULT_OK is handed to the data screen by hand, so that screen
        // takes in the new name.
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        tap(data.findViewById(R.id.layout_sex));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_female));
        Host.waitUntil("sex saved", () -> "女".equals(text(data, R.id.tv_sex)));
        tap(data.findViewById(R.id.layout_bir));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 6 here is July and the field must read
        // 1990-07-05.
        date.updateDate(1990, 6, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Host.waitUntil("birthday saved", () -> "1990-07-05".equals(text(data, R.id.tv_bir)));
        tap(data.findViewById(R.id.layout_region));
        Dialog area = ShadowDialog.getLatestDialog();
        ((com.zensadex.haha.area.view.WheelView) area.findViewById(R.id.id_province)).setCurrentItem(1);
        // Item 1 of the province wheel gives 广东省 in the stored user info; the later check also
        // expects the city and district 广州市 天河区.
        tap(area.findViewById(R.id.btn_confirm));
        Host.waitUntil("area saved", () -> "广东省".equals(MainApplication.app.getUserInfo().getPname()));

        tap(data.findViewById(R.id.layout_phone));
        Activity phone = Host.follow(data);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000212");
        // The code sent for the new phone is polled from StubServer and typed in, and saving
        // finishes the screen once the server accepts it.
        tap(phone.findViewById(R.id.tv_get_code));
        Host.waitUntil("code", () -> StubServer.lastCode("13900000212") != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(StubServer.lastCode("13900000212"));
        tap(phone.findViewById(R.id.tv_save));
        Host.waitUntil("phone saved", phone::isFinishing);

        // A new data screen reads everything back; the phone is masked to its first three and last
        // four digits, so 13900000212 shows as 139****0212.
        Activity again = Host.start(PersonalDataActivity.class, null);
        assertEquals("小明", text(again, R.id.tv_nickname));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1990-07-05", text(again, R.id.tv_bir));
        assertEquals("广东省 广州市 天河区", text(again, R.id.tv_region));
        assertEquals("139****0212", text(again, R.id.tv_phone));
        // the server keeps them too: signing in with the new phone brings the nickname back
        MainActivity reopened = mainAfterLogin("13900000212");
        Host.waitUntil("header", () -> "小明".equals(((TextView) mine(reopened, R.id.tv_username)).getText().toString()));
    }

    @Test
    public void levelTitlePushFeedbackCollectionOtherUserAndShare() throws Exception {
        MainActivity main = mainAfterLogin("13900000214");
        tap(mine(main, R.id.layout_user));
        Activity data = Host.follow(main);
        tap(data.findViewById(R.id.layout_grade));
        Activity level = Host.follow(data);
        // The loading dialog is captured as the level screen opens; the level list is only checked
        // after the dialog closes and the list holds more than one level.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.waitUntil("the level's loading to close", () -> !loading.isShowing());
        RecyclerView grades = level.findViewById(R.id.lv_level_grade);
        Host.waitUntil("levels", () -> grades.getAdapter() != null && grades.getAdapter().getItemCount() > 1);
        assertTrue(Host.screenText(level).contains("LV1"));
        // Wearing the first level's title makes 新手 the level name shown.
        tap(grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_wear));
        Host.waitUntil("title worn", () -> "新手".equals(text(level, R.id.tv_level_name)));

        tap(mine(main, R.id.iv_set));
        Activity set = Host.follow(main);
        // Each tap of the push switch flips misreceive in the stored user info, to "0" when off
        // and "1" when on.
        tap(set.findViewById(R.id.sw_push));
        Host.waitUntil("push off", () -> "0".equals(MainApplication.app.getUserInfo().getMisreceive()));
        tap(set.findViewById(R.id.sw_push));
        Host.waitUntil("push on", () -> "1".equals(MainApplication.app.getUserInfo().getMisreceive()));
        tap(set.findViewById(R.id.layout_feed_back));
        Activity feedback = Host.follow(set);
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("希望多些商品");
        tap(feedback.findViewById(R.id.tv_submit));
        Host.waitUntil("feedback sent", feedback::isFinishing);
        while (shadowOf(set).getNextStartedActivity() != null) ;
        tap(set.findViewById(R.id.layout_use_help));
        Host.waitUntil("help page", () -> shadowOf(set).peekNextStartedActivity() != null);
        Activity help = Host.follow(set);
        // The help and about screens load the server's column page with cid 1 and cid 2, and each
        // page's title shows in the screen text.
        assertEquals("http://127.0.0.1:18080/h5/column?cid=1", shadowOf((WebView) help.findViewById(R.id.wv_html)).getLastLoadedUrl());
        assertTrue(Host.screenText(help).contains("使用帮助"));
        tap(set.findViewById(R.id.layout_contact_us));
        Host.waitUntil("about page", () -> shadowOf(set).peekNextStartedActivity() != null);
        Activity about = Host.follow(set);
        assertEquals("http://127.0.0.1:18080/h5/column?cid=2", shadowOf((WebView) about.findViewById(R.id.wv_html)).getLastLoadedUrl());
        assertTrue(Host.screenText(about).contains("联系我们"));

        RecyclerView goods = main.findViewById(R.id.lv_good);
        Host.waitUntil("goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 1);
        // The first good's name is taken before it is collected; idle(500) gives the collect
        // request real time, then the mine tab's layout_address_manage entry opens the listing
        // that must show the name.
        String name = ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_good_name)).getText().toString().trim();
        tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collect));
        idle(500);
        tap(mine(main, R.id.layout_address_manage));
        Activity collection = Host.follow(main);
        Host.waitUntil("collected good", () -> Host.screenText(collection).contains(name));

        // User 10001's centre shows 小店店主; its first video opens the player, and sharing to a
        // WeChat friend from its dialog ends with the 分享成功 toast.
        Intent other = new Intent().putExtra("id", "10001");
        Activity centre = Host.start(PersonCenterActivity.class, other);
        Host.waitUntil("other user", () -> Host.screenText(centre).contains("小店店主"));
        RecyclerView videos = centre.findViewById(R.id.lv_video);
        Host.waitUntil("videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        tap(videos.findViewHolderForAdapterPosition(0).itemView);
        Activity play = Host.follow(centre);
        idle(500);
        tap(play.findViewById(R.id.layout_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat_friend));
        Host.waitUntil("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void badInviteCodeIsRefusedWithTheServersMessage() throws Exception {
        Activity referee = refer(mainAfterLogin("13900000213"), "NOSUCH");
        // The unknown code is refused with the server's toast and the screen stays open, so SHOP01
        // is tried on the same screen.
        Host.waitUntil("refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) referee.findViewById(R.id.referee_edit)).setText("SHOP01");
        tap(referee.findViewById(R.id.btn_referee));
        // String.valueOf turns a missing toast into "null", so the check stays false, rather than
        // throwing, until a toast naming 小店店主 appears.
        Host.waitUntil("accepted", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("小店店主"));
    }

    @Test
    public void withdrawalNeedsAnAccountTypeAndAnAmount() throws Exception {
        mainAfterLogin("13800000001");
        WalletActivity wallet = Host.start(WalletActivity.class, null);
        // The store account starts with a balance of 50.00.
        Host.waitUntil("balance", () -> "50.00".equals(text(wallet, R.id.tv_rest)));
        tap(wallet.findViewById(R.id.tv_exchange));
        Activity form = Host.follow(wallet);
        ((EditText) form.findViewById(R.id.et_price)).setText("20");
        // Without an account type the form refuses with a toast; the alipay type is then chosen
        // from a dialog.
        tap(form.findViewById(R.id.tv_exchange));
        assertEquals("请选择提现账户类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.layout_account_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_alipay));
        ((EditText) form.findViewById(R.id.et_account)).setText("alipay@example.com");
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_price)).setText("");
        // With the amount cleared, the form asks for one; with 20 entered, it finishes.
        tap(form.findViewById(R.id.tv_exchange));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_price)).setText("20");
        tap(form.findViewById(R.id.tv_exchange));
        Host.waitUntil("applied", form::isFinishing);
        // Handing RESULT_OK back makes the wallet reload its balance: 50.00 less the 20 withdrawn
        // gives 30.00.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.waitUntil("balance after", () -> "30.00".equals(text(wallet, R.id.tv_rest)));
    }

    @Test
    public void logoutClearsTheMineTab() throws Exception {
        MainActivity main = mainAfterLogin("13800000001");
        tap(mine(main, R.id.iv_set));
        Activity set = Host.follow(main);
        tap(set.findViewById(R.id.btn_logout));
        // Confirming the logout finishes the settings screen; its result, handed to MainActivity,
        // makes the mine tab show 未登录.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(set.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(MainApplication.app.isLogin());
        assertEquals("未登录", ((TextView) mine(main, R.id.tv_username)).getText().toString());
    }

    @Test
    public void inviteListAndHelpCentrePage() throws Exception {
        // A new buyer binds to SHOP01 first, so the store account's invite list shows that buyer's
        // masked phone, 139****0221.
        refer(mainAfterLogin("13900000221"), "SHOP01");
        Host.waitUntil("bound", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("小店店主"));

        MainActivity main = mainAfterLogin("13800000001");
        tap(mine(main, R.id.layout_system_set));
        Activity invite = Host.follow(main);
        Host.waitUntil("invited friends", () -> Host.screenText(invite).contains("已注册 139****0221"));
        assertEquals("SHOP01", text(invite, R.id.invite_text));
        // The copy button puts the invite code on the clipboard.
        tap(invite.findViewById(R.id.btn_copy));
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SHOP01", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(mine(main, R.id.layout_my_center));
        // The help centre screen starts some time after the tap; its URL carries the login token
        // as a query.
        Host.waitUntil("help centre", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity web = Host.follow(main);
        WebView page = web.findViewById(R.id.wv_html);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/h5/helpercenter?token="));
        assertTrue(Host.screenText(web).contains("帮助中心"));
        ((HtmlWebActivity) shadowOf(page).getJavascriptInterface("app")).back("");
        // Calling back("") on the object registered with the page as "app", as the page's script
        // would, finishes the screen.
        Host.waitUntil("page closed", web::isFinishing);
    }

    @Test
    public void levelRulesResaleListAndReceiptAccountEdit() throws Exception {
        MainActivity main = mainAfterLogin("13900000222");
        tap(mine(main, R.id.layout_user));
        Activity data = Host.follow(main);
        tap(data.findViewById(R.id.layout_grade));
        Activity level = Host.follow(data);
        tap(level.findViewById(R.id.tv_level_introduce));
        Activity intro = Host.follow(level);
        // The level rules and the point rules load from the server; the checks find LV2 next to 50
        // and 每日登录 next to +2分 on adjacent lines.
        Host.waitUntil("level rules", () -> Host.screenText(intro).contains("LV2\n50"));
        tap(level.findViewById(R.id.tv_how_add_point));
        Activity marks = Host.follow(level);
        Host.waitUntil("point rules", () -> Host.screenText(marks).contains("每日登录\n+2分"));

        RecyclerView goods = main.findViewById(R.id.lv_good);
        Host.waitUntil("goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 1);
        String name = ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_good_name)).getText().toString().trim();
        // Resells the first good; idle(500) gives the request real time before PersonActivity's
        // layout_my_resale opens the list that must show it.
        tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_resale));
        idle(500);
        Activity person = Host.start(PersonActivity.class, null);
        tap(person.findViewById(R.id.layout_my_resale));
        Activity resale = Host.follow(person);
        Host.waitUntil("resold good", () -> Host.screenText(resale).contains(name));
        RecyclerView rows = resale.findViewById(R.id.lv_resale);
        // A long click on the first row asks to remove the resale, and confirming drops the good
        // from the list.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Host.waitUntil("removed", () -> !Host.screenText(resale).contains(name));

        tap(mine(main, R.id.layout_pay_account_manage));
        Activity accounts = Host.follow(main);
        tap(accounts.findViewById(R.id.btn_add_address));
        Activity add = Host.follow(accounts);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_num)).setText("13900000222");
        // The latest alert dialog is kept so the wait can tell when a new one, the account-type
        // dialog, has appeared; its item 1 is chosen and confirmed.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(add.findViewById(R.id.plat_from));
        Host.waitUntil("account types", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        tap(add.findViewById(R.id.btn_save));
        Host.waitUntil("account added", add::isFinishing);
        // Handing RESULT_OK back makes the account list reload and show the new account.
        shadowOf(accounts).receiveResult(shadowOf(accounts).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView list = accounts.findViewById(R.id.lv_address);
        Host.waitUntil("account row", () -> list.getChildCount() > 0 && Host.screenText(accounts).contains("张三"));
        // rl_edits on the first row opens the editor, filled in with the saved number.
        tap(list.getChildAt(0).findViewById(R.id.rl_edits));
        Activity edit = Host.follow(accounts);
        assertEquals("13900000222", ((EditText) edit.findViewById(R.id.et_num)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        tap(edit.findViewById(R.id.btn_save));
        Host.waitUntil("account saved", edit::isFinishing);
        shadowOf(accounts).receiveResult(shadowOf(accounts).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.waitUntil("edited row", () -> Host.screenText(accounts).contains("李四"));
    }

    @Test
    public void videoCommentReachesTheOwnersNoticesAndMessages() throws Exception {
        // Host.login alone is enough here, as the screens are started directly.
        Host.login("13900000223");
        Activity centre = Host.start(PersonCenterActivity.class, new Intent().putExtra("id", "10001"));
        RecyclerView videos = centre.findViewById(R.id.lv_video);
        Host.waitUntil("videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        tap(videos.findViewHolderForAdapterPosition(0).itemView);
        Activity play = Host.follow(centre);
        idle(500);
        // The comment entry opens a dialog whose tv_comment opens a second dialog for the text.
        tap(play.findViewById(R.id.layout_comment));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_comment)).setText("什么时候发货");
        tap(input.findViewById(R.id.btn_send));
        Host.waitUntil("commented", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // The store account's notices show the comment just written.
        MainActivity main = mainAfterLogin("13800000001");
        MessageNoticeActivity notices = Host.start(MessageNoticeActivity.class, null);
        Host.waitUntil("the notice", () -> Host.screenText(notices).contains("什么时候发货"));
        // A second tap on the selected 通知 tab offers the notice types; each re-lists from the server.
        tap(notices.findViewById(R.id.layout_notice));
        // The tag list shows in a popup window of its own, so popup() searches the window roots
        // for it.
        View types = popup(R.id.lv_tag);
        // clickText is retried until the popup shows 点赞; that listing holds no comment notices, so
        // the empty text shows.
        Host.waitUntil("the likes", () -> Host.clickText(types, "点赞"));
        Host.waitUntil("no likes", () -> Host.screenText(notices).contains("暂无通知消息~") && !Host.screenText(notices).contains("什么时候发货"));
        tap(notices.findViewById(R.id.layout_notice));
        Host.waitUntil("the comments", () -> Host.clickText(popup(R.id.lv_tag), "评论"));
        // Tapping the notice through the decor view opens the comment detail, which shows 咨询详情.
        Host.waitUntil("the comment notice", () -> Host.clickText(notices.getWindow().getDecorView(), "什么时候发货"));
        Activity comments = Host.follow(notices);
        Host.waitUntil("the comment", () -> Host.screenText(comments).contains("什么时候发货"));
        assertTrue(Host.screenText(comments).contains("咨询详情"));
        // Logged in as 13800000001, the same 10001 centre offers tv_seller_center, which leads
        // through layout_service to messages whose system line reads 有未读消息.
        Activity own = Host.start(PersonCenterActivity.class, new Intent().putExtra("id", "10001"));
        Host.waitUntil("own profile", () -> Host.screenText(own).contains("小店店主"));
        tap(own.findViewById(R.id.tv_seller_center));
        Activity store = Host.follow(own);
        tap(store.findViewById(R.id.layout_service));
        Activity messages = Host.follow(store);
        Host.waitUntil("unread notice message", () -> "有未读消息".equals(text(messages, R.id.tv_msg_system_content)));

        // The fourth tab's message list shows the empty expert text.
        tap(main.findViewById(R.id.layout_tab4));
        tap(main.findViewById(R.id.layout_message_list));
        Activity expert = Host.follow(main);
        assertTrue(Host.screenText(expert).contains("暂无专家看货消息~"));
    }

    /** The root of the shown popup window that holds the view with the given id. */
    private static View popup(int id) {
        // A popup has a window root of its own, apart from each activity's decor view, so every
        // root that WindowManagerGlobal holds is searched; the first shown root holding the id is
        // returned.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown() && root.findViewById(id) != null) return root;
        }
        throw new AssertionError("no popup");
    }

    private static MainActivity mainAfterLogin(String phone) throws Exception {
        Host.login(phone);
        // The screens that the login asked for would otherwise answer a later wait for a started screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        MainActivity main = Host.start(MainActivity.class, null);
        // The fifth tab shows the mine tab, whose fragment mine() reads.
        tap(main.findViewById(R.id.layout_tab5));
        return main;
    }

    /** Opens the invite-code screen from the mine tab and enters the code; returns that screen. */
    private static Activity refer(MainActivity main, String code) throws Exception {
        tap(mine(main, R.id.layout_my_message));
        Activity referee = Host.follow(main);
        ((EditText) referee.findViewById(R.id.referee_edit)).setText(code);
        tap(referee.findViewById(R.id.btn_referee));
        return referee;
    }

    private static View mine(MainActivity main, int id) {
        // Returns the view from the first attached MineFragment, and fails if the tab has not been
        // created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError("no Mine tab");
    }

    private static String text(Activity activity, int id) {
        // Precondition: the view with this id is a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // Idling after the click runs whatever the click posted, so dialogs and started screens
        // are in place when the tap returns.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void idle(long ms) throws Exception {
        // Counts wall time, not the looper's clock: the looper is run to idle about every 20 ms,
        // so replies that other threads post in that time get run; idle(500) makes about 25
        // rounds.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
