/*
 * Base for the app's activities: onCreate sets up a QCallback whose replies come back to the
 * activity itself. Setting the layout by resource id binds views with ButterKnife and then calls
 * initView and initData. One loading dialog lives in cmd; each show call replaces it and onDestroy
 * dismisses it. There are shortcuts for toasts, starting pages with an optional Bundle, the login
 * check, in-app broadcasts, EventBus, paging adapters, and the URL request whose reply reaches
 * onSuccess under the caller's code.
 */
package com.zensadex.haha.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QMethod;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 页面基类：setContentView 后绑定控件，再调用 initView、initData；网络回调交给页面自己
 */
public abstract class BaseActivity extends AppCompatActivity implements QCallback.OnCallbackListener {
    /**
     * Request code for the login page opened by checkUserLogin; its outcome returns through
     * onActivityResult with this value.
     */
    public static final int REQUEST_LOGIN = 8885;

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected QCallback callback;
    /**
     * Page number for paged requests, starting at 1.
     */
    protected int page = 1;
    protected long mTimeStampFirst = 0;

    private Gson gson;
    private CustomTitle customTitle;
    public Dialog cmd;//加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The callback must exist before any subclass request, which can start as early as
        // initData inside setContentView; it reports to this activity as its listener.
        callback = new QCallback(this);
        callback.setOnCallbackListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this int overload runs the binding and the init hooks, so a subclass that sets its
        // layout as a View gets neither. Binding comes first so initView finds its fields filled.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so it does not outlive the window it was shown in.
        // EventBus registration is opt-in through registerEventBus, hence the isRegistered check.
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public Gson getGson() {
        // Built on first use and then reused for the life of the activity.
        if (gson == null) gson = new Gson();
        return gson;
    }

    public CustomTitle getCustomTitle() {
        if (customTitle == null) customTitle = new CustomTitle(this, getWindow().getDecorView());
        return customTitle;
    }

    public int getDimen(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /* ---------- 提示 ---------- */

    public void showLoading(String msg) {
        // Any earlier dialog is dropped first, since cmd holds only one and a replaced dialog
        // could no longer be dismissed.
        dismissLoading();
        cmd = DialogUtils.showLoading(this, msg);
        DialogUtils.show(this, cmd);
    }

    public void showHomeLoading(String msg) {
        showLoading(msg);
    }

    public void showUploading() {
        showLoading("正在上传...");
    }

    public void showDownloading() {
        showLoading("正在下载...");
    }

    public void dismissLoading() {
        DialogUtils.dismiss(cmd);
    }

    public void dismissUploading() {
        dismissLoading();
    }

    public void dismissDownloading() {
        dismissLoading();
    }

    public void showError(String msg) {
        // A failed request usually still has the loading dialog up, so it is closed before the
        // toast.
        dismissLoading();
        T.showShort(this, msg);
    }

    public void showNetError() {
        showError("网络连接失败，请检查网络");
    }

    /* ---------- 页面跳转 ---------- */

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the page with no extras.
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public boolean isUserLogin() {
        return MainApplication.app.isLogin();
    }

    /**
     * 未登录时打开登录页（请求码 8885）
     */
    public boolean checkUserLogin() {
        // Returns false after launching the login page, so the caller stops its action; the login
        // outcome comes back under REQUEST_LOGIN.
        if (isUserLogin()) return true;
        startActivityForResult(InputPhoneActivity.class, REQUEST_LOGIN);
        return false;
    }

    /* ---------- 广播和事件 ---------- */

    public void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        // With no actions the filter matches nothing.
        for (String action : actions) filter.addAction(action);
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it. The caller unregisters it itself.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);
    }

    public void registerEventBus() {
        // The guard stops a second call from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /* ---------- 列表 ---------- */

    public boolean isListNotNull(List<?> list) {
        // Also true for an empty list; isListHasData is the check for rows.
        return list != null;
    }

    public boolean isListHasData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public void loadEnd(CommonBaseAdapter<?> adapter) {
        // Marks the adapter's footer as the end of data, so it asks for no more pages.
        adapter.loadEnd();
    }

    public void loadFailed(CommonBaseAdapter<?> adapter) {
        adapter.loadFailed();
    }

    /**
     * 请求网页地址，应答的 data 为地址，在 onSuccess 中按 code 处理
     */
    public void spliUrl(String name, int code) {
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        // The map starts from QMethod's header values with name added. The server reply goes to
        // onSuccess tagged with code, which tells it apart from other requests on the page.
        params.put("name", name);
        QMethod.POST("interface/get-url", params, code, callback);
    }
}
