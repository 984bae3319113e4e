/*
 * Drives the buyer's and the store's order screens end to end under Robolectric, against the
 * server that Host starts once for the class. The tests switch between a buyer phone and the store
 * account 13800000001 with CartTest.login. Each test makes a fresh unpaid order of two 桌面收纳盒
 * through order(), and each uses a buyer phone no other test here uses, so no test sees another's
 * orders. Screens are opened with Host.start or reached with Host.follow after a tap. see() and
 * Host.waitUntil poll the main looper until server replies reach the screen, and results between
 * screens are handed back by hand with receiveResult.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zensadex.haha.activity.order.ExpressActivity;
import com.zensadex.haha.activity.order.OrderAppraiseActivity;
import com.zensadex.haha.activity.order.OrderDetailTypeActivity;
import com.zensadex.haha.activity.order.OrderRefundApplyActivity;
import com.zensadex.haha.activity.order.OrderRefundActivity;
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.order.OrderReportActivity;
import com.zensadex.haha.activity.person.MessageSystemActivity;
import com.zensadex.haha.activity.store.LogisricsActivity;
import com.zensadex.haha.activity.store.StoreOperationActivity;
import com.zensadex.haha.activity.store.StoreOrderActivity;
import com.zensadex.haha.activity.store.StoreOrderDetailActivity;
import com.zensadex.haha.activity.store.StoreRefundApplyActivity;
import com.zensadex.haha.activity.three.OrderListActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.fragment.storeorder.StoreOrderAllFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderCommentFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderReceiveFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderShipFragment;
import com.zensadex.haha.net.QRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs once before any test in the class, so every test talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    /**
     * Puts PayTask back to unpaid after each test, so a setPaid(true) in one test does not carry
     * into the next.
     */
    @After
    public void unpaid() {
        PayTask.setPaid(false);
    }

    @Test
    public void aPaidOrderIsShippedTrackedReceivedAndAppraised() throws Exception {
        // The buyer stays logged in after order(), so list("") shows this buyer's orders, and the
        // unpaid order offers the 付款 button tapped below.
        order("13900000151");
        OrderListActivity list = list("");
        // Set before btn_pay_now is pressed, so the payment that the button starts reports
        // success.
        PayTask.setPaid(true);
        Host.tap(list.findViewById(R.id.tv_orange_button)); // 付款
        Dialog pay = ShadowDialog.getLatestDialog();
        Host.tap(pay.findViewById(R.id.layout_alipay));
        Host.tap(pay.findViewById(R.id.btn_pay_now));
        Host.waitUntil("the payment", () -> "支付成功，跳转支付结果页...".equals(ShadowToast.getTextOfLatestToast()));
        // One second of looper time lets the jump to the result page that the toast announces run;
        // Host.follow then opens the screen that the list started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Host.screenText(Host.follow(list)).contains("支付成功！"));

        // The paid order is now listed under order_type "1", and the buyer reminds the store to
        // ship, which is confirmed through an AlertDialog.
        OrderListActivity toShip = list("1");
        assertTrue(Host.screenText(toShip).contains("已付款"));
        Host.tap(toShip.findViewById(R.id.tv_orange_button)); // 提醒发货
        confirm();
        Host.waitUntil("the reminder", () -> "已提醒卖家发货".equals(ShadowToast.getTextOfLatestToast()));

        // Switches to the store account, which gets the reminder as a system message; the shipping
        // screen starts some time after the tap, hence the wait for a started activity.
        CartTest.login("13800000001");
        MessageSystemActivity messages = Host.start(MessageSystemActivity.class, null);
        see(messages, "买家提醒您尽快发货");
        Host.tap(row(messages, "买家提醒您尽快发货"));
        Host.waitUntil("the order", () -> shadowOf(messages).peekNextStartedActivity() != null);
        StoreOperationActivity ship = (StoreOperationActivity) Host.follow(messages);
        // Finishing without a carrier is refused with a toast and the screen stays open; shipWith
        // then picks the carrier and enters the tracking number.
        Host.tap(ship.findViewById(R.id.tv_finish));
        assertEquals("请选择物流商", ShadowToast.getTextOfLatestToast());
        shipWith(ship, "SF1234567890");

        // Back as the buyer, the shipped order is listed under order_type "2", and its express
        // screen shows the number entered above with the carrier's pickup line.
        CartTest.login("13900000151");
        OrderListActivity toReceive = list("2");
        assertTrue(Host.screenText(toReceive).contains("已发货"));
        Host.tap(toReceive.findViewById(R.id.tv_see_express));
        ExpressActivity express = (ExpressActivity) Host.follow(toReceive);
        see(express, "运单编号：SF1234567890\n顺丰速运 已揽收，运单号 SF1234567890");

        // Confirming receipt moves the order to order_type "3", whose row shows 评价 on a line of
        // its own; the check finds this through the newlines around it in the screen text.
        Host.tap(toReceive.findViewById(R.id.tv_orange_button)); // 确认收货
        confirm();
        Host.waitUntil("the receipt", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        OrderListActivity toAppraise = list("3");
        assertTrue(Host.screenText(toAppraise).contains("待评价"));
        assertTrue(Host.screenText(toAppraise).contains("\n评价\n"));
        Host.tap(toAppraise.findViewById(R.id.tv_orange_button)); // 评价
        OrderAppraiseActivity appraise = (OrderAppraiseActivity) Host.follow(toAppraise);
        see(appraise, "桌面收纳盒");
        ((EditText) appraise.findViewById(R.id.et_contact)).setText("很好用,不贵");
        // Submitting the appraisal finishes its screen, after which the full list shows the order
        // as 已完成.
        Host.tap(appraise.findViewById(R.id.tv_next));
        Host.waitUntil("the appraisal", appraise::isFinishing);
        assertTrue(Host.screenText(list("")).contains("已完成"));
        // The comment on good "3" is read straight from the server; it is expected with a
        // full-width comma, although an ASCII comma was typed.
        assertTrue(CartTest.call(cb -> QRequest.goodsComment("3", "1", cb)).contains("很好用，不贵"));
    }

    @Test
    public void aGoodIsReportedAndItsRefundRejectedByTheStoreThenAppliedForAgain() throws Exception {
        Order order = order("13900000152");
        // Pays without the payment dialog: the server's order string for this omid goes straight
        // to PayTask.payV2, which must give resultStatus "9000"; list("0") only supplies the
        // activity the PayTask is built on.
        String info = CartTest.call(cb -> QRequest.aliPay(order.getOmid(), cb));
        PayTask.setPaid(true);
        assertEquals("9000", new PayTask(list("0")).payV2(info, true).get("resultStatus"));
        OrderListActivity toShip = list("1");
        // text() matches any view whose text contains "x2", the quantity of the two-good order,
        // and row() climbs to its list item, which opens the order detail.
        Host.tap(row(toShip, "x2")); // the good's row
        OrderDetailTypeActivity detail = (OrderDetailTypeActivity) Host.follow(toShip);
        see(detail, "等待卖家发货");
        Host.tap(text(detail, "举报"));
        OrderReportActivity report = (OrderReportActivity) Host.follow(detail);
        see(report, "桌面收纳盒");
        ((EditText) report.findViewById(R.id.et_refund_reason)).setText("与描述不符");
        Host.tap(report.findViewById(R.id.tv_submit));
        // The report screen finishing is the sign that the server accepted the report.
        Host.waitUntil("the report", report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        Host.tap(text(detail, "退款"));
        OrderRefundApplyActivity apply = (OrderRefundApplyActivity) Host.follow(detail);
        assertTrue(Host.screenText(apply).contains("51.00"));
        // Submitting with the reason field empty is refused with the 请输入联系方式 toast; the second
        // submit, with a reason, finishes the screen.
        Host.tap(apply.findViewById(R.id.tv_submit));
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_refund_reason)).setText("不想要了");
        Host.tap(apply.findViewById(R.id.tv_submit));
        Host.waitUntil("the refund", apply::isFinishing);

        // The buyer's refund list now shows the request as 退款中, and its detail repeats the reason.
        OrderRefundActivity refunds = Host.start(OrderRefundActivity.class, null);
        see(refunds, "退款中");
        Host.tap(row(refunds, "桌面收纳盒"));
        OrderRefundDetailActivity mine = (OrderRefundDetailActivity) Host.follow(refunds);
        see(mine, "退款原因：不想要了");

        CartTest.login("13800000001");
        StoreOrderActivity store = Host.start(StoreOrderActivity.class, null);
        // The store finds the request on its tv_order_comment tab, held by
        // StoreOrderCommentFragment; firstRow waits for that tab's rows before the tap.
        Host.tap(store.findViewById(R.id.tv_order_comment));
        Host.tap(firstRow(store, StoreOrderCommentFragment.class));
        OrderRefundDetailActivity asked = (OrderRefundDetailActivity) Host.follow(store);
        see(asked, "请处理退款申请");
        // Rejecting asks for a reason in a dialog; the detail screen finishes once the rejection
        // is taken.
        Host.tap(asked.findViewById(R.id.tv_reject_refund));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_refund)).setText("商品已打包");
        Host.tap(reason.findViewById(R.id.btn_sure));
        Host.waitUntil("the rejection", asked::isFinishing);

        // The buyer sees the rejection with the store's reason and re-applies through
        // StoreRefundApplyActivity, after which the refund list shows 退款中 again.
        CartTest.login("13900000152");
        OrderRefundActivity again = Host.start(OrderRefundActivity.class, null);
        see(again, "桌面收纳盒");
        Host.tap(row(again, "桌面收纳盒"));
        OrderRefundDetailActivity rejected = (OrderRefundDetailActivity) Host.follow(again);
        see(rejected, "卖家拒绝退款");
        assertTrue(Host.screenText(rejected).contains("商品已打包"));
        Host.tap(rejected.findViewById(R.id.tv_re_apply));
        StoreRefundApplyActivity reapply = (StoreRefundApplyActivity) Host.follow(rejected);
        ((EditText) reapply.findViewById(R.id.et_refund_reason)).setText("还是不想要了");
        Host.tap(reapply.findViewById(R.id.tv_submit));
        Host.waitUntil("the new refund", reapply::isFinishing);
        see(Host.start(OrderRefundActivity.class, null), "退款中");
    }

    @Test
    public void aStoreRepricesAnOrderAndShipsItFromItsOrderList() throws Exception {
        Order order = order("13900000154");
        CartTest.login("13800000001");
        StoreOrderActivity store = Host.start(StoreOrderActivity.class, null);
        // The store opens the still-unpaid order through the first good inside the first row's own
        // RecyclerView, not through the row itself.
        View unpaid = firstRow(store, StoreOrderAllFragment.class);
        Host.tap(((RecyclerView) unpaid.findViewById(R.id.lv_good)).getChildAt(0)); // the good in the order
        StoreOrderDetailActivity detail = (StoreOrderDetailActivity) Host.follow(store);
        see(detail, "等待买家付款");
        // The price is changed to 20 in StoreOperationActivity; the detail screen is then given
        // its RESULT_OK by hand and finishes in response.
        Host.tap(detail.findViewById(R.id.tv_modify_price));
        StoreOperationActivity price = (StoreOperationActivity) Host.follow(detail);
        ((EditText) price.findViewById(R.id.et_good_price)).setText("20");
        Host.tap(price.findViewById(R.id.tv_finish));
        Host.waitUntil("the new price", price::isFinishing);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        CartTest.login("13900000154");
        // The buyer's unpaid list shows 40.00: the new price of 20 for each of the two goods.
        assertTrue(Host.screenText(list("0")).contains("40.00"));
        // Pays through PayTask.payV2 directly, as in the refund test.
        String info = CartTest.call(cb -> QRequest.aliPay(order.getOmid(), cb));
        PayTask.setPaid(true);
        assertEquals("9000", new PayTask(list("0")).payV2(info, true).get("resultStatus"));

        CartTest.login("13800000001");
        store = Host.start(StoreOrderActivity.class, null);
        // After payment, the order is opened from the first good of the first row on the tab of
        // orders to ship.
        Host.tap(store.findViewById(R.id.tv_order_withdraw)); // the tab of orders to ship
        Host.tap(((RecyclerView) firstRow(store, StoreOrderShipFragment.class).findViewById(R.id.lv_good)).getChildAt(0));
        detail = (StoreOrderDetailActivity) Host.follow(store);
        see(detail, "等待卖家发货");
        Host.tap(detail.findViewById(R.id.tv_to_ship));
        StoreOperationActivity ship = (StoreOperationActivity) Host.follow(detail);
        shipWith(ship, "SF0000000154");
        // Once shipped, the order is first on the tv_order_receive tab with the status 已发货.
        Host.tap(store.findViewById(R.id.tv_order_receive));
        View shipped = firstRow(store, StoreOrderReceiveFragment.class);
        assertEquals("已发货", ((TextView) shipped.findViewById(R.id.tv_order_status)).getText().toString());
    }

    /** Ships through the store's operation screen with 顺丰速运 and the tracking number. */
    private static void shipWith(StoreOperationActivity ship, String number) throws Exception {
        // Tapping the express field opens the carrier list; 100 ms of looper time lets it show its
        // carriers before one is tapped.
        Host.tap(ship.findViewById(R.id.et_express));
        LogisricsActivity companies = (LogisricsActivity) Host.follow(ship);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.tap(text(companies, "顺丰速运"));
        // The carrier screen's result intent is handed to the shipping screen by hand, as if it
        // had returned, so the carrier is filled in before the number is typed.
        shadowOf(ship).receiveResult(shadowOf(ship).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        ((EditText) ship.findViewById(R.id.et_express_order_num)).setText(number);
        Host.tap(ship.findViewById(R.id.tv_finish));
        // The shipping screen finishing is the sign that the server took the shipment.
        Host.waitUntil("shipping", ship::isFinishing);
    }

    /** The first row of a store order tab's list, once it is laid out. */
    private static View firstRow(StoreOrderActivity store, Class<? extends Fragment> tab) throws Exception {
        // A one-element array lets the lambda store the list it found; the loop keeps the last
        // attached fragment of the given class.
        RecyclerView[] list = {null};
        // The failure message holds the screen text from when the wait began, since it is built
        // once before polling.
        Host.waitUntil("the " + tab.getSimpleName() + " rows on " + Host.screenText(store), () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Fragment f : store.getSupportFragmentManager().getFragments())
                if (tab.isInstance(f)) list[0] = f.getView().findViewById(R.id.recycler_view);
            // Ready only when the adapter holds more than one item and at least one row is laid
            // out, so getChildAt(0) below has a row to return.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1 && list[0].getChildCount() > 0;
        });
        return list[0].getChildAt(0);
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeleted() throws Exception {
        order("13900000153");
        OrderListActivity list = list("");
        // The unpaid order's row opens its detail, which is followed from the list.
        Host.tap(row(list, "x2")); // the good's row opens the unpaid order's detail
        Activity detail = Host.follow(list);
        see(detail, "等待买家付款");
        // The good's row in the detail starts the video screen; only the svid of its ShortVideoV3
        // extra, 3, is checked, without following it.
        Host.tap(((RecyclerView) detail.findViewById(R.id.lv_good)).getChildAt(0)); // the good opens its video
        assertEquals(3, ((ShortVideoV3) shadowOf(detail).getNextStartedActivity().getSerializableExtra("short_video")).getSvid());
        // The cancel and delete buttons sit on the list row, and each is confirmed in an
        // AlertDialog; after deleting, the list shows its empty text.
        Host.tap(list.findViewById(R.id.tv_cancel_order));
        confirm();
        see(list, "已取消");
        Host.tap(list.findViewById(R.id.tv_delete_order));
        confirm();
        see(list, "暂无订单");
        // Reading the orders back from the server gives an empty array.
        assertEquals("[]", CartTest.call(cb -> QRequest.saveOrder("", "1", cb)));
    }

    /** The list row (or the clickable parent) that shows this text. */
    private static View row(Activity screen, String text) {
        // Precondition: the text sits inside a RecyclerView item; the loop climbs until the parent
        // is the RecyclerView, so the whole item is returned.
        View v = text(screen, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * findViewsWithText matches any view whose text contains the given text, ignoring case, and
     * the first match is taken; with no match, the error lists the screen text.
     */
    private static View text(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no " + text + " on " + Host.screenText(screen));
        return found.get(0);
    }

    /** A new buyer's unpaid order of two 桌面收纳盒, made with the app's requests. */
    private static Order order(String phone) throws Exception {
        CartTest.login(phone);
        // The daid of the new address, taken from the server's reply, is needed when the order is
        // made.
        String daid = new JSONObject(CartTest.call(cb -> QRequest.addAddress("李四", phone, "和平路2号", "1", "10101", "", cb))).getString("daid");
        CartTest.call(cb -> QRequest.joinShopCart("3", "2", cb));
        String cart = CartTest.call(QRequest::shopCart);
        // The scid of the first good of the first shop in the cart names the cart line that is
        // ordered.
        String scid = new JSONObject(cart).getJSONArray("shop").getJSONObject(0).getJSONArray("goods").getJSONObject(0).getString("scid");
        CartTest.call(cb -> QRequest.shopCartOrder(scid, daid, cb));
        // The order is read back from the server's listing rather than from shopCartOrder's reply,
        // and its first entry is taken.
        return new Gson().fromJson(CartTest.call(cb -> QRequest.saveOrder("0", "1", cb)), Order[].class)[0];
    }

    /**
     * Opens the buyer's order list for one order_type ("" for all, with "1", "2" and "3" used for
     * paid, shipped and to-appraise orders) and fails through see() if the good never shows.
     */
    private static OrderListActivity list(String status) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("order_type", status);
        OrderListActivity list = Host.start(OrderListActivity.class, new Intent().putExtras(extras));
        see(list, "桌面收纳盒");
        return list;
    }

    /** Runs the main looper, its clock going on as a device's would, until the screen shows the text. */
    static void see(Activity screen, String text) throws Exception {
        try {
            Host.waitUntil(text, () -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                return Host.screenText(screen).contains(text);
            });
        } catch (AssertionError e) {
            // Rethrown with the screen text appended, so a failed wait shows what was on screen.
            throw new AssertionError(e.getMessage() + " on " + Host.screenText(screen));
        }
    }

    private static void confirm() {
        // The latest dialog must be a support AlertDialog; its positive button is tapped.
        Host.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
