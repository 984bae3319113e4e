/*
 * Exercises the shopping cart and order flow end to end against the local server that Host starts
 * once per class. Goods go into a user's cart or likes through the app's own requests, and then
 * the cart, order confirmation, address, payment and order-list screens are driven by taps and
 * checked by their visible text. Robolectric returns no activity results or new intents by itself,
 * so the tests deliver them by hand. The login and call helpers switch users and send setup
 * requests; payUnpaid and orders step through the payment and order-list screens.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.OrderChooseAddressActivity;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.order.OrderResultActivity;
import com.zensadex.haha.activity.person.AddressAddActivity;
import com.zensadex.haha.activity.person.CartActivity;
import com.zensadex.haha.activity.three.MyLikeListActivity;
import com.zensadex.haha.activity.three.OrderListActivity;
import com.zensadex.haha.activity.three.PersonActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.SaveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void twoGoodsAreTotalledOrderedAndLeftUnpaid() throws Exception {
        login("13900000141");
        call(cb -> QRequest.joinShopCart("2", "2", cb));
        call(cb -> QRequest.joinShopCart("3", "1", cb));
        CartActivity cart = Host.start(CartActivity.class, null);
        Host.waitUntil("the cart", () -> Host.screenText(cart).contains("桌面收纳盒"));
        TextView total = cart.findViewById(R.id.tv_total_price);
        Host.tap(cart.findViewById(R.id.btn_calculate));
        // Nothing is selected yet, so settling only shows a toast.
        assertEquals("请选择您需要结算的商品", ShadowToast.getTextOfLatestToast());
        Host.tap(cart.findViewById(R.id.iv_select_all));
        assertEquals("105.30", total.getText().toString()); // 2 x 39.90 + 1 x 25.50

        // In edit mode the plus button on the 25.50 row adds one more, giving 105.30 + 25.50 =
        // 130.80.
        Host.tap(cart.findViewById(R.id.tv_edit));
        Host.tap(row(cart, R.id.ivAdd, "桌面收纳盒"));
        assertEquals("130.80", total.getText().toString());
        Host.tap(cart.findViewById(R.id.tv_edit)); // 完成: the quantities are saved, the cart reloads
        // Reloading clears the selection, so the total drops back to 0.00 while the row now shows
        // x2. The group check then reselects both rows and restores 130.80.
        Host.waitUntil("the saved cart", () -> Host.screenText(cart).contains("x2") && total.getText().toString().equals("0.00"));
        Host.tap(cart.getWindow().getDecorView().findViewById(R.id.ivCheckGroup));
        assertEquals("130.80", total.getText().toString());

        Host.tap(cart.findViewById(R.id.btn_calculate));
        // The confirm screen does not appear at once, so the test polls for it before following.
        Host.waitUntil("settlement", () -> shadowOf(cart).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = (OrderConfirmActivity) Host.follow(cart);
        // This user has no saved address yet, so the empty-address layout shows and submitting is
        // refused.
        Host.waitUntil("no address yet", () -> confirm.findViewById(R.id.layout_no_address).getVisibility() == View.VISIBLE);
        Host.tap(confirm.findViewById(R.id.btn_calculate));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        Host.tap(confirm.findViewById(R.id.layout_address));
        AddressAddActivity add = (AddressAddActivity) Host.follow(confirm);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000141");
        ((EditText) add.findViewById(R.id.et_address)).setText("幸福路1号");
        // The area list must be in SaveInfo before the picker opens. The dialog's confirm is then
        // tapped without choosing anything, which keeps the entries the later text checks expect.
        Host.waitUntil("the areas", () -> SaveInfo.getInstance(add).getAreas() != null);
        Host.tap(add.findViewById(R.id.layout_choose_area));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Host.tap(add.findViewById(R.id.btn_save));
        Host.waitUntil("the saved address", add::isFinishing);
        // The add screen has finished, but Robolectric hands no result back. The
        // request-for-result intent is therefore replayed to the confirm screen with RESULT_OK and
        // no data, after which it must show the new address.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.waitUntil("the bound address", () -> Host.screenText(confirm).contains("北京市 北京市 东城区 幸福路1号"));
        Host.tap(confirm.findViewById(R.id.layout_address));
        OrderChooseAddressActivity choose = (OrderChooseAddressActivity) Host.follow(confirm);
        OrderTest.see(choose, "默认\n北京市 北京市 东城区 幸福路1号");
        Host.tap(choose.findViewById(R.id.tv_manage));
        OrderTest.see(Host.follow(choose), "幸福路1号"); // AddressActivity
        // Tapping a row in the chooser sets its result intent, and that intent is what gets passed
        // back, so the confirm screen receives the chosen address.
        Host.tap(((RecyclerView) choose.findViewById(R.id.lv_address)).getChildAt(0));
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        Host.waitUntil("the chosen address", () -> Host.screenText(confirm).contains("北京市 北京市 东城区 幸福路1号"));

        OrderResultActivity result = payUnpaid(confirm);
        // The cart total of 130.80 carries through to the result page.
        assertTrue(Host.screenText(result).contains("支付失败！\n支付失败，请重新支付\n¥130.80\n收货人：张三"));

        OrderListActivity list = orders(result);
        Host.waitUntil("the order list", () -> Host.screenText(list).contains("桌面收纳盒"));
        // Both rows sit under one shop, with 4 items and the same 130.80 total.
        assertTrue(Host.screenText(list).contains("示例小店\n待付款\n纯棉T恤\n¥79.80\nx1\n桌面收纳盒\n¥25.50\nx2\n共计4件商品，合计：\n¥130.80"));
        // An unpaid order offers both cancel and pay.
        assertTrue(Host.screenText(list).contains("取消订单\n付款"));
    }

    @Test
    public void goingShoppingFromAnEmptyCartOpensTheMarketTab() throws Exception {
        login("13900000142");
        CartActivity cart = Host.start(CartActivity.class, null);
        Host.waitUntil("the empty cart", () -> cart.findViewById(R.id.layout_no_cart).getVisibility() == View.VISIBLE);
        Host.tap(cart.findViewById(R.id.btn_to_shopping));
        // MainActivity is built separately and moved off its first page, so the intent the empty
        // cart started can be delivered to it as a new intent; the check proves that intent
        // returns the pager to page 0.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        main.newIntent(shadowOf(cart).getNextStartedActivity());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void likedVideosAreSettledAsOneOrderAndLeftUnpaid() throws Exception {
        login("13900000143");
        call(cb -> QRequest.collect("1", "2", cb));
        call(cb -> QRequest.collect("2", "2", cb));
        // An address saved up front lets the confirm screen fill it in without the address flow.
        call(cb -> QRequest.addAddress("李四", "13900000143", "和平路2号", "1", "10101", "", cb));
        PersonActivity person = Host.start(PersonActivity.class, null);
        Host.tap(person.findViewById(R.id.layout_my_collection));
        MyLikeListActivity likes = (MyLikeListActivity) Host.follow(person);
        Host.waitUntil("the likes", () -> likes.findViewById(R.id.btn_buy_all).isEnabled());
        Host.tap(likes.findViewById(R.id.btn_buy_all)); // 一键抢购
        // Three seconds of virtual time let the delayed work after the buy-all tap run before the
        // test waits for the started screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.waitUntil("settlement", () -> shadowOf(likes).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = (OrderConfirmActivity) Host.follow(likes);
        Host.waitUntil("the address", () -> Host.screenText(confirm).contains("和平路2号"));
        // Each poll advances the main looper by 20 ms so the goods list can finish loading between
        // checks of the text.
        Host.waitUntil("the liked goods", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return Host.screenText(confirm).contains("示例小店\n纯棉T恤\n¥29.90\nx1\n蓝牙耳机\n¥79.00\nx1");
        });
        // One of each liked good: 29.90 + 79.00 = 108.90.
        assertEquals("¥108.90", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());

        OrderResultActivity result = payUnpaid(confirm);
        assertTrue(Host.screenText(result).contains("¥108.90\n收货人：李四"));
        OrderListActivity list = orders(result);
        Host.waitUntil("the order", () -> Host.screenText(list).contains("共计2件商品，合计：\n¥108.90"));
    }

    /** Submits the confirmed order with Alipay, which answers unpaid, and opens the result page. */
    private static OrderResultActivity payUnpaid(Activity confirm) throws Exception {
        // This opens the payment dialog, which is then taken as the latest dialog, so no other
        // dialog may open in between.
        Host.tap(confirm.findViewById(R.id.btn_calculate));
        Dialog pay = ShadowDialog.getLatestDialog();
        Host.tap(pay.findViewById(R.id.layout_alipay));
        Host.tap(pay.findViewById(R.id.btn_pay_now));
        // The toast is the only sign that payment ended unpaid; the extra second lets the delayed
        // jump to the result page start.
        Host.waitUntil("the payment", () -> "支付失败，跳转支付结果页...".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (OrderResultActivity) Host.follow(confirm);
    }

    /** The result page's 查看订单. */
    private static OrderListActivity orders(OrderResultActivity result) throws Exception {
        Host.tap(result.findViewById(R.id.btn_check_order));
        OrderListActivity list = (OrderListActivity) Host.follow(result);
        // The extra second gives the list time to load before callers read it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /** Logs the last user out and this one in, and drops the screens that the login started. */
    static void login(String phone) throws Exception {
        // Clearing the saved user first means Host.login always starts from a logged-out state.
        SaveInfo.clearUserInfo();
        // Every activity started from the returned screen is drained, so later peeks and follows
        // see only what the test itself starts.
        Activity code = Host.login(phone);
        while (shadowOf(code).getNextStartedActivity() != null) ;
    }

    /** Sends one of the app's requests and returns the reply's data. */
    static String call(Consumer<QCallback> request) throws Exception {
        // A one-element array lets the inner callback store the reply where this method can read
        // it.
        String[] data = {null};
        QCallback callback = new QCallback(null);
        callback.setOnCallbackListener(new QCallback.OnCallbackListener() {
            public void onSuccess(String d, int id) {
                data[0] = d;
            }

            // Any failure or network error becomes an AssertionError thrown from the callback.
            public void onFailure(String msg, String code, int id) {
                throw new AssertionError(msg);
            }

            public void onNetError(int id) {
                throw new AssertionError("net error " + id);
            }
        });
        request.accept(callback);
        // A success that carries null data never satisfies this wait.
        Host.waitUntil("a reply", () -> data[0] != null);
        return data[0];
    }

    /** The view with this id in the cart row of the named good. */
    private static View row(Activity screen, int id, String gname) {
        List<View> all = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, all);
        // Several rows share the same id, so the match is made on the view's tag, which must be
        // the row's Good; the method throws when no row carries the named good.
        for (View v : all) if (v.getTag() instanceof Good && gname.equals(((Good) v.getTag()).getGname())) return v;
        throw new AssertionError("no row of " + gname);
    }

    private static void collect(View v, int id, List<View> out) {
        // A pre-order walk of the whole tree, collecting nested matches as well as outer ones.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
