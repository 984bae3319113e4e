/*
 * Robolectric end-to-end tests for task orders, run against a local HTTP server that Host starts
 * once for the whole class. Most tests first log in a fresh helper phone. helperTakes registers a
 * proxy-buy account and a receipt account, then takes good 4. helperHandsInProof goes on to submit
 * a proof picture. Then the test logs in as PUBLISHER to pass or reject the proof, pay the
 * principal or inspect the related orders. The helpers share Robolectric's latest-dialog and
 * latest-toast state and each shadow activity's queue of started intents. open and next clear that
 * queue and then wait on it, so every navigation step must run after the previous one has been
 * followed.
 */
package com.zensadex.haha;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.market.GoodDetailNewActivity;
import com.zensadex.haha.activity.order.AuditingOrderActivity;
import com.zensadex.haha.activity.order.SucOrder;
import com.zensadex.haha.activity.other.ConversationActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.other.PayCapitalActivity;
import com.zensadex.haha.activity.store.StoresActivity;
import com.zensadex.haha.util.Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Task orders: proxy-buy and receipt accounts, taking a task, proof, the publisher's audit, the principal. */
@RunWith(RobolectricTestRunner.class)
public class TaskOrderTest {

    /**
     * The publisher's login phone. Each test logs in its own helper phone (…1601 to …1604), so
     * every test works with its own new accounts and order.
     */
    private static final String PUBLISHER = "13800000001";

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void helperTakesAndProvesATaskAndThePublisherPassesIt() throws Exception {
        helperHandsInProof("13900001601");
        // Returns the publisher's MainActivity once the buy page's waiting tab lists an order
        // whose status is followed by a line break in Host.screenText.
        MainActivity owner = publisherSees("审核中");
        // The first row of page 1 (buy); its tv_modify_price button opens the publisher's audit
        // screen for that order.
        Activity audit = open(owner, firstRow(owner, 1), R.id.tv_modify_price);
        Host.waitUntil("the proof", () -> Host.screenText(audit).contains("手机支架"));
        // Passing takes two taps: finish_order, then the positive button of the confirm dialog.
        // The audit screen finishing is the only sign the test waits for.
        audit.findViewById(R.id.finish_order).performClick();
        Host.waitUntil("confirm", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil("passed", audit::isFinishing);
        // Switches page 1 to its finished tab; the passed order is expected under the 已完成 status
        // there.
        orderPage(owner, 1).findViewById(R.id.finish_title).performClick();
        Host.waitUntil("in the finished tab", () -> Host.screenText(owner).contains("已完成\n"));
    }

    @Test
    public void publisherRejectsTheProofAndThePrincipalEndsUnpaid() throws Exception {
        helperHandsInProof("13900001602");
        MainActivity owner = publisherSees("审核中");
        Activity audit = open(owner, firstRow(owner, 1), R.id.tv_modify_price);
        // Rejecting opens two dialogs in turn. Until the second one appears, getLatestAlertDialog
        // still returns the first, so the wait at the next step checks the title to tell them
        // apart.
        audit.findViewById(R.id.cancel_order).performClick();
        Host.waitUntil("confirm", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil("reason asked", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "请填写未通过理由".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("截图不清楚");
        // Before this tap, the reason dialog's content view is cast to EditText and filled, so the
        // reject carries a reason.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil("rejected", audit::isFinishing);
        orderPage(owner, 1).findViewById(R.id.wait_title).performClick();
        Host.waitUntil("shown rejected", () -> Host.screenText(owner).contains("已驳回"));

        // More units of the good were asked for (as the store page does) and not yet paid: the order's page offers that principal.
        http("http://127.0.0.1:18080/v5/sd/add-goods-count", "gid=4&count=2");
        // Clearing the queue means the peek below sees only the screen that the row tap starts.
        shadowOf(owner).clearNextStartedActivities();
        firstRow(owner, 1).performClick();
        Host.waitUntil("order page", () -> shadowOf(owner).peekNextStartedActivity() != null);
        // This intent is kept so the web screen's result can be delivered back to owner through
        // receiveResult, as onActivityResult would receive it.
        Intent asked = shadowOf(owner).peekNextStartedActivity();
        Activity web = Host.follow(owner);
        // The shadow WebView only records the loaded URL, so the test fetches that page itself,
        // with the user's token, to read its source.
        String page = http(shadowOf((WebView) web.findViewById(R.id.wv_html)).getLastLoadedUrl(), null);
        // Finds the page's call app.back('<digits>') and captures the digits. For example, a page
        // containing app.back('2') gives group(1) = "2", which is then passed to
        // HtmlWebActivity.back as the page's own call would.
        Matcher pay = Pattern.compile("app.back\\('(\\d+)'\\)").matcher(page);
        assertTrue(page, pay.find());
        ((HtmlWebActivity) web).back(pay.group(1));
        Host.waitUntil("page answered", web::isFinishing);
        shadowOf(owner).receiveResult(asked, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        // After getting the page's result, owner starts PayCapitalActivity, and the test follows
        // it.
        PayCapitalActivity capital = (PayCapitalActivity) next(owner);
        Host.waitUntil("the order", () -> Host.screenText(capital).contains("手机支架"));
        capital.findViewById(R.id.btn_confirm).performClick();
        // Chooses the Alipay option in the payment dialog, then the pay button. The toast awaited
        // next shows the payment did not go through.
        tapInDialog(R.id.layout_alipay);
        tapInDialog(R.id.btn_pay_now);
        Host.waitUntil("not paid", () -> "支付失败，跳转支付结果页...".equals(ShadowToast.getTextOfLatestToast()));
        // Fetching the same URL again still shows 支付本金, so the failed payment left the principal
        // unpaid.
        assertTrue(http(shadowOf((WebView) web.findViewById(R.id.wv_html)).getLastLoadedUrl(), null).contains("支付本金"));
    }

    @Test
    public void publisherSeesTheTakersAccountFromTheGoodsRelatedOrders() throws Exception {
        helperHandsInProof("13900001603");
        Activity related = publishersRelatedOrders();
        shadowOf(related).clearNextStartedActivities();
        // The first row of the related-order list opens that order's detail, which is expected to
        // show the proof's 审核中 status.
        firstItem(related, R.id.lv_good).performClick();
        Activity detail = next(related);
        Host.waitUntil("the order", () -> Host.screenText(detail).contains("审核中") && Host.screenText(detail).contains("手机支架"));
        // tv_see_detail opens the taker's account. Its name is "tb_" plus the helper phone, as set
        // in helperTakes.
        Activity account = open(detail, R.id.tv_see_detail);
        Host.waitUntil("the account", () -> Host.screenText(account).contains("tb_13900001603"));
        // The account screen must repeat the platform shown in the detail's tv_purchase_plat.
        assertTrue(Host.screenText(account).contains(((TextView) detail.findViewById(R.id.tv_purchase_plat)).getText().toString()));
    }

    @Test
    public void publisherContactsTheTakerFromTheGoodsRelatedOrders() throws Exception {
        // Only helperTakes runs, so the order stays in progress and is never proved.
        helperTakes("13900001604");
        Activity related = publishersRelatedOrders();
        ViewGroup rows = related.findViewById(R.id.lv_good);
        // A one-element array lets the wait lambda hand the found row out; lambda captures must be
        // effectively final.
        View[] taken = new View[1];
        // Every pass scans all rows. If several rows show 进行中, the last one wins.
        Host.waitUntil("the order in progress", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView status = rows.getChildAt(i).findViewById(R.id.tv_report);
                if (status != null && "进行中".contentEquals(status.getText())) taken[0] = rows.getChildAt(i);
            }
            return taken[0] != null;
        });
        // tv_connect inside the found row opens ConversationActivity.
        Activity chat = open(related, taken[0], R.id.tv_connect);
        assertEquals(ConversationActivity.class, chat.getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 获取客服... is closed
    }

    /** The publisher's store goods list, then the first good's related orders. */
    private static Activity publishersRelatedOrders() throws Exception {
        // open asserts that tv_more of the first store good is shown before tapping it.
        Host.login(PUBLISHER);
        Activity stores = Host.start(StoresActivity.class, null);
        return open(stores, firstItem(stores, R.id.lv_store_good), R.id.tv_more);
    }

    /** A new helper adds both accounts, takes the good on sale for tasks and hands in proof. */
    private static MainActivity helperHandsInProof(String phone) throws Exception {
        MainActivity main = helperTakes(phone);
        // Page 0 (help) lists the taken task in its first row; tv_modify_price opens the proof
        // screen.
        Activity finish = open(main, firstRow(main, 0), R.id.tv_modify_price);
        // right_account opens a list dialog, and choose(0) confirms its first entry.
        finish.findViewById(R.id.right_account).performClick();
        choose(0);
        // Submitting with no picture must be refused: the alert carries the message, and no screen
        // is started.
        finish.findViewById(R.id.btn_submit_now).performClick();
        assertEquals("请至少传入1张验证图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(finish).peekNextStartedActivity());
        // The picture comes from the album button of the dialog, then pick answers the picker the
        // screen started.
        finish.findViewById(R.id.add_pic).performClick();
        tapInDialog(R.id.btn_album);
        pick(finish);
        assertEquals(AuditingOrderActivity.class, open(finish, R.id.btn_submit_now).getClass());
        // Back on the main screen, page 0's waiting tab must now list the task as 审核中.
        orderPage(main, 0).findViewById(R.id.wait_title).performClick();
        Host.waitUntil("in audit", () -> Host.screenText(main).contains("审核中\n"));
        return main;
    }

    /** A new helper adds both accounts and takes the good on sale for tasks. */
    private static MainActivity helperTakes(String phone) throws Exception {
        Host.login(phone);
        // Camera and storage permissions are granted up front, so the album, picker and save flows
        // are not held up by permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Host.start(MainActivity.class, null);
        // layout_tab5 is the tab that holds layout_other_pay_manage; the wait covers that view
        // being added after the tap.
        main.findViewById(R.id.layout_tab5).performClick();
        Host.waitUntil("mine", () -> main.findViewById(R.id.layout_other_pay_manage) != null);
        // Opens the proxy-buy account list, then its add screen.
        Activity add = open(open(main, R.id.layout_other_pay_manage), R.id.btn_add_address);
        ((EditText) add.findViewById(R.id.et_name)).setText("tb_" + phone);
        add.findViewById(R.id.rel_woman).performClick();
        add.findViewById(R.id.layout_choose_area).performClick();
        // Confirms the area picker with its preselected values; the wait checks the text these
        // values give.
        tapInDialog(R.id.btn_confirm);
        Host.waitUntil("area chosen", () -> Host.screenText(add).contains("北京市 北京市 东城区"));
        // Reading the private field by reflection is the only readiness check before the platform
        // chooser is opened. getDeclaredField throws NoSuchFieldException if the field is renamed.
        java.lang.reflect.Field platforms = add.getClass().getDeclaredField("listp"); // the screen's platform reply
        platforms.setAccessible(true);
        Host.waitUntil("the platforms", () -> platforms.get(add) != null);
        add.findViewById(R.id.plat_from).performClick();
        choose(0);
        add.findViewById(R.id.add_pic).performClick();
        tapInDialog(R.id.btn_album);
        pick(add);
        add.findViewById(R.id.btn_save).performClick();
        Host.waitUntil("proxy-buy account saved", add::isFinishing);

        // Opens the receipt account list and its add screen; name and number are filled before the
        // platform is picked.
        Activity receipt = open(open(main, R.id.layout_pay_account_manage), R.id.btn_add_address);
        ((EditText) receipt.findViewById(R.id.et_name)).setText("张三");
        ((EditText) receipt.findViewById(R.id.et_num)).setText(phone);
        receipt.findViewById(R.id.plat_from).performClick();
        choose(-1); // confirmed with no platform picked
        receipt.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择平台", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        receipt.findViewById(R.id.plat_from).performClick();
        // After the refused save, the second pick confirms entry 1, and the save then closes the
        // screen.
        choose(1);
        receipt.findViewById(R.id.btn_save).performClick();
        Host.waitUntil("receipt account saved", receipt::isFinishing);

        // Good id "4" is the same good whose count the rejection test raises with gid=4.
        Activity detail = Host.start(GoodDetailNewActivity.class, new Intent().putExtra("id", "4"));
        Host.waitUntil("the good", () -> Host.screenText(detail).contains("手机支架"));
        Activity popup = open(detail, R.id.tv_buy_now);
        // The popup is expected to check the saved account by itself, which shows check_img_true.
        Host.waitUntil("account checked", () -> popup.findViewById(R.id.check_img_true).getVisibility() == View.VISIBLE);
        popup.findViewById(R.id.check_one).performClick();
        popup.findViewById(R.id.take_order).performClick();
        Activity web = next(popup);
        Host.waitUntil("pay-for-me prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The negative button declines the prompt, and the web screen then goes on to SucOrder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(SucOrder.class, next(web).getClass());

        // layout_tab2 is the order tab; page 0's waiting tab must list the task as 进行中.
        main.findViewById(R.id.layout_tab2).performClick();
        orderPage(main, 0).findViewById(R.id.wait_title).performClick();
        Host.waitUntil("taken", () -> Host.screenText(main).contains("进行中\n"));
        return main;
    }

    private static MainActivity publisherSees(String status) throws Exception {
        Host.login(PUBLISHER);
        MainActivity owner = Host.start(MainActivity.class, null);
        owner.findViewById(R.id.layout_tab2).performClick();
        // The pager page is looked up before tv_buy_title switches the order tab to the buy side;
        // then its waiting tab is opened.
        View bought = orderPage(owner, 1);
        owner.findViewById(R.id.tv_buy_title).performClick();
        bought.findViewById(R.id.wait_title).performClick();
        Host.waitUntil(status, () -> Host.screenText(owner).contains(status + "\n"));
        return owner;
    }

    /** Page 0 (help) or 1 (buy) of the order tab. */
    private static View orderPage(Activity main, int page) throws Exception {
        Host.waitUntil("order tab", () -> main.findViewById(R.id.tv_help_titles) != null);
        // The pager is found from tv_help_titles' grandparent, not from the activity, so that the
        // view_pager inside the order tab is the one used.
        ViewGroup pager = ((View) main.findViewById(R.id.tv_help_titles).getParent().getParent()).findViewById(R.id.view_pager);
        // Both pages must exist before one is picked, or getChildAt could return null.
        Host.waitUntil("order pages", () -> pager.getChildCount() == 2);
        return pager.getChildAt(page);
    }

    private static ViewGroup list(Activity main, int page) throws Exception {
        // The list is looked up again on every call, so firstRow's repeated polls pick up the
        // page's current lv_good.
        return orderPage(main, page).findViewById(R.id.lv_good);
    }

    private static View firstItem(Activity screen, int list) throws Exception {
        ViewGroup rows = screen.findViewById(list);
        Host.waitUntil("a row", () -> {
            // Each poll moves the main looper's clock on by 20 ms, letting delayed posts, such as
            // the list's layout, run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return rows.getChildCount() > 0;
        });
        // Only the first child is returned. With several rows, whichever comes first in the list
        // is used.
        return rows.getChildAt(0);
    }

    /** The list's first row; rows are laid out on a later frame, so the looper's clock moves on while waiting. */
    private static View firstRow(Activity main, int page) throws Exception {
        Host.waitUntil("a row", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return list(main, page).getChildCount() > 0;
        });
        return list(main, page).getChildAt(0);
    }

    /** Taps the view and opens the screen it starts. */
    private static Activity open(Activity from, int id) throws Exception {
        return open(from, from.getWindow().getDecorView(), id);
    }

    private static Activity open(Activity from, View in, int id) throws Exception {
        // The queue is cleared first, so next returns the screen this tap starts rather than an
        // older one.
        shadowOf(from).clearNextStartedActivities();
        // performClick would also fire on a view the user cannot see, so the isShown assertion
        // keeps the tap to visible views.
        assertTrue("shown", in.findViewById(id).isShown());
        in.findViewById(id).performClick();
        return next(from);
    }

    private static Activity next(Activity from) throws Exception {
        // Waits until a start is queued; Host.follow then turns it into the shown activity.
        Host.waitUntil("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.follow(from);
    }

    /** Taps a view of the dialog on top, once it is drawn. */
    private static void tapInDialog(int id) throws Exception {
        // Waiting for attachment also waits for findViewById to find the view in the top dialog.
        Host.waitUntil("dialog", () -> ShadowDialog.getLatestDialog().findViewById(id).isAttachedToWindow());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Picks an entry (none for -1) of the list dialog that comes up and confirms it. */
    private static void choose(int item) throws Exception {
        // The wait needs more list children than item. choose(1) waits for at least two rows,
        // while choose(-1) needs only a showing list.
        Host.waitUntil("choices", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getChildCount() > item);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // With item -1 nothing is clicked, so the positive button confirms with no choice made.
        if (item >= 0) shadowOf(d).clickOnItem(item);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dismissal keeps the next getLatestAlertDialog call from returning this
        // dialog again.
        Host.waitUntil("chosen", () -> !d.isShowing());
    }

    /** Answers the picker the screen opened with a picture file. */
    private static void pick(Activity screen) throws Exception {
        Host.waitUntil("picker", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // Writes six bytes to a temp file, which is handed back as the picked picture's file URI.
        File f = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        }
        // getNextStartedActivity removes the picker intent from the queue, so later peeks on this
        // screen start empty.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** What the server stand-in answers the logged-in user: a page (GET) or a form POST. */
    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The app's stored user token goes in the token header, so the server answers as the
        // logged-in user.
        c.setRequestProperty("token", Utils.getUToken(RuntimeEnvironment.getApplication()));
        if (form != null) {
            // Calling setDoOutput and writing a body makes HttpURLConnection send a POST; when
            // form is null, the request stays a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // With the \A delimiter, the whole body is read as one token. An empty body makes next()
        // throw NoSuchElementException, and an error status makes getInputStream throw an
        // IOException.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }
}
