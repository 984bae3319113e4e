/*
 * Base for the app's fragments: it inflates getLayoutId, binds views, and runs initView and then
 * initData. Visibility hints become lazyLoad on the first showing, userVisible on every showing
 * and userBehind on hiding. isPrepared tells whether a view exists, so hints that arrive before
 * onCreateView or after onDestroyView trigger nothing. Network replies come to the fragment
 * through its own QCallback. The helpers for toasts, starting pages and the URL request mirror
 * BaseActivity, casting the host activity where they need it.
 */
package com.zensadex.haha.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.live.LiveActivity;
import com.zensadex.haha.activity.market.SortActivity;
import com.zensadex.haha.activity.person.LevelActivity;
import com.zensadex.haha.activity.store.StoreOrderActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QMethod;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.CustomTitle;

import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：创建视图后绑定控件，再调用 initView、initData；
 * 第一次可见时调用 lazyLoad（isFirstLoad 为 true 时），每次可见调用 userVisible，不可见时调用 userBehind
 */
public abstract class BaseFragment extends Fragment implements QCallback.OnCallbackListener {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected QCallback callback;
    protected View mRootView;
    protected int page = 1;
    /**
     * Cleared after the first lazyLoad and never set back, so a view rebuilt by a pager reruns
     * initData but not lazyLoad.
     */
    protected boolean isFirstLoad = true;

    /**
     * True only from the end of onCreateView until onDestroyView.
     */
    private boolean isPrepared;
    private Gson gson;
    private CustomTitle customTitle;
    private Unbinder unbinder;

    public BaseFragment() {
        // The callback is made at construction, so it exists before any hook that sends a request;
        // its listener is this fragment.
        callback = new QCallback(null);
        callback.setOnCallbackListener(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void lazyLoad() {
    }

    protected void userVisible() {
    }

    protected void userBehind() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initData();
        // Set after initData so no visibility hook runs on unbound views. A visible hint that came
        // before the view existed is caught up by the check below.
        isPrepared = true;
        if (getUserVisibleHint()) onVisible();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers send hints to fragments whose view is not built yet; those are ignored, and
        // onCreateView handles the visible case.
        if (!isPrepared) return;
        if (isVisibleToUser) onVisible();
        else userBehind();
    }

    private void onVisible() {
        // Example: the first showing calls lazyLoad then userVisible; each later showing calls
        // only userVisible.
        if (isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
        userVisible();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        // The title wraps the old root view, so it is dropped and rebuilt over the new one on next
        // use.
        customTitle = null;
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Each of these casts throws ClassCastException if the host is another activity, and yields
     * null while detached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public LiveActivity getLiveActivity() {
        return (LiveActivity) getActivity();
    }

    public StoreOrderActivity getStoreOrderActivity() {
        return (StoreOrderActivity) getActivity();
    }

    public LevelActivity getLevelActivity() {
        return (LevelActivity) getActivity();
    }

    public SortActivity getSortActivity() {
        return (SortActivity) getActivity();
    }

    public Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    public CustomTitle getCustomTitle() {
        if (customTitle == null) customTitle = new CustomTitle(getActivity(), mRootView);
        return customTitle;
    }

    public void showError(String msg) {
        // The host's loading dialog is dismissed only when the host is a BaseActivity; the toast
        // uses the context from onAttach.
        if (getActivity() instanceof BaseActivity) getBaseActivity().dismissLoading();
        T.showShort(mContext, msg);
    }

    public void showNetError() {
        showError("网络连接失败，请检查网络");
    }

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
        // Uses the context from onAttach, so the fragment must be attached.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public boolean isListNotNull(List<?> list) {
        return list != null;
    }

    public boolean isListHasData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 请求网页地址，应答的 data 为地址，在 onSuccess 中按 code 处理
     */
    public void spliUrl(String name, int code) {
        // Same request as BaseActivity.spliUrl, but the reply goes to this fragment's onSuccess.
        Map<String, String> params = QMethod.getHeadersMap(MainApplication.app);
        params.put("name", name);
        QMethod.POST("interface/get-url", params, code, callback);
    }
}
