/*
 * Tests in-app chat between a buyer and a seller, and the listing of expert conversations, against
 * Host's local server. Each test logs in and opens a screen that starts a ConversationActivity. It
 * sends text through the chat's own input and send button, then logs in as the other side or opens
 * the message tab to check the conversation list. conversation reads the single list row's last
 * message and unread badge, while send and find work by searching the chat's view tree.
 */
package com.zensadex.haha;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.person.MessageExpertActivity;
import com.zensadex.haha.activity.store.PolishActivity;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.market.GoodDetailNewActivity;
import com.zensadex.haha.activity.other.ConversationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void aMessageToTheSellerShowsInTheSellersListWithItsUnreadCountAndTheReplyComesBack() throws Exception {
        // Whatever the login started through the application is drained, so it is not mistaken for
        // the chat screen.
        Host.login("13900000301");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        GoodDetailNewActivity good = Host.start(GoodDetailNewActivity.class, new Intent().putExtra("id", "1"));
        Host.waitUntil("the good", () -> Host.screenText(good).contains("蓝牙耳机"));
        Host.tap(good.findViewById(R.id.layout_service));
        Host.waitUntil("the chat", () -> shadowOf(good).peekNextStartedActivity() != null);
        ConversationActivity chat = (ConversationActivity) Host.follow(good);
        // A chat opened from a good shows a goods card with the good's name and price before any
        // message is sent.
        Host.waitUntil("the goods link", () -> Host.screenText(chat).contains("蓝牙耳机\n99.00"));
        send(chat, "还有货吗");
        // Tapping the card must open GoodDetailActivity with the same id, not the screen the chat
        // came from.
        Host.clickText(chat.getWindow().getDecorView(), "蓝牙耳机");
        Intent link = shadowOf(chat).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("1", link.getStringExtra("id"));

        // On the seller's side the buyer's text is the latest message, with an unread count of 2.
        View row = conversation("13800000001", "还有货吗", "2");
        row.performClick();
        // The row's context is the MainActivity that conversation started, so the chat is followed
        // from there.
        ConversationActivity seller = (ConversationActivity) Host.follow((Activity) row.getContext());
        Host.waitUntil("the buyer's message", () -> Host.screenText(seller).contains("还有货吗"));
        send(seller, "有的");

        // Back on the buyer's side, only the seller's one reply is unread.
        conversation("13900000301", "有的", "1");
    }

    @Test
    public void aChatWithTheExpertIsListedAmongTheExpertConversations() throws Exception {
        Host.login("13900000302");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        PolishActivity good = Host.start(PolishActivity.class, new Intent().putExtra("id", "2"));
        Host.tap(good.findViewById(R.id.layout_expert_check));
        Host.waitUntil("the chat", () -> shadowOf(good).peekNextStartedActivity() != null);
        send(Host.follow(good), "帮我看看这件");

        MainActivity main = Host.start(MainActivity.class, null);
        Host.tap(main.findViewById(R.id.layout_tab4));
        Host.tap(main.findViewById(R.id.layout_message_list));
        Activity experts = Host.follow(main);
        assertTrue(experts instanceof MessageExpertActivity);
        Host.waitUntil("the expert conversation", () -> Host.screenText(experts).contains("帮我看看这件"));
    }

    /** Logs in, opens tab 2 of the main screen and answers the one conversation row, checking its text and unread count. */
    private static View conversation(String phone, String latest, String unread) throws Exception {
        Host.login(phone);
        MainActivity main = Host.start(MainActivity.class, null);
        Host.tap(main.findViewById(R.id.layout_tab4));
        RecyclerView list = main.findViewById(R.id.lv_message);
        // Both conditions are needed: the adapter must hold exactly one conversation, and row 0
        // must be laid out, because findViewByPosition returns null until then.
        Host.waitUntil("the conversation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getLayoutManager().findViewByPosition(0) != null);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(latest, ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        assertEquals(unread, ((TextView) row.findViewById(R.id.tv_badge_num)).getText().toString());
        return row;
    }

    private static void send(Activity chat, String text) throws Exception {
        // The chat's input and send button are found inside rong_content by type and by text, not
        // by id.
        ViewGroup box = chat.findViewById(R.id.rong_content);
        ((EditText) find(box, EditText.class)).setText(text);
        Host.clickText(box, "发送");
        Host.waitUntil("the message sent", () -> Host.screenText(chat).contains(text));
    }

    /**
     * Depth-first pre-order search that returns the first view of the given type, or null when
     * there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
