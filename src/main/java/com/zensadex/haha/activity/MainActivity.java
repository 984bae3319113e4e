/*
 * Runs the four-tab main screen. A pager holds market, order, message and mine fragments and is
 * kept in step with a bottom bar, and the screen is the entry point for releasing short videos,
 * lives, discussions and goods. initView builds the tabs and registers a receiver for login,
 * logout and push actions, then initData fires QRequest calls whose replies come back to onSuccess
 * by numeric id and are cached through SaveInfo. selItemType records the current tab so badge
 * methods can skip it. A main-thread Handler turns message codes into badge, profile-refresh and
 * ad-popup work, and permission results are dispatched by request code in onGranted.
 */
package com.zensadex.haha.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.eyes.Eyes;
import com.zensadex.haha.activity.live.LiveActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.release.DiscussReleaseActivity;
import com.zensadex.haha.activity.release.GoodReleaseActivity;
import com.zensadex.haha.activity.shortvideo.BGMListActivity;
import com.zensadex.haha.activity.store.StoreActivity;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.bean.GoodsTypeOne;
import com.zensadex.haha.bean.Navbar;
import com.zensadex.haha.fragment.MarketFragment;
import com.zensadex.haha.fragment.MineFragment;
import com.zensadex.haha.fragment.message.MessageOneFragment;
import com.zensadex.haha.fragment.order.OrderGoodFragment;
import com.zensadex.haha.inter.OnJPushMessageListener;
import com.zensadex.haha.inter.OnLoginStatusChangeListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.DownloadService;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.OnMessageReceiver;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.StatusBarUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.bottom.BottomBar;
import com.zensadex.haha.view.dialog.MainReleaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity
        implements OnLoginStatusChangeListener, MainReleaseDialog.OnMainReleaseListener,
        BottomBar.OnBottomBarSelectListener, PermissionUtil.OnPermissionRequestListener,
        OnJPushMessageListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Codes for messages sent to handler; handleMessage switches on them to show the tab-2 badge,
     * refresh the mine tab or pop the ad dialog.
     */
    private static final int MAIN_RONGIM_DIAN = 2220;
    private static final int MAIN_RONGIM_RECEIVE = 2221;
    private static final int MAIN_STORE_SUCCESS = 2222;
    private static final int MAIN_MESSAGE_RECEIVED = 2223;
    private static final int MAIN_AD_POP = 2224;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    //检测版本更新
    private AlertDialog updateDialog;

    /**
     * Kept so onNewIntent can reuse one logout dialog instead of creating a new one on every
     * logout intent.
     */
    private AlertDialog dialogLogout;
    private AlertDialog logoutDialog;

    private OnMessageReceiver receiver;
    /**
     * Passed to MarketFragment as the "keyWord" argument when getFragments runs; it is still the
     * empty string at that point.
     */
    private String keyWord = "";

    /**
     * Tab fragments in pager order. Indexes 1, 2 and 3 are cast to OrderGoodFragment,
     * MessageOneFragment and MineFragment elsewhere, so reordering getFragments breaks those
     * casts.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Time of the last back press that showed the exit toast; 0 means no press is pending.
     */
    private long mTimeStampFirst = 0;
    /**
     * These lists are replaced by the Gson results in onSuccess; provinces is also replaced in
     * initData by the SaveInfo cache, which may be null.
     */
    private List<ProvinceModel> provinces = new ArrayList<>();
    private List<Address> addresses = new ArrayList<>();
    private List<GoodsTypeOne> ones = new ArrayList<>();
    private List<GoodsTypeOne> shopOnes = new ArrayList<>();

    private List<GoodsTypeOne> guangOnes = new ArrayList<>();
    Dialog dia;

    private PermissionUtil permissionUtil;

    /**
     * Runtime permissions checked before opening the short-video or live screens.
     */
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };
    /**
     * Held between startDownloadService and onGranted(1314), because the permission callback
     * carries only the request id.
     */
    private String downloadUrl = "";
    StatusBarUtil statusBarUtil = new StatusBarUtil();
    Eyes eyes = new Eyes();
    /**
     * Current tab index as a string, "0" to "3", compared against in showMessageBadge and
     * showNavbarRemind.
     */
    private String selItemType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies the bottom_bar and view_pager ids named by the @BindView fields.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        ScreenUtils.saveStatusBarHeight(mContext);

        receiver = new OnMessageReceiver(this, this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Listens for login, logout and push action strings; receiver is unregistered in
        // onDestroy.
        registerReceiver(receiver, "com.zensadex.haha.ACTION_USER_LOGIN",
                "com.zensadex.haha.ACTION_USER_LOGOUT",
                "com.zensadex.haha.ACTION_JPUSH");

        // Fragments must exist before initTitleBar, which builds the pager adapter from this list.
        fragments = getFragments();
        initTitleBar();
        getDeviceInfo();
        permissionUtil = new PermissionUtil(this);

    }

    /**
     * Only logs model, OS release, density and resolution under a warning tag; it changes no
     * state.
     */
    private void getDeviceInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Log.w("设备信息",
                "设备型号：" + android.os.Build.MODEL +
                        "\n系统版本：" + android.os.Build.VERSION.RELEASE +
                        "\n其他：" + android.os.Build.DEVICE +
                        "\n设备dpi：" + getResources().getDisplayMetrics().densityDpi +
                        "\n屏幕分辨率：" + dm.widthPixels + "x" + dm.heightPixels +
                        "\n屏幕dpi：" + dm.xdpi + "x" + dm.ydpi);
    }

    @Override
    protected void initData() {
        // Areas are requested only when nothing is cached. Goods, shop and guang types are
        // requested on every start, the address list only for a logged-in user, and navbar
        // reminders always.
        provinces = SaveInfo.getInstance(mContext).getAreas();
        if (provinces == null) {
            QRequest.area(callback);
        }

        QRequest.goodType(callback);
        QRequest.shopType(callback);
        QRequest.goodGuangType(callback);
        if (MainApplication.app.isLogin()) {
            QRequest.addressList(callback);
        }


        QRequest.getNavBarRemind(callback);
    }


    private void initTitleBar() {
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),
                fragments));
        // With four pages, a limit of 4 keeps every tab's fragment alive, so the casted fragments
        // keep their views when tabs switch.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0, false);

        bottomBar.setViewPager(viewPager);
        bottomBar.setOnBottomBarSelectListener(this);
        // Matches the initial pager item 0, so the first badge checks treat the market tab as
        // current.
        selItemType = "0";
        bottomBar.setSelectItemType1(0);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Ids identify which QRequest call replied. Each list case parses the JSON into a typed
        // list with Gson and writes it to SaveInfo only when isListNotNull accepts it; otherwise
        // the previous cache is left alone while the field still takes the parsed value.
        switch (id) {
            case 1102:
                //省市区
                L.w(TAG, "AREA: " + data);
                provinces = getGson().fromJson(data,
                        new TypeToken<List<ProvinceModel>>() {
                        }.getType());
                if (isListNotNull(provinces))
                    SaveInfo.getInstance(mContext).setAreas(provinces);
                break;
            case 1403:
                //地址列表
                L.w(TAG, "ADDRESS_LIST: " + data);
                addresses = getGson().fromJson(data,
                        new TypeToken<List<Address>>() {
                        }.getType());
                if (isListNotNull(addresses))
                    SaveInfo.getInstance(mContext).setAddress(addresses);
                break;
            case 1200:
                //商品分类
                L.w(TAG, "GOODS_TYPE: " + data);
                ones = getGson().fromJson(data,
                        new TypeToken<List<GoodsTypeOne>>() {
                        }.getType());
                if (isListNotNull(ones))
                    SaveInfo.getInstance(mContext).setGoodsTypeOnes(ones);
                break;
            case 1303:
                L.w(TAG, "GOODS_GUANG_TYPE: " + data);
                guangOnes = getGson().fromJson(data,
                        new TypeToken<List<GoodsTypeOne>>() {
                        }.getType());
                if (isListNotNull(guangOnes))
                    SaveInfo.getInstance(mContext).setGuangOnes(guangOnes);
                break;
            case 1306:
                //店铺分类
                L.w(TAG, "SHOP_TYPE: " + data);
                shopOnes = getGson().fromJson(data,
                        new TypeToken<List<GoodsTypeOne>>() {
                        }.getType());
                if (isListNotNull(shopOnes))
                    SaveInfo.getInstance(mContext).setShopTypeOnes(shopOnes);
                break;
            // The dialog is considered only when the server version passes hasNewVersion against
            // the installed one; isRemind then repeats the test against the version stored under
            // "is_user_alarm_update", which defaults to the installed version. Example: installed
            // "1.0", nothing stored, server "1.1": both calls get ("1.0", "1.1").
            case 10015:
                Log.w(TAG + "更新版本", "检查app: " + data);
                JSONObject js = new JSONObject(data);
                String appurl = js.optString("appurl");
                String version = js.optString("appversion");
                if (Utils.hasNewVersion(Utils.getVersion(), version)) {
                    String alarmVersion = D.getInstance(this).getString("is_user_alarm_update", Utils.getVersion());
                    showUpdateDialog(Utils.hasNewVersion(alarmVersion, version), appurl, version);
                }
                break;
            // Navbar flags for the index, order and personal center tabs; each flag drives the
            // badge on tab 0, 1 or 3 in showNavbarRemind.
            case 2052:
                Navbar navbar = getGson().fromJson(data,
                        new Navbar().getClass());

                showNavbarRemind(navbar.getIndex(), navbar.getOrder(), navbar.getPersonal_center());
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * The add order sets each tab's position in the pager and bottom bar; the market fragment
     * alone gets arguments.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        MarketFragment marketFragment = new MarketFragment();
        marketFragment.setArguments(bundle);
        fragments.add(marketFragment);
        fragments.add(new OrderGoodFragment());
        fragments.add(new MessageOneFragment());
        fragments.add(new MineFragment());
        return fragments;
    }

    /**
     * Login broadcast refreshes the profile on the mine tab at index 3.
     */
    @Override
    public void onLogin() {
        ((MineFragment) fragments.get(3)).refreshUserInfo();
    }

    @Override
    public void onLogout() {
        ((MineFragment) fragments.get(3)).clearUserInfo();
    }

    @Override
    public void onReceive() {
        Log.w(TAG, "极光推送广播接收");
        L.d(TAG, "极光推送广播接收");
        // Push broadcasts are forwarded to handler as MAIN_MESSAGE_RECEIVED.
        handler.sendEmptyMessage(MAIN_MESSAGE_RECEIVED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "type" extra picks the action; a missing type becomes "" and matches no case.
        if (intent != null && intent.getExtras() != null) {
            String type = intent.getExtras().getString("type", "");
            switch (type) {

                case "com.zensadex.haha.ACTION_USER_LOGOUT":
                    // Shows the existing dialog only if it is hidden, so repeated logout intents
                    // never stack dialogs.
                    if (dialogLogout != null) {
                        if (!dialogLogout.isShowing()) {
                            dialogLogout.show();
                        }
                    } else {
                        dialogLogout = DialogUtils.showLoginInterrupt(mContext);
                        dialogLogout.show();
                    }
                    break;
                case "main_shopping":
                    // The pager and the bottom bar are set together so the selected page and the
                    // highlighted tab stay in sync. Going shopping lands on the market tab.
                    viewPager.setCurrentItem(0, false);
                    bottomBar.setSelectItemType1(0);
                    break;
                case "main_store_success":
                    // Waits 500 ms, then the handler refreshes the mine tab's user info.
                    handler.sendEmptyMessageDelayed(MAIN_STORE_SUCCESS, 500);
                    break;
                case "main_continue_release":
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "good_release");
                    // Reopens goods release with the same "good_release" type as onReleaseGood,
                    // but for a result with request code 8877.
                    startActivityForResult(GoodReleaseActivity.class, bundle, 8877);
                    break;
                case "com.zensadex.haha.ACTION_USER_RONG_YUN":
                    // Only the bottom bar highlight moves to tab 2; the pager's current item is
                    // not changed here.
                    bottomBar.setSelectItemType1(2);
                    break;
            }
        }
    }

    /**
     * Returns the last parsed guang type list; it stays empty until a 1303 reply arrives.
     */
    public List<GoodsTypeOne> getGuangOnes() {
        return guangOnes;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Logged-out users go to InputPhoneActivity with code 8885; otherwise the permission check
     * uses id 8847, and onGranted then opens BGMListActivity.
     */
    @Override
    public void onReleaseShortVideo() {
        if (MainApplication.app.isLogin()) {
            permissionUtil.check(this, 8847, PERMISSIONS);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    /**
     * Live needs both a login and a shop; the permission id 8846 leads to LiveActivity in
     * onGranted.
     */
    @Override
    public void onReleaseLive() {
        if (MainApplication.app.isLogin()) {
            if (MainApplication.app.getUserInfo().getIsshop()) {
                permissionUtil.check(this, 8846, PERMISSIONS);
            } else {
                T.showShort(mContext, "您还没有自己的店铺，快去创建店铺吧~");
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }

    }

    /**
     * Discussion release needs a login but no runtime permissions.
     */
    @Override
    public void onReleaseDiscuss() {
        if (MainApplication.app.isLogin()) {
            startActivityForResult(DiscussReleaseActivity.class, 8855);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }

    }

    /**
     * Shop owners open goods release directly; other users get a dialog whose button opens
     * StoreActivity and dismisses the dialog.
     */
    @Override
    public void onReleaseGood() {
        if (MainApplication.app.isLogin()) {
            if (MainApplication.app.getUserInfo().getIsshop()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "good_release");
                startActivity(GoodReleaseActivity.class, bundle);
            } else {
                DialogUtils.showAlertCustom(mContext, "温馨提示",
                        "您还没有自己的店铺呢，快去创建您的店铺吧！",
                        "去开店", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(StoreActivity.class);
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in initView.
        unregisterReceiver(receiver);
    }

    /**
     * 主要用于提示用户是否退出软件
     */
    @Override
    public void onBackPressed() {
        /**
         * 记录用户首次点击返回键的时间戳, 如果超过 1500毫秒 , 会将 mTimeStampFirst更新为当前时间.
         */
        long iCurTime = System.currentTimeMillis();

        //判断
        if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 1500l) {
            // Example: a press at 10000 ms stores the stamp and shows the toast. A second press at
            // 11200 ms is 1200 ms later, within 1500, so the app exits; a press at 12000 ms is
            // 2000 ms later, so the stamp resets and the toast shows again.
            mTimeStampFirst = iCurTime;
            T.showShort(mContext, "再按一次退出哈哈文玩");
        } else {
            //两次点击的时间间隔小于1500毫秒时退出软件
            if (iCurTime - mTimeStampFirst <= 1500l) {
                this.finish();
                // After finish, System.exit ends the whole process rather than only this activity.
                System.exit(0);
            }
        }
    }

    @Override
    public void onBottomBarSelect(int position) {


        // Every case stores selItemType and highlights the tab. Tabs 0 and 3 also request badge
        // numbers, tab 1 delays its fragment setup, and tab 2 fetches messages for the current
        // page and lazy-loads its fragment.
        switch (position) {
            case 0:
                selItemType = "0";
                QRequest.getBadgeNum(callback);
                bottomBar.setSelectItemType1(position);
                break;
            case 1:
                // The Handler is created on the calling thread's looper, so initFragmentView runs
                // there 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((OrderGoodFragment) fragments.get(1)).initFragmentView();
                    }
                }, 500);
                selItemType = position + "";
                bottomBar.setSelectItemType1(position);
                break;
            case 2:
                // page + "" converts the page number to the string QRequest.getMessage takes.
                QRequest.getMessage(page + "", callback);
                ((MessageOneFragment) fragments.get(2)).lazyLoad();
                selItemType = position + "";
                bottomBar.setSelectItemType1(position);
                break;
            case 3:
                QRequest.getBadgeNum(callback);
                selItemType = position + "";
                bottomBar.setSelectItemType1(position);
                break;
            default:
                selItemType = position + "";
                bottomBar.setSelectItemType1(position);
                break;
        }
    }

    public BottomBar getBottomBar() {
        return bottomBar;
    }

    /**
     * Ids match the request codes passed to permissionUtil.check in the release methods and in
     * startDownloadService.
     */
    @Override
    public void onGranted(int id) {
        switch (id) {
            case 8846:
                startActivity(LiveActivity.class);
                break;
            case 8847:
                startActivity(BGMListActivity.class);
                break;
            case 1314:
                // Uses the downloadUrl stored by startDownloadService just before this permission
                // request.
                startService(new Intent(this, DownloadService.class).putExtra("downloadUrl", downloadUrl));
                break;
        }
    }

    @Override
    public void onDenied(int id) {
        // Every denied id shows the same toast; no release screen or download starts.
        T.showShort(mContext, "未获得必要权限，请打开设置自行获取");
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MAIN_RONGIM_DIAN:
                    bottomBar.showBadge(2);
                    break;
                case MAIN_RONGIM_RECEIVE:
                    showMessageBadge(true);
                    break;
                case MAIN_STORE_SUCCESS:
                    ((MineFragment) fragments.get(3)).refreshUserInfo();
                    break;
                case MAIN_AD_POP:
                    popAd();
                    break;
            }
        }
    };

    /**
     * Shows the tab-2 badge only when visible is true and the message tab is not current. The
     * badge goes through handler so the view update runs on the handler's thread.
     */
    public void showMessageBadge(boolean visible) {
        Log.w(TAG + " itemType2", selItemType);
        if (visible) {
            if (!selItemType.equals("2")) {
                handler.sendEmptyMessage(MAIN_RONGIM_DIAN);
            }
        }
    }

    /**
     * Each flag must be exactly "1" to show its badge, and the currently selected tab is skipped.
     * All three strings must be non-null because equals is called on them.
     */
    public void showNavbarRemind(String s1, String s2, String s3) {
        Log.w(TAG + " itemType", selItemType);
        if (s1.equals("1")) {
            if (!selItemType.equals("0")) {
                bottomBar.showBadge(0);
            }
        }
        if (s2.equals("1")) {
            if (!selItemType.equals("1")) {
                bottomBar.showBadge(1);
            }
        }
        if (s3.equals("1")) {
            if (!selItemType.equals("3"))
                bottomBar.showBadge(3);
        }

    }

    /**
     * When isRemind is false nothing is shown. The confirm action starts the permission check for
     * the download and then shows a toast.
     */
    public void showUpdateDialog(boolean isRemind, String url, String newVersion) {
        if (isRemind) {
            updateDialog = DialogUtils.showUpdate(this, Utils.getVersion(), newVersion, ((dialog, which) -> {
                startDownloadService(url);
                T.showShort(this, "开始下载，请检查状态栏");
            }));
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes only the search key; back and every other key fall
                    // through to the dialog's default handling.
                    return keyCode == KeyEvent.KEYCODE_SEARCH;
                }
            });
            // Skips show when the activity is finishing, since the dialog would have no live
            // window to attach to.
            if (!isFinishing())
                updateDialog.show();
        }
    }

    public void startDownloadService(String url) {
        this.downloadUrl = url;
        // Request id 1314 routes the grant to onGranted, which starts DownloadService with the
        // stored URL.
        PermissionUtil.getInstance(this).check(this, 1314, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Blocks whichever thread runs it for 3 seconds, then posts MAIN_AD_POP so popAd runs on the
     * handler's thread.
     */
    private Runnable checkRunnable = () -> {
        try {
            Thread.sleep(3000);
            handler.sendEmptyMessage(MAIN_AD_POP);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    };

    /**
     * Builds the ad dialog from its layout; the close button cancels it and outside touches do
     * not.
     */
    public void popAd() {
        dia = new Dialog(this, R.style.InviteDialog);
        dia.setContentView(R.layout.activity_ad_dialog);
        Button mClose_btn = dia.findViewById(R.id.btn_close);
        mClose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.cancel();
            }
        });

        dia.show();
        dia.setCanceledOnTouchOutside(false);
        // The window attributes are changed after show so the dialog's window already exists; the
        // offsets x 0 and y 40 are then applied through onWindowAttributesChanged.
        Window w = dia.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 40;// 新位置Y坐标
        dia.onWindowAttributesChanged(lp);
    }

}
