package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for JPush's JPushInterface. init gives this install a registration id, kept in the
 * app's preferences, and announces it with the REGISTRATION broadcast; the alias is kept there
 * too. No push server is reached: a push is a broadcast to the app's JPush receiver.
 */
public class JPushInterface {
    private static final String PREFS = "jpush";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString("registration_id", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION")
                    .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                    .putExtra("cn.jpush.android.REGISTRATION_ID", id);
            context.sendBroadcast(intent);
        }
    }

    /** The registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is only saved in preferences. No server call is made and no result callback
        // follows, unlike JPush, which reports the outcome of setAlias to the app's
        // JPushMessageReceiver.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    /** Session statistics of the real SDK; nothing to count here. */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
