/*
 * Splash screen that always shows a fullscreen countdown, requests an ad at once, and after a
 * fixed delay opens MainActivity. It goes through no guide check. If the user is logged in when
 * the delay ends, it also starts the Rong chat connection and JPush before leaving. Results of
 * network requests reach onSuccess by request id: 3010 loads the ad image and 1905 opens a video
 * detail screen. Query values from a launching deep link are parsed into fields when
 * FileUtils.createAllDocument succeeds.
 */
package com.zensadex.haha.activity.other;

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
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.SplashTimer;
import com.zensadex.haha.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;

public class SplashGuide extends BaseActivity {
    /**
     * Takes SplashActivity's simple name, so this class's log lines carry the tag
     * "SplashActivity".
     */
    private static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.count_text)
    TextView countText;
    private SplashTimer timer;


    /**
     * Set in shareIn from the data URI's dpid, svid and brid parameters; each stays null when the
     * URI or parameter is absent.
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
        // Hides the status bar for the whole time the splash is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        timer = new SplashTimer(countText, 1);
        timer.start();
        // Sent straight from initView with no delay, so the ad can arrive while the countdown
        // runs.
        QRequest.getAd(callback);
        initHandler();
    }

    @Override
    protected void initData() {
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
        // Without a data URI nothing is parsed; a parameter missing from the URI gives null.
        if (uri != null) {
            dpid = uri.getQueryParameter("dpid");
            svid = uri.getQueryParameter("svid");
            String brid = uri.getQueryParameter("brid");
            // brid must be JSON for a Live object; Gson throws on malformed input, and no catch is
            // present here.
            if (brid != null && !brid.isEmpty()) {
                live = getGson().fromJson(brid, Live.class);
            }

        }

    }



    /**
     * A zero delay still queues the request behind the message now being handled, instead of
     * sending it inline.
     */
    private void initAd() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QRequest.getAd(callback);
            }
        }, 0);
    }

    private void initHandler() {
        // Fires 5500 ms after initView, whether or not the ad request has answered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainApplication.app.isLogin()) {
                    // The connection runs asynchronously, and startIntent does not wait for its
                    // callback.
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
        // The callbacks only log the token error, success or error code.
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

        String regIds = JPushInterface.getRegistrationID(mContext);
        Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regIds);
    }

    /**
     * Static and shared by all instances; true from onResume until onPause.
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

    /**
     * finish keeps the splash out of the back stack once MainActivity opens.
     */
    private void startIntent() {
        startActivity(MainActivity.class);
        finish();
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Only request ids 1905 and 3010 are acted on.
        switch (id) {

            case 1905:
                // Finishes even when parsing yields null, so the splash closes whether or not the
                // video screen opens.
                ShortVideoV3 shortVideoV3 = getGson().fromJson(data, ShortVideoV3.class);
                if (shortVideoV3 != null) {
                    VideoDetailActivity.startIntent(this, shortVideoV3);
                }
                finish();
                break;
            case 3010:
                Log.w(TAG, data);
                // The response text is given to GlideLoader as the image to show in imageView.
                GlideLoader.setImagesss(this, data, imageView);

                break;
        }
    }

    /**
     * Failures and network errors are dropped, and the delayed handler still leaves for
     * MainActivity.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {

    }

}
