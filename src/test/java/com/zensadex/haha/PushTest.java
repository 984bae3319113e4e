/*
 * Drives the app's push receiver by broadcasting notification-opened and notification-received
 * intents that carry a JSON extra, then checks which screen the push leads to and what it shows,
 * against the test server. send builds and delivers the broadcast. opened takes the activity
 * intent the receiver started. open goes one step further and starts that activity through Host so
 * its views can be read. Both tests read the application's shared shadow queues of started
 * activities and sent broadcasts, so each check must consume the intent its own send produced
 * before the next send.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zensadex.haha.activity.order.OrderDetailActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.person.MessageDetailActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.util.DateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push is the host sending util.JPushReceiver the broadcast that the push service would send. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The test server is started once for the whole class, before any test logs in or sends a
     * push.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void anOpenedNotificationOpensTheScreenItNames() throws Exception {
        // Logging in first gives the user a token, which the web push below is expected to append
        // to its link.
        Host.login("13900000401");
        // With itype 5 the extra carries its own title, content and createtime. The expected date
        // is computed with the same DateUtils.getStandardDate call the screen is checked against,
        // so the check does not depend on the formatting or the time zone.
        Activity detail = open("{\"itype\":\"5\",\"title\":\"店铺审核通过\",\"content\":\"您的店铺申请已通过\",\"createtime\":\"1700000000\"}");
        assertTrue(detail instanceof MessageDetailActivity);
        assertTrue(Host.screenText(detail).contains("您的店铺申请已通过"));
        assertTrue(Host.screenText(detail).contains(DateUtils.getStandardDate("1700000000")));

        // itype 9 needs no other field to reach the notice list.
        assertTrue(open("{\"itype\":\"9\"}") instanceof MessageNoticeActivity);
        // For itype 3 the extra's omid reaches OrderDetailActivity as the osid extra. Only the
        // intent is checked; the order screen itself is not started.
        Intent order = opened("{\"itype\":\"3\",\"omid\":\"12\"}");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("12", order.getStringExtra("osid"));
        // For itype 88 the remark is the page link. The opened url must be that link followed by
        // ?token=, so the token is appended as its first query parameter.
        Intent web = opened("{\"itype\":\"88\",\"remark\":\"http://127.0.0.1:18080/h5/act\"}");
        assertEquals(HtmlWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1:18080/h5/act?token="));

        // itype 12 opens a screen that shows elprice followed by 元 before anything is claimed.
        Activity packet = open("{\"itype\":\"12\",\"elid\":\"99\",\"elprice\":\"8.88\"}"); // not this user's: refused
        assertTrue(Host.screenText(packet).contains("8.88元"));
        packet.findViewById(R.id.btn_open).performClick();
        // String.valueOf turns a missing toast into the text null, so the poll keeps waiting
        // instead of failing on a null comparison.
        Host.waitUntil("the refusal", () -> "红包不存在或已领取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the screen must stay open rather than finish.
        assertFalse(packet.isFinishing());
    }

    @Test
    public void aNotificationWithoutAKnownTypeOpensNothingAndACustomMessageIsPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // itype 77 names no screen. The assertion accepts either no started intent at all or one
        // without a component.
        send("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"itype\":\"77\"}");
        Intent none = shadowOf(app).getNextStartedActivity();
        assertNull(none == null ? null : none.getComponent());

        // A received notification opens nothing. The receiver re-broadcasts its message and raw
        // extras under the app's own ACTION_JPUSH action.
        send("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"iid\":\"3\"}");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The receiver's re-broadcast is expected to be the most recent one, after the test's own
        // push.
        Intent passed = sent.get(sent.size() - 1);
        assertEquals("com.zensadex.haha.ACTION_JPUSH", passed.getAction());
        assertEquals("新消息", passed.getStringExtra("message"));
        assertEquals("{\"iid\":\"3\"}", passed.getStringExtra("extras"));
    }

    /**
     * setPackage limits delivery to the app's own receivers. The MESSAGE extra carries the
     * notification text and the EXTRA extra carries the JSON that picks the screen.
     */
    private static void send(String action, String extra) throws Exception {
        Intent push = new Intent(action).setPackage("com.zensadex.haha").addCategory("com.zensadex.haha")
                .putExtra("cn.jpush.android.MESSAGE", "新消息").putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // A condition that is already true gives Host.waitUntil a single pass. This lets the
        // queued broadcast be handled before the caller reads what it started.
        Host.waitUntil("the receiver", () -> true);
    }

    /**
     * Consumes the next started activity, so two pushes in a row each see their own intent. When
     * nothing was started, the error names the extra that failed.
     */
    private static Intent opened(String extra) throws Exception {
        send("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing opened for " + extra);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(String extra) throws Exception {
        Intent next = opened(extra);
        // The class is looked up from the intent's component name and started with that same
        // intent, so the screen sees every extra the receiver put in. The unchecked cast assumes
        // the component is an Activity.
        return Host.start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }
}
