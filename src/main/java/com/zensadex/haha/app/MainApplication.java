/*
 * Application that keeps app-wide session state. It holds the logged-in user, cached from a JSON
 * string stored under "user_info", a lazily created Player, and two in-memory payment flags. app
 * is set in onCreate, so static access works only after the application has started. The flags are
 * not persisted and return to their defaults in a new process.
 */
package com.zensadex.haha.app;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.Player;
import com.zensadex.haha.util.Utils;

public class MainApplication extends Application {
    /**
     * Static handle to the running instance, null until onCreate runs.
     */
    public static MainApplication app;

    private User userInfo;
    private Player player;
    private String taocanIs = "0";//是否购买套餐
    private String wxTz = "1";//微信支付结果跳转：0 套餐，1 订单，2 本金，3 求购次数

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * 本地保存了 token 即为已登录
     */
    public boolean isLogin() {
        // Login requires both a saved token and stored user info. Either being empty counts as
        // logged out.
        return !TextUtils.isEmpty(Utils.getUToken(this)) && getUserInfo() != null;
    }

    public User getUserInfo() {
        // The stored string is read on every call. When it is empty the cache is cleared.
        // Otherwise JSON is parsed only when nothing is cached, so a cached user is returned as
        // is.
        String info = D.getInstance(this).getString("user_info", "");
        if (info.isEmpty()) {
            userInfo = null;
        } else if (userInfo == null) {
            userInfo = new Gson().fromJson(info, User.class);
        }
        return userInfo;
    }

    public void setUserInfo(User user) {
        userInfo = user;
        // Saving null stores an empty string, which makes the next getUserInfo return null.
        D.getInstance(this).putString("user_info", user == null ? "" : new Gson().toJson(user));
    }

    public Player getPlayer() {
        // Created on first request and then shared for the rest of the process.
        if (player == null) player = new Player();
        return player;
    }

    public String getTaocanIs() {
        return taocanIs;
    }

    public void setTaocanIs(String taocanIs) {
        this.taocanIs = taocanIs;
    }

    public String getWxTz() {
        return wxTz;
    }

    public void setWxTz(String wxTz) {
        this.wxTz = wxTz;
    }
}
