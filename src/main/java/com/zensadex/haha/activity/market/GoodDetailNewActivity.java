/*
 * Shows one product's detail page. The product id arrives in the launching intent's extras,
 * initData requests the detail, and onSuccess parses the reply into the good field and fills the
 * views through bindData. Taps in onClick send further requests or open other screens; most first
 * require login and otherwise open the phone input screen with request code 8885, after which an
 * OK result refetches the login-dependent detail. Every server reply returns through onSuccess,
 * onFailure or onNetError, which switch on a numeric request id, so good must be filled by a
 * detail reply before store, collection, buy or share actions read it.
 */
package com.zensadex.haha.activity.market;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.yhao.floatwindow.FloatWindow;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.PopupBuyActivity;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.activity.other.VideoActivity;
import com.zensadex.haha.activity.person.CartActivity;
import com.zensadex.haha.activity.store.StoreActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Comment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.StatusBarUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.QuantityDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodDetailNewActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener, QuantityDialog.OnQuantityDialogListener, BGABanner.Adapter<ImageView, String> {
    /**
     * Log tag for every log line of this screen, taken from the class's simple name.
     */
    private static final String TAG = GoodDetailNewActivity.class.getSimpleName();
    @BindView(R.id.layout_detail_title)
    RelativeLayout layoutDetailTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.banners)
    NoScrollWebView banners;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.flat_img)
    ImageView flatImg;
    @BindView(R.id.buy_num)
    TextView buyNum;
    @BindView(R.id.buy_reward)
    TextView buyReward;
    @BindView(R.id.need_veer)
    ImageView needVeer;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_mercy)
    TextView tvMercy;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.text_old_price)
    TextView textOldPrice;
    @BindView(R.id.good_line)
    View goodLine;
    @BindView(R.id.good_top)
    LinearLayout goodTop;
    @BindView(R.id.isown_pay)
    ImageView isownpay;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.layout_expert_check)
    LinearLayout layoutExpertCheck;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.layout_collection)
    LinearLayout layoutCollection;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_load_fail)
    TextView tvLoadFail;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.layout_load_fail)
    LinearLayout layoutLoadFail;
    @BindView(R.id.iv_return)
    ImageView ivReturn;// 返回

    private QuantityDialog quantityDialog;
    /**
     * Holds the comment list parsed from the 1206 reply.
     */
    private List<Comment> comments;
    private int mEvents;

    /**
     * Starts empty and is read from the extras in initView or onNewIntent, then overwritten with
     * the returned gid after each detail reply, so later requests use the server's id.
     */
    private String id = "";//商品id
    /**
     * Set from the good's gvideo in loadBanner; when not empty the banner's first page is the
     * video and image positions shift by one.
     */
    private String videoUrl = "";
    /**
     * Null until the first 1204 or 1222 reply; the click handlers that read it assume such a reply
     * has already arrived.
     */
    private Good good;
    private String priceType = ""; //标价类型
    private String liveUrl = "";
    /**
     * The activity itself, used as the context for toasts, stored preferences and helper calls.
     */
    private Context mContext = this;
    private StatusBarUtil statusBarUtil = new StatusBarUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail_new);
        // On API 19 and above the window draws behind the status bar: on 21+ through layout flags
        // plus a transparent bar color, on 19 and 20 through the translucent status flag.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                // Fullscreen layout lets content extend under the status bar, and the stable flag
                // keeps the insets the same when system bars change visibility.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take
                // effect.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // OR-ing adds the translucent flag while keeping the window's existing flags.
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void initView() {
        // Without extras id stays empty and the detail request in initData is sent with an empty
        // id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above the title is pushed below the status bar by the height stored
            // under "status_bar_height", or 50 when nothing is stored; onScrollChanged later
            // removes and restores this padding.
            layoutDetailTitle.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
        }
        initListener();
    }

    private PLVideoView smallView;    // 小窗口视频播放
    private View mWindowsView; // 窗口view
    private ImageView ivClose; //关闭直播窗口

    /*初始化视频直播浮空窗口*/
    private void initWindow() {
        // Builds a draggable floating live player; the close button only hides the window, while
        // onDestroy both hides and destroys it.
        mWindowsView = View.inflate(this, R.layout.layout_window, null);
        smallView = (PLVideoView) mWindowsView.findViewById(R.id.video_player_small);
        ivClose = (ImageView) mWindowsView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.get().hide();
            }
        });
        smallView.setDisplayAspectRatio(2);
        smallView.setVideoPath("rtmp://live-rtmp.example/live/stream");
        // Playback starts only once the player reports it is prepared.
        smallView.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
                plMediaPlayer.start();
            }
        });
        // The window is built on the application context, so it is not bound to this activity
        // instance and must be torn down explicitly in onDestroy.
        FloatWindow.with(getApplicationContext())
                .setView(mWindowsView)
                .setWidth(0, 0.3f)  // 设置控件宽高, 以及相对宽度位置比例
                .setHeight(1, 0.3f)
                .setX(0, 0.6f)
                .setY(1, 0.6f)
                .setMoveType(3)  // 设置拖动贴边
                .setMoveStyle(500, new BounceInterpolator())// 设置贴边动画时长及动画模式
                .setFilter(true, GoodDetailNewActivity.class)
                .setDesktopShow(true)
                .build();
    }

    private void initListener() {
        // Registers this activity so scrolling reaches onScrollChanged, which toggles the title
        // bar.
        scrollView.setScrollViewListener(this);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Each of these views routes to onClick, which dispatches on the view id.
        tvBuyNow.setOnClickListener(this);
        layoutCollection.setOnClickListener(this);
        layoutService.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        btnReload.setOnClickListener(this);
        layoutStore.setOnClickListener(this);
        layoutExpertCheck.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        Log.w(TAG, "" + id);
        // The reply comes back through callback to onSuccess case 1204, or to onFailure and
        // onNetError, which show the load-fail layout for that id.
        QRequest.productDetail(id, callback);
        showLoading("");
    }

    /**
     * 绑定数据
     *
     * @param good
     */
    @SuppressLint("SetTextI18n")
    private void bindData(Good good) {
        // Fills the screen from the parsed good; it also starts the banner and a background
        // download of the pimg bitmap, both of which read the good field, so it must already hold
        // the same object.
        getCustomTitle().setCustomTitle(good.getGname(), true, null);

        loadBanner(good.getImgs());
        setFlatImg();

        // A sid of "0" hides the store block and shows the expert-check block; otherwise the store
        // icon is picked from stype "0" or "1", and any other stype leaves the icon unchanged.
        if (good.getSid().equals("0")) {
            layoutStore.setVisibility(View.GONE);
            layoutExpertCheck.setVisibility(View.VISIBLE);
        } else {
            layoutStore.setVisibility(View.VISIBLE);
            layoutExpertCheck.setVisibility(View.GONE);
            if (good.getShop().getStype().equals("0")) {
                ivStoreType.setImageResource(R.mipmap.store_type_person);
            } else if (good.getShop().getStype().equals("1")) {
                ivStoreType.setImageResource(R.mipmap.store_type_company);
            }
            tvStoreName.setText(good.getShop().getSname());
            GlideLoader.setImageSquare(mContext, good.getShop().getSimg(), ivStoreLogo);
        }
        buyNum.setText(good.getCount());
        // Commission type "0" shows the commission with a 元/件 suffix; any other type shows
        // commission_item with its own text color.
        if (good.getCommissiontype().equals("0")) { //货币
            buyReward.setText(good.getCommission() + "元/件");
        } else {
            buyReward.setText(good.getCommission_item() + "/件");
            buyReward.setTextColor(getResources().getColor(R.color.lingshi_color));
        }
        // These icons are only ever hidden here, so they stay visible unless their flag is "0".
        if (good.getNeedverif().equals("0")) { // 无需认证
            needVeer.setVisibility(View.GONE);
        }
        if (good.getIsownpay().equals("0")) { //是否在自身支付下单时
            isownpay.setVisibility(View.GONE);
        }
        tvGoodsName.setText("\t\t\t" + good.getGname());
        tvGoodsPrice.setText(Utils.getPrice(good.getGprice()));

        if (good.getGoldprice().isEmpty()) {
            tvOldPrice.setVisibility(View.GONE);
            textOldPrice.setVisibility(View.GONE);
        } else {
            textOldPrice.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
            tvOldPrice.setText(Utils.getPrice(good.getGoldprice()));
            // setFlags replaces all paint flags rather than adding to them, so anti-aliasing is
            // listed again next to strike-through.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // An isbargain of "0" shows the tvMercy label, any other value hides it.
        if (good.getIsbargain().equals("0")) {
            tvMercy.setVisibility(View.VISIBLE);
        } else {
            tvMercy.setVisibility(View.GONE);
        }

        // 标价类型
        priceType = good.getGpricetype();

        // 是否收藏
        Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);

        // 自身未支付 开启购买  && 未下架
        if (!good.getIspay() && good.getIsshelves().equals("1")) {//未下架，未支付
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
        // 加载失败为隐藏
        layoutLoadFail.setVisibility(View.GONE);
        // Makes the content visible again, undoing the INVISIBLE state set by the failure handlers
        // when a reload succeeds.
        scrollView.setVisibility(View.VISIBLE);

        // gcontent is loaded as a URL into the web view that shows the product description.
        banners.loadUrl(good.getGcontent());
    }


    @Override
    public void onClick(View view) {
        // Logged-out users are sent to InputPhoneActivity with request code 8885; an OK result
        // there makes onActivityResult request the detail again.
        switch (view.getId()) {
            case R.id.iv_return: // 返回
                finish();
                break;
            case R.id.layout_cart:  // 购物车
                if (MainApplication.app.isLogin())
                    startActivity(CartActivity.class); // 购物车
                else
                    startActivityForResult(InputPhoneActivity.class, 8885);
                break;
            case R.id.layout_store: //店铺
                if (MainApplication.app.isLogin()) {
                    // The user's own store (shop mid equals user mid) opens StoreActivity; another
                    // store, or any store while logged out, opens StoreOtherActivity with mid and
                    // sid.
                    if (good.getShop().getMid().equals(MainApplication.app.getUserInfo().getMid()))
                        startActivity(StoreActivity.class);
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("mid", good.getShop().getMid());
                        bundle.putString("sid", "" + good.getShop().getSid());
                        startActivity(StoreOtherActivity.class, bundle);//店铺详情
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", good.getShop().getMid());
                    bundle.putString("sid", "" + good.getShop().getSid());
                    startActivity(StoreOtherActivity.class, bundle);//店铺详情
                }
                break;
            case R.id.layout_service: //客服
                if (MainApplication.app.isLogin()) { // 登录
                    // The reply is handled in onSuccess case 2022, which opens the service chat.
                    QRequest.getCustom(id, callback);
                    showLoading("获取客服...");
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.layout_collection: //收藏
                if (MainApplication.app.isLogin()) { // 登录
                    // The current collection flag picks cancel (reply 1213) or add (reply 1404);
                    // the local flag changes only after the matching success reply.
                    if (good.iscollection()) {
                        QRequest.collectionGoodCancel(id, callback);
                        showLoading("取消收藏...");
                    } else {
                        QRequest.collection(id, callback);
                        showLoading("添加收藏...");
                    }
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.tv_buy_now: // 立即购买
                if (MainApplication.app.isLogin())
                    createPopupBuy();
                else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.btn_reload: //加载失败刷新
                // Same request as initData, sent from the load-fail layout's reload button.
                QRequest.productDetail(id, callback);
                showLoading("");
                break;
            case R.id.tv_add_cart: //添加到购物车
                // Only the logged-out case does anything here.
                if (!MainApplication.app.isLogin()) {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.iv_share: // 分销
                // Uses the loaded good's gid, so it requires a detail reply to have arrived.
                QRequest.resale(good.getGid(), callback);
                break;
        }
    }

    /**
     * Passes the product id and is_ownpay to the buy popup; good must be loaded first.
     */
    public void createPopupBuy() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("is_ownpay", good.getIs_ownpay());
        startActivity(PopupBuyActivity.class, bundle);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1204:  // 商品详情
                Log.w(TAG, "成功" + data.toString());
                // Gson maps the reply JSON onto Good, and the new object replaces any earlier one.
                good = getGson().fromJson(data, Good.class);

                // Replaces the requested id with the gid the server returned, so later requests
                // use it.
                this.id = good.getGid();
                bindData(good);
                break;
            case 1213:  // 取消
                T.showShort(mContext, "取消收藏成功");
                // setResult(RESULT_OK) makes this screen return an OK result to its launcher when
                // it finishes.
                good.setIscollection(false);
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                setResult(RESULT_OK);
                break;
            case 1404: //添加
                T.showShort(mContext, "添加收藏成功，可在 我的-我的收藏 中查看");
                good.setIscollection(true);
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                break;
            case 1503:
                T.showShort(mContext, "加入购物车成功，快去购物车结算吧");
                break;
            case 1402: //立即购买
                JSONObject js = new JSONObject(data);
                // The TypeToken carries the generic List<Store> type that erasure would otherwise
                // lose; optString yields "" for a missing key, so a missing shop or allprice
                // arrives as an empty string.
                List<Store> stores = getGson().fromJson(js.optString("shop"), new TypeToken<List<Store>>() {
                }.getType());
                final String totalPrice = js.optString("allprice");
                OrderConfirmActivity.startIntent(mContext, stores, totalPrice, "", "calculate_single");
                break;
            case 2022:  // 获取客服聊天
                Log.w(TAG + "客服", data);
                GoodService goodService = getGson().fromJson(data, GoodService.class);
                Log.w(TAG + "客服", goodService.getNeedsent());
                // A needsent of "0" opens the chat without the product; any other value passes
                // good so the chat receives the item.
                if (goodService.getNeedsent().equals("0")) {
                    RongCloudEvent.startServiceChat(mContext, goodService.getRcid(), goodService.getUname(), goodService.getImg(), null);
                } else {
                    RongCloudEvent.startServiceChat(mContext, goodService.getRcid(), goodService.getUname(), goodService.getImg(), good);
                }
                break;
            case 1165: // 其他用户信息
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(mContext, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(), good);
                break;
            case 1206: //评价
                Log.w(TAG, "评价" + data);
                comments = getGson().fromJson(data, new TypeToken<List<Comment>>() {
                }.getType());
                if (isListNotNull(comments)) {
                }
                break;
            case 1210:  // 朋友圈分享
                // Downloads every image of the item; the listener then shares the returned URIs to
                // WeChat Moments with the item name and closes the downloading dialog.
                final GlideLoader glideLoader = GlideLoader.init(mContext);
                glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                    @Override
                    public void onGlideComplete(ArrayList<Uri> path) {
                        Utils.shareToWechatCircle(mContext, path, good.getGname());
                        dismissDownloading();
                    }
                });
                glideLoader.downloadPics(mContext, good.getImgs());
                showDownloading();
                break;
            case 1222: // 登录过验证
                Log.w(TAG, "登录返回" + data);
                // Reply to the post-login request: good is replaced, but only the collection state
                // is redrawn and the other views keep their earlier values.
                good = getGson().fromJson(data, Good.class);
                this.id = good.getGid();
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                break;
        }
    }

    /**
     * Every failure shows a message. For the detail request (1204), the load-fail layout is
     * switched on.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Code "400" gets the not-logged-in message, and every other code gets the
        // account-used-on-another-device message.
        Log.w(TAG, "onFailure");
        if ("400".equals(code)) {
            showError("您还没登录，快去登录吧");
        } else {
            showError("您的账号已在其他设备登陆，如不是本人操作请与客服联系");
        }

        if (id == 1204) {
            scrollView.setVisibility(View.INVISIBLE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetError(int id) {
        // The loading dialog is dismissed, so it is not left open on a network error.
        dismissLoading();
        showNetError();
        if (id == 1204) {
            scrollView.setVisibility(View.INVISIBLE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数量框监听
     *
     * @param quantity
     */
    @Override
    public void onAddCart(String quantity) {   // 购物车

        // The reply, 1503, shows the added-to-cart toast.
        QRequest.joinShopCart(id, quantity, callback);
        showLoading("加入购物车...");
    }

    @Override
    public void onBuyNow(String quantity) {  //立即购买
        // The reply, 1402, is parsed into stores and a total price and opens the order
        // confirmation screen.
        QRequest.balanceSingle(id, quantity, callback);
        showLoading("正在结算...");
    }

    /**
     * 加载轮播图
     *
     * @param imgs
     */
    private void loadBanner(List<Imgs> imgs) {
        // Reads the video from the good field, not from the imgs parameter; bindData passes
        // good.getImgs, so both describe the same item.
        videoUrl = good.getGvideo();

        List<String> urls = new ArrayList<>();

        final List<ImgUrl> imgUrls = new ArrayList<>();
        // Each image URL goes both into the banner's list and into the ImgUrl list handed to the
        // preview screen.
        for (Imgs img : imgs) {
            urls.add(img.getGiimg());
            imgUrls.add(new ImgUrl(img.getGiimg()));
        }
        // The video is inserted at index 0 while imgUrls is not shifted, so clicks subtract one:
        // with a video, tapping position 2 opens preview index 1; without one, position 2 opens
        // index 2.
        if (!videoUrl.isEmpty()) {
            urls.add(0, videoUrl);
        }
        // The adapter is this activity, so fillBannerItem loads each model string through
        // GlideLoader, including the video URL on the first page.
        banner.setAdapter(this);
        banner.setData(urls, null);

        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Position 0 opens VideoActivity when a video exists, otherwise the preview at the
                // first image.
                if (position == 0) {
                    if (videoUrl.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("preview_urls", (Serializable) imgUrls);
                        bundle.putInt("preview_position", position);
                        startActivity(PreviewActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoUrl);
                        startActivity(VideoActivity.class, bundle);
                    }
                } else {
                    if (videoUrl.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("preview_urls", (Serializable) imgUrls);
                        bundle.putInt("preview_position", position);
                        startActivity(PreviewActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("preview_urls", (Serializable) imgUrls);
                        bundle.putInt("preview_position", position - 1);
                        startActivity(PreviewActivity.class, bundle);
                    }

                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (videoUrl.isEmpty()) {
                        ivPlay.setVisibility(View.GONE);
                    } else {
                        ivPlay.setVisibility(View.GONE);
                    }
                } else {
                    ivPlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setFlatImg() {
        // The bitmap is fetched on a background thread, since Android does not allow network
        // access on the main thread; the result is posted to handle with what 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = Utils.getURLimage(good.getPimg());
                Message msg = new Message();
                msg.what = 0;
                msg.obj = bmp;
                System.out.println("000");
                handle.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Each banner page shows its URL string as a square image.
        GlideLoader.setImageSquare(this, model, itemView);
    }

    /**
     * Created during construction on the main thread and bound to its looper, so handleMessage
     * runs where views can be changed.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bitmap bmp = (Bitmap) msg.obj;
                    flatImg.setImageBitmap(bmp);
                    break;
            }
        }
    };

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Once the scroll reaches the banner's height the title bar is shown with no top padding;
        // above it the bar is hidden and padded by the status bar height again. Example: with a
        // 600 px banner, y = 600 shows the bar and y = 599 hides it.
        if (y >= banner.getHeight()) {
            getCustomTitle().setTitleLayoutVisible(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutDetailTitle.setPadding(0, 0, 0, 0);
            }
        } else {
            getCustomTitle().setTitleLayoutVisible(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutDetailTitle.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; 8885 is the login request code used in onClick, and the
        // follow-up reply arrives in onSuccess as 1222.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8885: // 登陆成功
                    QRequest.goodsDetailBack(id, callback);
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an intent reaches this existing instance, its id replaces the current one and the
        // detail is fetched again; getIntent still returns the old intent because setIntent is not
        // called.
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                id = bundle.getString("id", "");
                QRequest.productDetail(id, callback);
                showLoading("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check means hide and destroy run only when a default floating window exists.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        }
    }
}
