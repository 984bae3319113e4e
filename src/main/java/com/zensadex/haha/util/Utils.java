/*
 * Collects app-wide helpers: login tokens kept through D, version lookup and comparison, price
 * formatting, screen navigation, icon and label toggles for collect, like and follow states,
 * bitmap and network helpers, sharing, clipboard and list utilities. Methods without a Context
 * argument reach the application through MainApplication.app. No helper keeps state between calls.
 */
package com.zensadex.haha.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

/**
 * 常用工具
 */
public class Utils {

    /* ---------- 登录凭证 ---------- */

    public static void setToken(Context context, String token, String rcToken) {
        // Null tokens are stored as empty strings, and the getters pass "" as the default, so
        // callers can test for empty in both the cleared and the never-set case.
        D.getInstance(context).putString("token", token == null ? "" : token)
                .putString("rc_token", rcToken == null ? "" : rcToken);
    }

    public static String getUToken(Context context) {
        return D.getInstance(context).getString("token", "");
    }

    public static String getRcToken(Context context) {
        return D.getInstance(context).getString("rc_token", "");
    }

    /**
     * 给网页地址加上 token，返回的地址总是带有 "?"
     */
    public static String tokenUrl(String url) {
        // Any "?" already in the url switches the joiner to "&": "a?b=1" gets "&token=" appended,
        // while "a" gets "?token=", followed by the stored value.
        return url + (url.contains("?") ? "&" : "?") + "token=" + getUToken(MainApplication.app);
    }

    /* ---------- 版本 ---------- */

    public static String getVersion() {
        try {
            Context context = MainApplication.app;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Used when the package info lookup throws, so callers always get a version string.
            return "1.0.0";
        }
    }

    /**
     * newVersion 比 oldVersion 高时为 true，如 1.2.10 比 1.2.9 高
     */
    public static boolean hasNewVersion(String oldVersion, String newVersion) {
        if (oldVersion == null || newVersion == null) return false;
        String[] o = oldVersion.split("\\.");
        String[] n = newVersion.split("\\.");
        // Compares part by part as numbers, with missing parts counting as 0, and the first
        // differing part decides. For example, "1.2" and "1.2.0" are equal and give false.
        for (int i = 0; i < Math.max(o.length, n.length); i++) {
            int a = i < o.length ? parseInt(o[i]) : 0;
            int b = i < n.length ? parseInt(n[i]) : 0;
            if (a != b) return b > a;
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits, or
            // with too many to fit an int, throws and counts as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /* ---------- 价格 ---------- */

    /**
     * 保留两位小数，如 "20.0" 为 "20.00"
     */
    public static String getPrice(String price) {
        try {
            // Rounds half up to two places, so "2.345" gives "2.35". Null or unparsable input ends
            // in the catch and gives "0.00".
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String getPriceWithUnit(String price) {
        return "¥" + getPrice(price);
    }

    /* ---------- 界面 ---------- */

    public static void showDialog(Context context, String msg) {
        // The single positive button only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setCollectionGood(boolean isCollection, TextView tvCollect, ImageView ivCollection) {
        tvCollect.setText(isCollection ? "已收藏" : "收藏");
        ivCollection.setImageResource(isCollection ? R.mipmap.collected : R.mipmap.collection);
    }

    public static void setCollectionDiscuss(boolean isCollection, TextView tvCollect) {
        setDrawable(tvCollect, isCollection ? R.mipmap.collected : R.mipmap.collection, Gravity.START);
    }

    public static void setShortVideoHeart(boolean isCollection, ImageView ivHeart) {
        ivHeart.setImageResource(isCollection ? R.mipmap.collected : R.mipmap.heart_ash);
    }

    public static void setShortVideoFocus(boolean isFollow, TextView tvFocus) {
        tvFocus.setText(isFollow ? "已关注" : "关注");
    }

    public static void setZan(boolean isZan, TextView tvZan) {
        setDrawable(tvZan, isZan ? R.mipmap.like_v : R.mipmap.like_x, Gravity.START);
    }

    public static void setTriangleUp(boolean isUp, TextView textView) {
        setDrawable(textView, isUp ? R.mipmap.notice_down : R.mipmap.notice_down_un, Gravity.END);
    }

    /**
     * 设置 TextView 的图标，gravity 为 START/TOP/END/BOTTOM
     */
    public static void setDrawable(TextView textView, int resId, int gravity) {
        Drawable d = textView.getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would draw
        // at zero size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        // All four sides are replaced, so icons on the other sides are cleared. The gravity must
        // equal START, TOP, END or BOTTOM exactly; Gravity.LEFT or any other value leaves the
        // TextView with no icon.
        textView.setCompoundDrawables(gravity == Gravity.START ? d : null, gravity == Gravity.TOP ? d : null,
                gravity == Gravity.END ? d : null, gravity == Gravity.BOTTOM ? d : null);
    }

    public static int randomColor() {
        Random random = new Random();
        // Each channel is 0..255, and Color.rgb makes the color fully opaque.
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * 把文字画成图片（商品标签）
     */
    public static Bitmap getBitmapFromTextView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(10);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(context.getResources().getColor(R.color.theme_color));
        tv.setPadding(4, 0, 4, 0);
        // Measuring with UNSPECIFIED specs lets the label take its natural one-line size. The
        // layout call then gives the view bounds, so draw paints into the bitmap.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // createBitmap rejects a zero width or height, so each side is kept at least 1 pixel.
        int w = Math.max(1, tv.getMeasuredWidth()), h = Math.max(1, tv.getMeasuredHeight());
        tv.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        tv.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 控制 ViewPager 翻页的时长（毫秒）
     */
    public static void controlViewPagerSpeed(Context context, ViewPager viewPager, final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // Replaces ViewPager's private scroller with one that ignores the requested duration d
            // and always scrolls for the given duration. If the field cannot be set, the error is
            // logged and the default speed stays.
            field.set(viewPager, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            L.e("Utils", e);
        }
    }

    /* ---------- 其他 ---------- */

    /**
     * 在子线程中调用：下载网络图片
     */
    public static Bitmap getURLimage(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(6000);
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            // decodeStream gives null for data it cannot decode, and any exception is logged and
            // also returns null, so callers must check for null.
            return bitmap;
        } catch (Exception e) {
            L.e("Utils", e);
            return null;
        }
    }

    /**
     * 分享多张图片和文字到微信朋友圈
     */
    public static void shareToWechatCircle(Context context, ArrayList<Uri> uris, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // Targets one fixed share activity of another app. If it is missing, startActivity throws
        // and a short toast is shown instead.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra("Kdescription", text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            T.showShort(context, "请安装微信客户端");
        }
    }

    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard with plain text labelled "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 原列表中去掉重复项（保留第一次出现的），返回同一个列表
     */
    public static <E> List<E> removeDuplicate(List<E> list) {
        // Duplicates are found by equals and hashCode, so [a, b, a, c] becomes [a, b, c]. The list
        // must be modifiable, since clear and addAll change it.
        LinkedHashSet<E> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public static List<String> getHours() {
        List<String> hours = new ArrayList<>();
        // Returns zero-padded strings "00" to "23" in a new list on every call.
        for (int i = 0; i < 24; i++) hours.add(String.format("%02d", i));
        return hours;
    }

    public static List<String> getMinutes() {
        List<String> minutes = new ArrayList<>();
        // Returns "00" to "59", built the same way.
        for (int i = 0; i < 60; i++) minutes.add(String.format("%02d", i));
        return minutes;
    }

    /**
     * 读取 assets 中的物流公司列表（JSON），行号即物流公司编号
     */
    public static String getAllCities(Context context) {
        try {
            // Reads the whole asset into memory in 4096-byte chunks and decodes it as UTF-8. On
            // failure it returns "[]", an empty JSON array, so callers can always parse the
            // result.
            InputStream is = context.getAssets().open("logistics.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) out.write(buf, 0, n);
            is.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            L.e("Utils", e);
            return "[]";
        }
    }
}
