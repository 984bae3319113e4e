/*
 * Handles broadcasts from the JPush SDK, telling them apart by action string: registration,
 * custom-message, rich-push and connection events are only logged. A received notification is
 * re-broadcast inside the app as com.zensadex.haha.ACTION_JPUSH. A tapped notification opens a
 * screen chosen by the itype in its JSON extra, started with FLAG_ACTIVITY_NEW_TASK because the
 * receiver's context is not an Activity. For itype "1" the screen opens later, from the shared
 * callback, once the store order request answers, which is why onReceive stores its context in a
 * field first. processCustomMessages builds and posts its own notification on a high-importance
 * channel on Android 8.0 and up.
 */
package com.zensadex.haha.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.OrderDetailActivity;
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.other.RedpacketActivity;
import com.zensadex.haha.activity.person.MessageDetailActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.activity.person.MessageSystemActivity;
import com.zensadex.haha.activity.store.StoreOperationActivity;
import com.zensadex.haha.bean.JPushMsg;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.Redpacket;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();

    /**
     * Context of the most recent broadcast; the callback reads it through JPushReceiver.this when
     * a response arrives, so it must be set before any request that uses the callback is sent.
     */
    private Context mContext;
    /**
     * Response handler shared by every itype "1" tap; it acts only on responses whose id is 1146
     * and ignores all others.
     */
    private QCallback callback = new QCallback(mContext) {
        @Override
        public void onResponse(String s, int id) throws JSONException {
            switch (id){
                case 1146:
                    JSONObject js = new JSONObject(s);
                    // The response's "data" member is itself a JSON string that Gson maps onto
                    // Order; its osid and goods are what StoreOperationActivity receives.
                    Order order = new Gson().fromJson(js.optString("data"), Order.class);
                    Intent intent = new Intent(JPushReceiver.this.mContext, StoreOperationActivity.class);
                    // Starting an Activity from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","0");
                    bundle.putString("osids",order.getOsid());
                    // The cast succeeds only if the goods object implements Serializable at
                    // runtime; otherwise a ClassCastException leaves onResponse.
                    bundle.putSerializable("goods", (Serializable) order.getGoods());
                    intent.putExtras(bundle);
                    JPushReceiver.this.mContext.startActivity(intent);
                    break;
            }
        }
    };


    @Override
    public void onReceive(Context context, Intent intent) {
        // Saved first so that the store order callback, which runs later, can start its Activity
        // with this context.
        mContext = context;
        // Any exception below, such as a missing bundle, a null action or unparseable extras, is
        // printed and swallowed, so the broadcast returns normally.
        try {
            Bundle bundle = intent.getExtras();
            // This check sits outside the else-if chain below, so a custom message is logged
            // twice: its extra here and its message body in the matching branch.
            if (intent.getAction().equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.w(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + extra);
            }
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
                // The notification ID and extra are read only for logging; the bundle itself is
                // what gets forwarded.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String rid = bundle.getString("cn.jpush.android.EXTRA");
                Log.d(TAG, "*******" + rid);
                // Re-broadcasts the message and extras so in-app receivers such as
                // OnMessageReceiver can react.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                Log.d(TAG, "用户点击通知栏的点击事件" + extras);
                // If the extra is null, Gson returns null, the switch on msg then throws, and the
                // outer catch absorbs it without starting anything.
                JPushMsg msg = new Gson().fromJson(extras, JPushMsg.class);
                Bundle msgBundle = new Bundle();
                Intent msgIntent = new Intent();
                msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Each case fills msgBundle and sets the target class on msgIntent; both are
                // applied together after the switch.
                switch (msg.getItype()){
                    case "1":
                        // Opens nothing here: the store order is fetched first and the callback
                        // starts StoreOperationActivity when the response arrives.
                        QRequest.getStoreOrderDetail(msg.getOmid(), callback);
                        break;
                    case "2":
                        // The order detail screen reads the ID under "osid", although the push
                        // carries it as omid.
                        msgBundle.putString("osid",msg.getOmid());
                        msgIntent.setClass(context,OrderDetailActivity.class);
                        break;
                    case "3":
                        msgBundle.putString("osid",msg.getOmid());
                        msgIntent.setClass(context,OrderDetailActivity.class);
                        break;
                    case "4":
                        // The refund detail screen gets a fixed type "order_mine" plus the omid.
                        msgBundle.putString("type","order_mine");
                        msgBundle.putString("omid",msg.getOmid());
                        msgIntent.setClass(context,OrderRefundDetailActivity.class);
                        break;
                    case "5":
                        // The message detail screen is filled from the push itself, so no request
                        // is made.
                        msgBundle.putString("title",msg.getTitle());
                        msgBundle.putString("content",msg.getContent());
                        msgBundle.putString("time",msg.getCreatetime());
                        msgIntent.setClass(context,MessageDetailActivity.class);
                        break;
                    case "6":
                        msgBundle.putString("type","order_mine");
                        msgBundle.putString("omid",msg.getOmid());
                        msgIntent.setClass(context,OrderRefundDetailActivity.class);
                        break;
                    case "8":
                        msgIntent.setClass(context,MessageNoticeActivity.class);
                        break;
                    case "9":
                        msgIntent.setClass(context,MessageNoticeActivity.class);
                        break;
                    case "10":
                        msgIntent.setClass(context,MessageNoticeActivity.class);
                        break;
                    case "12":
                        // Only the ID and price are copied into a new Redpacket, which is passed
                        // whole as a Serializable extra.
                        Redpacket redpacket = new Redpacket();
                        redpacket.setElid(msg.getElid());
                        redpacket.setElprice(msg.getElprice());
                        msgBundle.putSerializable("redpacket",redpacket);
                        msgIntent.setClass(context, RedpacketActivity.class);
                        break;
                    case "88":
                        // The remark goes through Utils.tokenUrl before reaching the web screen,
                        // which gets an empty title.
                        String url = Utils.tokenUrl(msg.getRemark());
                        msgBundle.putString("url",url);
                        msgBundle.putString("title","");
                        msgIntent.setClass(context,HtmlWebActivity.class);
                        break;
                    default:
                        Log.d(TAG, "用户点击");
                        break;
                }
                // Extras are attached even when msgBundle stayed empty, as for the notice screens.
                msgIntent.putExtras(msgBundle);
                context.startActivity(msgIntent);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理自定义消息
     *
     * @param context
     * @param bundle
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String msgId = bundle.getString("cn.jpush.android.PUSH_ID");
        // The action must match the string OnMessageReceiver checks; that receiver only learns
        // that a push arrived and does not read these extras.
        Intent msgIntent = new Intent("com.zensadex.haha.ACTION_JPUSH");
        msgIntent.putExtra("message", message);
        try {
            // Extras are forwarded only when they parse as a JSON object with at least one member:
            // "{}" has length 0 and is dropped, and text that is not JSON raises JSONException, is
            // printed, and the broadcast still goes out with just the message.
            JSONObject extraJson = new JSONObject(extras);
            if (extraJson.length() > 0) {
                msgIntent.putExtra("extras", extras);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(msgIntent);
    }

    /**
     * 处理自定义消息，8.0
     *
     * @param context
     * @param bundle
     */
    private void processCustomMessages(Context context, Bundle bundle, Intent intent) {

        // Channels exist only from API 26; below that the method only logs a tapped notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "8.0处理了");
            //获取通知管理器
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            //设置通知显示的参数
            String ChannelID = context.getPackageName();
            String ChannelName = "消息通知";
            // The package name is the channel ID, so every call targets the same channel.
            NotificationChannel channel = new NotificationChannel(ChannelID, ChannelName, NotificationManager.IMPORTANCE_HIGH);
            //设置指示灯颜色
            channel.setLightColor(Color.RED);
            // In the vibration pattern set below, values alternate off and on times in
            // milliseconds, starting with the delay before the first buzz.
            channel.enableVibration(true);
            channel.setShowBadge(true);
            // Configure the notification channel.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Creating a channel whose ID already exists does not reset settings the user changed
            // for it.
            manager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            Intent i = new Intent(context, MessageSystemActivity.class);
            // 取得消息内容
            String rid = bundle.getString("cn.jpush.android.ALERT");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // Request code 0 with FLAG_UPDATE_CURRENT makes every such notification share one
            // PendingIntent that opens MainActivity.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(title+"123").setContentText(rid)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_video_play)
                    .setChannelId(ChannelID)
                    .setDefaults(Notification.DEFAULT_ALL).setContentIntent(pIntent);
            Notification notification = builder.build();
            // Auto-cancel removes the notification when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (manager != null) {
                // Posting under the push's own notification ID replaces any notification already
                // shown with that ID.
                manager.notify(notifactionId, notification);
            }
        } else {
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                Log.d(TAG, "用户点击通知栏");
            }
        }
    }

}
