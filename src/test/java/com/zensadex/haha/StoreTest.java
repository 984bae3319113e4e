/*
 * Walks the store flows against the test server: applying for a store and filling in its info,
 * releasing a good and changing its price, stock and sale time, and buying request credits and
 * units with Alipay. Screens are worked by clicking views and idling the main looper after each
 * click. When a screen asks another for a result, answer starts it through Host, works it and
 * hands its result code and intent back with receiveResult, because the shadows do not deliver
 * results on their own. Web forms are answered by submitPage, which posts the form to the page's
 * URL and calls the page's app bridge with the server's reply. File pickers are answered by pick
 * with temporary files made by file.
 */
package com.zensadex.haha;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;

import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.store.StoreActivity;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.three.HomeVideoListActivity;
import com.zensadex.haha.activity.release.GoodReleaseResultActivity;
import com.zensadex.haha.activity.three.PersonActivity;
import com.zensadex.haha.activity.three.SaleGoodListActivity;
import com.zensadex.haha.view.QuantityView;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.activity.store.StoreResultActivity;
import com.zensadex.haha.activity.store.StoresActivity;
import com.zensadex.haha.activity.store.PaySuccess;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void userAppliesSeesTheResultAndFillsInTheStoreInfo() throws Exception {
        login("10000001701");
        // Camera and storage are granted up front so the album and video pickers are not stopped
        // by a permission request.
        grant();
        // The own-store page (from a good's detail) offers to open a store.
        StoreActivity store = Host.start(StoreActivity.class, null);
        click(store.findViewById(R.id.btn_to_open_store));
        // The store-type screen is started only after the click's work has run, so next waits for
        // it.
        Activity type = next(store);
        click(type.findViewById(R.id.layout_person_store));
        Activity form = Host.follow(type);
        edit(form, R.id.layout_company_name, "张三");
        edit(form, R.id.layout_business_license, "110101199001011234");
        // Both ID photos must be uploaded before submitting. upload returns only once each image
        // view shows its uploaded picture.
        upload(form, R.id.layout_upload_front, R.id.iv_front);
        upload(form, R.id.layout_upload_behind, R.id.iv_behind);
        click(form.findViewById(R.id.tv_submit));
        Activity waiting = next(form);
        // The waiting screen confirms the submission with the submit_success string.
        assertTrue(Host.screenText(waiting).contains(waiting.getString(R.string.submit_success)));

        // The review has passed: opening the store again shows the result and leads to the store info page.
        store = Host.start(StoreActivity.class, null);
        click(store.findViewById(R.id.btn_to_open_store));
        StoreResultActivity result = (StoreResultActivity) next(store);
        assertTrue(Host.screenText(result).contains(result.getString(R.string.auth_success)));
        click(result.findViewById(R.id.btn_button));
        // The store info page is a web form. Its fields sname, scontent, stel and simg are posted
        // directly, with the intro and logo left empty.
        submitPage(result, "sname", "张三的店", "scontent", "", "stel", "13900001701", "simg", "");
        // Once the page's result is handed back, the result screen moves on to the store list.
        assertEquals(StoresActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The Mine tab reloads the user, who now owns a store: '我的店铺' shows it.
        Activity main = Host.start(MainActivity.class, null);
        // Starting MainActivity reloads the user, and the shared MainApplication user must report
        // a shop before the Mine entries change.
        Host.waitUntil("user reloaded", () -> MainApplication.app.getUserInfo().getIsshop());
        // layout_my_collection opens the Mine screen that holds the my-store row, which is visible
        // only now that the user owns a store.
        click(main.findViewById(R.id.layout_my_collection));
        Activity mine = next(main);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_my_store).getVisibility());
        store = Host.start(StoreActivity.class, null);
        click(store.findViewById(R.id.layout_edit_store));
        Activity info = Host.follow(store);
        // The info page is filled from what the web form saved.
        Host.waitUntil("the info saved on the page", () -> Host.screenText(info).contains("张三的店"));
        edit(info, R.id.layout_store_name, "张三小店");
        edit(info, R.id.layout_store_intro, "手工小物");
        edit(info, R.id.layout_store_tel, "13900001701");
        click(info.findViewById(R.id.layout_store_logo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        // Picking from the album starts a crop screen. That screen is taken from the queue and
        // answered with a 30x30 bitmap in its data extra.
        pick(info, picture());
        Intent crop = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        ImageView logo = info.findViewById(R.id.iv_store_logo);
        Drawable before = logo.getDrawable();
        // The logo counts as uploaded once the image view holds a different drawable object from
        // before the pick.
        Host.waitUntil("logo uploaded", () -> logo.getDrawable() != before);
        click(info.findViewById(R.id.tv_save));
        // Saving finishes the info screen, so isFinishing marks the save as done.
        Host.waitUntil("saved", info::isFinishing);
        StoreActivity own = Host.start(StoreActivity.class, null);
        Host.waitUntil("store header", () -> Host.screenText(own).contains("张三小店"));
    }

    @Test
    public void storeAppliedForAndEditedOnItsPagesShowsInMyStore() throws Exception {
        login("10000001703");
        StoresActivity stores = Host.start(StoresActivity.class, null);
        click(stores.findViewById(R.id.btn_to_open_store));
        // This application is sent straight as the web form, with satype 0, the applicant's name
        // and ID number, and the front and back ID image links, instead of the native form.
        submitPage(stores, "satype", "0", "saname", "李四", "sanumber", "110101199202021234",
                "saimg", "http://img.cdn.example/id/front.png", "safimg", "http://img.cdn.example/id/back.png");
        // The class is compared exactly, so a subclass or another result screen fails.
        assertEquals(StoreResultActivity.class, next(stores).getClass());

        // MainActivity is started only to reload the user, so the store list below shows the
        // approved store.
        Host.start(MainActivity.class, null);
        Host.waitUntil("user reloaded", () -> MainApplication.app.getUserInfo().getIsshop());
        StoresActivity mine = Host.start(StoresActivity.class, null);
        Host.waitUntil("the store", () -> Host.screenText(mine).contains("李四"));
        click(mine.findViewById(R.id.layout_edit_store));
        // The edit page is again a web form. The new name must show when the list is opened again.
        submitPage(mine, "sname", "李四杂货", "scontent", "日用杂货", "stel", "13900001703", "simg", "");
        StoresActivity again = Host.start(StoresActivity.class, null);
        Host.waitUntil("the new name", () -> Host.screenText(again).contains("李四杂货"));
    }

    /** Logs in and drops the profile screen that a new user is sent to. */
    private static void login(String phone) throws Exception {
        // Host.login returns the code screen. Draining every queued start drops the profile screen
        // sent to a new user, so a later next or follow does not take it. The loop ends when the
        // queue is empty.
        Activity code = Host.login(phone);
        while (shadowOf(code).getNextStartedActivity() != null) ;
    }

    @Test
    public void releasedGoodShowsInTheMarketAndItsPriceAndStockChange() throws Exception {
        login("10000001702");
        grant();
        Activity person = Host.start(PersonActivity.class, null);
        click(person.findViewById(R.id.iv_add));
        SaleGoodListActivity list = (SaleGoodListActivity) Host.follow(person);
        click(list.findViewById(R.id.iv_add));
        // A frame is registered for the video's path at time 0, so reading a thumbnail from the
        // picked clip returns a 20x20 bitmap instead of nothing.
        File video = file("clip", ".mp4");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0,
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // Picking the video answers the list's picker and leads to the release screen.
        pick(list, video);
        Activity release = next(list);

        click(release.findViewById(R.id.layout_good_type));
        // The good type is set by clicking the first row of whatever list the sort screen shows.
        answer(release, sort -> clickFirstItem(sort.getWindow().getDecorView()));
        ((EditText) release.findViewById(R.id.et_good_describe1)).setText("手工木勺");
        ((EditText) release.findViewById(R.id.et_good_describe2)).setText("榉木整料");
        ((EditText) release.findViewById(R.id.et_sec_kill_price)).setText("9.90");
        ((EditText) release.findViewById(R.id.et_good_old_price)).setText("19.90");
        click(release.findViewById(R.id.layout_time));
        // The time screen adds a sale time and confirms its dialog through the button that reads
        // 确定. The title's right action then returns the chosen times.
        answer(release, time -> {
            click(time.findViewById(R.id.btn_add_new_time));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            click(time.findViewById(R.id.tv_title_right));
        });
        RecyclerView pictures = release.findViewById(R.id.lv_picture);
        // The picture list has two tiles once it is bound. The second tile's fiv opens the album
        // dialog that adds a picture.
        Host.waitUntil("add tile", () -> pictures.getChildCount() == 2);
        click(pictures.getChildAt(1).findViewById(R.id.fiv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        pick(release, picture());
        click(release.findViewById(R.id.btn_sure_release));
        assertEquals(GoodReleaseResultActivity.class, next(release).getClass());

        Activity main = Host.start(MainActivity.class, null);
        // The released good must appear in the market once MainActivity loads it.
        Host.waitUntil("the good in the market", () -> Host.screenText(main).contains("手工木勺"));

        // Price and stock are changed from the on-sale list; reopened, the list shows what the server kept.
        SaleGoodListActivity sale = Host.start(SaleGoodListActivity.class, null);
        saleDialog(sale, R.id.tv_sec_kill_price);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_sec_kill_price)).setText("8.80");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The new price shows in the row as soon as the server accepts it.
        Host.waitUntil("new price", () -> Host.screenText(sale).contains("8.80"));
        saleDialog(sale, R.id.tv_stock);
        ((QuantityView) ShadowDialog.getLatestDialog().findViewById(R.id.q_layout)).setNum(5);
        // A stock change shows no text to wait for, so success is taken to be a toast shown after
        // the toast count read just before.
        int toasts = ShadowToast.shownToastCount();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Host.waitUntil("new stock", () -> ShadowToast.shownToastCount() > toasts);
        SaleGoodListActivity reopened = Host.start(SaleGoodListActivity.class, null);
        saleDialog(reopened, R.id.tv_stock);
        // A freshly started list must show the stock and price the server kept, not values left in
        // the old screen.
        assertEquals(5, ((QuantityView) ShadowDialog.getLatestDialog().findViewById(R.id.q_layout)).getNum());
        assertTrue(Host.screenText(reopened).contains("8.80"));

        // Its sale time, changed from the list, opens on the time it was released with.
        saleDialog(reopened, R.id.tv_sec_kill_time);
        answer(reopened, time -> {
            // The time screen first loads the time the good was released with, which includes
            // 00:00, before it is sent back unchanged.
            Host.waitUntil("the released time", () -> Host.screenText(time).contains("00:00"));
            click(time.findViewById(R.id.tv_title_right));
        });
        Host.waitUntil("the time kept", () -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Released with today's first sale time, the good is in its sale: bought from the video feed.
        ActivityController<HomeVideoListActivity> feed = Robolectric.buildActivity(HomeVideoListActivity.class).setup();
        HomeVideoListActivity home = feed.get();
        Host.waitUntil("the released video", () -> Host.screenText(home).contains("手工木勺"));
        // The first page of the video list is taken from its layout manager, which holds the page
        // shown at position 0.
        View page = ((RecyclerView) home.findViewById(R.id.lv_video)).getLayoutManager().findViewByPosition(0);
        click(page.findViewById(R.id.sec_kill_button).findViewById(R.id.layout_qiang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_now));
        // Buying from the sale page's dialog must lead to order confirmation.
        assertEquals(OrderConfirmActivity.class, next(home).getClass());
        // Destroying the feed ends its lifecycle before the test returns.
        feed.destroy();
    }

    @Test
    public void purchaseRequestBeyondTheCreditsIsRefusedAndItsPackagePaymentEndsUnpaid() throws Exception {
        login("13800000001");
        grant();
        Activity stores = Host.start(StoresActivity.class, null);
        click(stores.findViewById(R.id.tv_filter));
        Activity buy = Host.follow(stores);
        click(buy.findViewById(R.id.layout_release));
        Host.waitUntil("platforms", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The first platform in the list is chosen, then confirmed with the dialog's positive
        // button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        ((EditText) buy.findViewById(R.id.edit_good_name)).setText("保温杯");
        // Each of the three detail pages is paired by index with its text and saved through its
        // web form as the content field.
        String[] texts = {"不锈钢保温杯，500毫升", "账号注册满一年", "收货后五星好评"};
        int[] pages = {R.id.fill_good_detail, R.id.fill_account, R.id.fill_evaluate};
        for (int i = 0; i < pages.length; i++) {
            click(buy.findViewById(pages[i]));
            submitPage(buy, "content", texts[i]);
        }
        // Opened again, the detail's editor shows the text saved before.
        click(buy.findViewById(R.id.fill_good_detail));
        // Taking the started intent consumes it, so the next step is not confused by it. Reading
        // its url directly shows the page holds the saved detail text.
        String editor = shadowOf(buy).getNextStartedActivity().getStringExtra("url");
        try (InputStream in = new URL(editor).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(texts[0]));
        }
        ((EditText) buy.findViewById(R.id.edit_good_num)).setText("11");
        ((EditText) buy.findViewById(R.id.edit_reward)).setText("2");
        // A price of a lone decimal point is refused as no price.
        ((EditText) buy.findViewById(R.id.edit_good_price)).setText(".");
        click(buy.findViewById(R.id.pay_release));
        // The lone decimal point is caught before any request, and the alert names the unit price.
        assertEquals("商品单价必须大于0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ((EditText) buy.findViewById(R.id.edit_good_price)).setText("20");
        click(buy.findViewById(R.id.add_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        pick(buy, picture());
        click(buy.findViewById(R.id.pay_release));
        Activity confirm = next(buy);
        // The account starts with 10 request credits.
        assertTrue(Host.screenText(confirm).contains("账户剩余次数：10次"));

        // 11 goods need 11 credits: refused, and the credit package bought instead stays unpaid.
        click(confirm.findViewById(R.id.btn_confirm));
        // Confirming 11 goods against 10 credits is refused with this alert.
        assertEquals("您的求购次数不足，请购买求购次数！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(confirm.findViewById(R.id.buy_buy_num));
        Activity meal = Host.follow(confirm);
        // The first package in the list is chosen for purchase.
        clickFirstItem(meal.findViewById(R.id.lv_good));
        click(meal.findViewById(R.id.btn_buy));
        // The pay-way dialog shows after the order is created, so the test waits for its Alipay
        // row.
        Host.waitUntil("pay ways", () -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_alipay) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_alipay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_now));
        // With no paid outcome set, the Alipay payment answers with a toast starting 支付失败.
        Host.waitUntil("payment answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        click(confirm.findViewById(R.id.Lin_refresh));
        // Refreshing reloads the credits from the server, which must still be 10 after the failed
        // payment.
        Host.waitUntil("credits", () -> Host.screenText(confirm).contains("账户剩余次数：10次"));
    }

    @Test
    public void ownerAddsUnitsToARequestPaysThemAndRenamesTheGood() throws Exception {
        login("13800000001");
        StoresActivity stores = Host.start(StoresActivity.class, null);
        // The row's edit action asks for a number of units in an alert whose view is the text
        // field.
        click(storeRow(stores, "手机支架").findViewById(R.id.tv_edit));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("2");
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Activity confirm = next(stores);
        // Two units need two credits, as the confirm screen states.
        assertTrue(Host.screenText(confirm).contains("本次求购2件商品，需扣除2次求购次数"));
        click(confirm.findViewById(R.id.btn_see));
        Activity terms = next(confirm);
        // The terms screen is handed the saved evaluation text, which the WebView records as its
        // last loaded URL.
        assertEquals("收货后五星好评", shadowOf((WebView) terms.findViewById(R.id.wv_html)).getLastLoadedUrl());

        // The units' money is paid by Alipay: cancelled first, then paid; the good then has 2 more units.
        for (boolean paid : new boolean[]{false, true}) {
            PayTask.setPaid(paid);
            click(confirm.findViewById(R.id.btn_confirm));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_alipay));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_now));
            Host.waitUntil("payment answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(paid ? "支付成功" : "支付失败"));
        }
        // The paid outcome is set back to unpaid so it does not carry into another test.
        PayTask.setPaid(false);
        // 600 ms of main-looper time lets the delayed start of the success screen happen after the
        // paid toast.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Activity success = next(confirm);
        assertEquals(PaySuccess.class, success.getClass());
        click(success.findViewById(R.id.back_order));
        // back_order finishes the success screen.
        assertTrue(success.isFinishing());
        StoresActivity again = Host.start(StoresActivity.class, null);
        // A freshly started list must show the row's tv_good_price as 7 after the two paid units.
        assertEquals("7", ((TextView) storeRow(again, "手机支架").findViewById(R.id.tv_good_price)).getText().toString());

        // '编辑' from the row's menu renames the good and rewrites its description on the editor page.
        click(storeRow(again, "手机支架").findViewById(R.id.dian));
        // btn_camera in the row's menu dialog is the 编辑 action that opens the editor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera));
        answer(again, edit -> {
            EditText name = edit.findViewById(R.id.name);
            // The editor loads the good before its name is changed, so the name is typed only
            // after the old one shows.
            Host.waitUntil("the good", () -> name.getText().toString().equals("手机支架"));
            name.setText("折叠手机支架");
            click(edit.findViewById(R.id.please_see));
            submitPage(edit, "content", "可折叠，铝合金");
            click(edit.findViewById(R.id.btn_confirm));
        });
        // Finding the renamed row is the check itself; if it never shows, the wait fails.
        storeRow(again, "折叠手机支架");
    }

    /** The row of the owner's store list that shows the good. */
    private static View storeRow(Activity stores, String name) throws Exception {
        // The found row is held in a one-element array because the lambda cannot assign a local
        // variable. Each poll idles 20 ms so new rows can bind, and scans every child, keeping the
        // last one whose tv_good_name equals the name.
        RecyclerView rows = stores.findViewById(R.id.lv_store_good);
        View[] row = new View[1];
        Host.waitUntil(name, () -> {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView t = rows.getChildAt(i).findViewById(R.id.tv_good_name);
                if (t != null && name.contentEquals(t.getText())) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Opens the price or stock dialog of the first on-sale good. */
    private static void saleDialog(Activity sale, int action) throws Exception {
        RecyclerView rows = sale.findViewById(R.id.lv_list);
        // The first row is used, so the test's good must be the only or the first one on sale.
        Host.waitUntil("on-sale good", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(action));
    }

    /**
     * The host's browser posts the page's form with the given name/value pairs (the WebView runs no
     * script here); the answer page calls app.back(result), which goes back to the screen that opened it.
     */
    private static void submitPage(Activity screen, String... form) throws Exception {
        // Everything runs inside answer, so the web screen is started, its reply handed to the
        // bridge, and its result passed back to the opening screen.
        answer(screen, web -> {
            WebView page = web.findViewById(R.id.wv_html);
            StringBuilder body = new StringBuilder();
            // Arguments are read as name and value pairs, with & before every pair but the first,
            // and each value is URL-encoded as UTF-8. For example, stel, 139, simg and an empty
            // value become stel=139&simg=. An odd count runs past the end of the array.
            for (int i = 0; i < form.length; i += 2) body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            // The form is posted to the URL the WebView last loaded, which is the page the screen
            // opened.
            HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The reply's script is expected to end with app.back(...) right before </script>. The
            // greedy group takes everything up to the last such closing, and Gson reads it as a
            // JSON string, so a quoted literal becomes plain text.
            Matcher back = Pattern.compile("app\\.back\\((.*)\\)</script>").matcher(answer);
            // The whole reply is the failure message, so a page without the call shows what came
            // back.
            assertTrue(answer, back.find());
            ((HtmlWebActivity) shadowOf(page).getJavascriptInterface("app")).back(new Gson().fromJson(back.group(1), String.class));
        });
    }

    /**
     * Lets the step for a started screen throw checked exceptions, which the lambdas need for Host
     * calls and network reads.
     */
    interface Act {
        void on(Activity screen) throws Exception;
    }

    /** Starts the screen that the given one asked for, works it and hands its result back. */
    private static void answer(Activity screen, Act act) throws Exception {
        // The requesting intent is peeked before Host.follow consumes it, because receiveResult
        // must be given that same intent to reach the right request.
        Host.waitUntil("next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity next = Host.follow(screen);
        act.on(next);
        // The worked screen must finish before its result code and data are read from its shadow.
        Host.waitUntil("a result", next::isFinishing);
        shadowOf(screen).receiveResult(asked, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        // Idling after the result lets the opening screen finish its reaction before the caller
        // continues.
        shadowOf(getMainLooper()).idle();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks the first item of the first list under the view once it shows one. */
    private static void clickFirstItem(View root) throws Exception {
        // The item is looked up again after the wait, because the list may have rebound its views
        // in the meantime.
        Host.waitUntil("a list item", () -> firstItem(root) != null);
        click(firstItem(root));
    }

    /**
     * Searches depth first, in child order, for a RecyclerView. An empty list yields null, so the
     * search moves on to later siblings. A view that is neither a list nor a group yields null.
     */
    private static View firstItem(View v) {
        if (v instanceof RecyclerView) return ((RecyclerView) v).getChildAt(0);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstItem(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A tap, then the frame that follows it. */
    private static void click(View v) {
        v.performClick();
        // Idling the main looper after each click runs the work and the screen starts that the
        // click posted.
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view under root that shows the text. */
    private static void tap(View root, String text) {
        // Every matching text view under root is clicked, not just the first, so root must show
        // the text only once.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) click(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            tap(((ViewGroup) root).getChildAt(i), text);
    }

    /** Waits until the screen starts another one and starts it. */
    private static Activity next(Activity from) throws Exception {
        // Host.follow is called only once a start is queued, so it never looks too early.
        Host.waitUntil("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Host.follow(from);
    }

    /** Taps a row that opens EditActivity, types the text and saves. */
    private static void edit(Activity screen, int row, String text) throws Exception {
        // The row opens an editor whose et_content is typed and saved, then answer hands the text
        // back to the row.
        click(screen.findViewById(row));
        answer(screen, edit -> {
            ((EditText) edit.findViewById(R.id.et_content)).setText(text);
            click(edit.findViewById(R.id.tv_save));
        });
    }

    /** Picks a picture from the album through the row's dialog and waits until its upload shows. */
    private static void upload(Activity screen, int row, int image) throws Exception {
        ImageView iv = screen.findViewById(image);
        // The drawable is read before the click, so the wait notices only the one set by this
        // upload.
        Drawable before = iv.getDrawable();
        click(screen.findViewById(row));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        pick(screen, picture());
        Host.waitUntil("upload", () -> iv.getDrawable() != before);
    }

    /** Answers the picker the screen opened with the given file. */
    private static void pick(Activity screen, File file) throws Exception {
        // The picker intent is consumed and answered with RESULT_OK and the file's URI, so the
        // screen handles it as a chosen file.
        Host.waitUntil("picker", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File picture() throws Exception {
        return file("pic", ".jpg");
    }

    private static File file(String name, String suffix) throws Exception {
        // Each call makes a new temporary file filled with the same seven fixed bytes, so its
        // contents never vary with the name or suffix.
        File f = File.createTempFile(name, suffix);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }
}
