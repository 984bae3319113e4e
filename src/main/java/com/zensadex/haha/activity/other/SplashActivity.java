/*
 * Splash screen that sends the user either to the guide screen or to a fullscreen countdown that
 * ends in MainActivity. When the "is_user_guide_showed" preference reads true or is unset, it
 * opens the guide screen and closes itself. Otherwise it asks for an ad one second later and picks
 * the next screen five and a half seconds later. If the user is logged in, it first starts the
 * Rong chat connection and JPush. Network results come back through onSuccess by request id: 3010
 * shows the ad image and 1905 opens a video detail screen.
 */
package com.zensadex.haha.activity.other;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.three.VideoDetailActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.SplashTimer;
import com.zensadex.haha.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import org.json.JSONException;

public class SplashActivity extends BaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.count_text)
    TextView countText;
    /**
     * Created anew in each initView that shows the countdown, and bound to countText.
     */
    private SplashTimer timer;


    /**
     * Filled from the launching deep link in shareIn; each stays null when there is no data URI or
     * the query parameter is absent.
     */
    private String dpid;
    private String svid;
    private Live live;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }


    @Override
    protected void initView() {
        // The default of true means a fresh install, with nothing stored, goes to the guide
        // screen; finish keeps the splash out of the back stack.
        if (D.getInstance(mContext).getBoolean("is_user_guide_showed", true)) {
            startActivity(GuidessActivity.class);
            finish();
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            timer = new SplashTimer(countText, 1);
            timer.start();
            // Both calls post delayed work to the current thread's looper, so the ad request and
            // the navigation run on independent timers.
            initAd();
            initHandler();
        }
    }

    @Override
    protected void initData() {
        // Deep-link values are read only when FileUtils.createAllDocument returns true.
        if (FileUtils.createAllDocument()) {
            shareIn();
        }
    }

    private void shareIn() {
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        L.d(TAG, intent.getDataString());
        System.out.println("scheme:" + scheme);
        // For a URI ending in ?dpid=5&svid=9, dpid becomes "5", svid becomes "9" and live stays
        // null.
        if (uri != null) {
            dpid = uri.getQueryParameter("dpid");
            svid = uri.getQueryParameter("svid");
            String brid = uri.getQueryParameter("brid");
            // brid must hold JSON for a Live object; malformed JSON makes Gson throw, and nothing
            // here catches it.
            if (brid != null && !brid.isEmpty()) {
                live = getGson().fromJson(brid, Live.class);
            }

        }

    }


    private void initAd() {
        // The request fires 1000 ms after initView, and its result reaches onSuccess through the
        // inherited callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QRequest.getAd(callback);
            }
        }, 1000);
    }

    private void initHandler() {
        // Runs 5500 ms after initView whether or not the ad has arrived, so the splash time does
        // not depend on the network.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainApplication.app.isLogin()) {
                    //登录融云
                    connectRongCloud(Utils.getRcToken(mContext));
                    init();
                    startIntent();
                } else {
                    startIntent();
                }
            }
        }, 5500);
    }


    private void connectRongCloud(String token) {
        Log.i(TAG + "连接融云", "--token");
        // Each outcome is only logged; a bad token or error does not stop the move to the main
        // screen.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {

                Log.w("连接融云Token 错误", "--onTokenIncorrect");

            }

            @Override
            public void onSuccess(String userid) {

                Log.i(TAG + "连接融云", "--onSuccess" + ":user_id=" + userid);

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

                L.e("连接融云", "--onError" + e);

            }
        });
    }

    private void init() {
        JPushInterface.setDebugMode(true);    //设置开启日志,发布时请关闭日志
        JPushInterface.init(getApplicationContext());     //初始化 JPush

        // The registration id is only logged here, not stored.
        String regIds = JPushInterface.getRegistrationID(mContext);
        Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regIds);
    }

    /**
     * Static, so every instance shares it; true only between onResume and onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        JPushInterface.onPause(this);
    }

    private void startIntent() {
        // finish removes the splash so that Back from the main screen does not return to it.
        startActivity(MainActivity.class);
        finish();
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Only ids 1905 and 3010 are handled; results for any other id are ignored.
        switch (id) {

            case 1905:
                // The splash finishes even when parsing yields null, in which case no detail
                // screen opens.
                ShortVideoV3 shortVideoV3 = getGson().fromJson(data, ShortVideoV3.class);
                if (shortVideoV3 != null) {
                    VideoDetailActivity.startIntent(this, shortVideoV3);
                }
                finish();
                break;
            case 3010:
                Log.w(TAG, data);
                // The response body is passed to GlideLoader as the image source for the splash
                // ImageView.
                GlideLoader.setImagesss(this, data, imageView);

                break;
        }
    }

    /**
     * Failures and network errors are ignored, and the delayed handler still moves on to the main
     * screen.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {

    }


    /**
     * Returns true only when the top activity of the most recent task belongs to a package other
     * than this app's; with an empty task list it returns false.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = activityManager
                .getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName cn = tasks.get(0).topActivity;
            if (!cn.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }
}
