package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask. By default the user cancels: resultStatus 6001. Only a test's own
 * setPaid(true) makes payV2 pay: it POSTs orderInfo to the server's stub/pay-notify (server_url
 * from the app's resources), which marks the order paid, and answers resultStatus 9000.
 * Call payV2 off the main thread, as with the real SDK.
 */
public class PayTask {
    private static volatile boolean paid;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only. */
    public static void setPaid(boolean p) {
        paid = p;
    }

    /**
     * showLoading is ignored and no payment screen appears, unlike Alipay's PayTask, which opens
     * its own cashier UI.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
            return result;
        }
        try {
            int id = activity.getResources().getIdentifier("server_url", "string", activity.getPackageName());
            HttpURLConnection c = (HttpURLConnection) new URL(activity.getString(id) + "stub/pay-notify").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("orderInfo=" + URLEncoder.encode(orderInfo, "UTF-8")).getBytes("UTF-8"));
            }
            int code = c.getResponseCode();
            c.disconnect();
            if (code != 200) throw new java.io.IOException("HTTP " + code);
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } catch (Exception e) {
            result.put("resultStatus", "6002");
            result.put("memo", "网络连接出错");
            result.put("result", "");
        }
        return result;
    }
}
