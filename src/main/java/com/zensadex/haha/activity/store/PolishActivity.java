/*
 * Shows one goods item: it reads a goods id from the launching intent, requests its details, and
 * fills the banner, price, commission, store and collection views from the parsed Good. Every
 * network reply comes back through onSuccess, onFailure or onNetError as a numeric request id, and
 * the switch on that id decides whether to rebind, toggle the collection state, open a chat, open
 * order confirmation or share images. The fields id and good are shared by all handlers and are
 * replaced by each detail reply. Clicks that read good (store, service, collection, share) need a
 * detail reply to have arrived first. Any action that needs a login sends the user to
 * InputPhoneActivity with request code 8885, and a successful login then refreshes the item.
 */
package com.zensadex.haha.activity.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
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
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.market.NoScrollWebView;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.PopupBuyActivity;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.activity.other.VideoActivity;
import com.zensadex.haha.activity.person.CartActivity;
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
 * Acts as the click listener, the scroll listener for the collapsing title, the quantity dialog's
 * add-to-cart and buy-now target, and the adapter that fills the BGABanner slots.
 */
public class PolishActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener, QuantityDialog.OnQuantityDialogListener, BGABanner.Adapter<ImageView, String> {
    private static final String TAG = GoodDetailActivity.class.getSimpleName();

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.button_bottom)
    Button buttonBottom;
    @BindView(R.id.layout_detail_title)
    RelativeLayout layoutDetailTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.flat_img)
    ImageView flatImg;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.text_old_price)
    TextView textOldPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_mercy)
    TextView tvMercy;
    @BindView(R.id.isown_pay)
    ImageView isownpay;
    @BindView(R.id.need_veer)
    ImageView needVeer;
    @BindView(R.id.buy_num)
    TextView buyNum;
    @BindView(R.id.buy_reward)
    TextView buyReward;
    @BindView(R.id.layout_expert_check)
    LinearLayout layoutExpertCheck;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_load_fail)
    LinearLayout layoutLoadFail;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.banners)
    NoScrollWebView banners;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.layout_collection)
    LinearLayout layoutCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_load_fail)
    TextView tvLoadFail;
    /**
     * This handler is created while the activity is constructed, so it posts to that thread's
     * looper; it applies the bitmap that setFlatImg fetches in the background, and message what 0
     * is the only case it handles.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    System.out.println("111");
                    Bitmap bmp = (Bitmap) msg.obj;
                    flatImg.setImageBitmap(bmp);
                    break;

                default:
                    break;
            }
        }
    };
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * The goods id sent with every request; it stays "" until the extras or a detail reply supply
     * it, and onSuccess overwrites it with the gid from each parsed Good.
     */
    private String id = "";

    /**
     * An empty value means the item has no video; loadBanner and the banner click and page
     * handlers branch on this.
     */
    private String videoUrl = "";
    private List<Comment> comments;
    private QuantityDialog quantityDialog;
    private Good good;
    private String priceType = "";
    private String liveUrl = "";
    private View mWindowsView;
    private PLVideoView smallView;
    private ImageView ivClose;
    /**
     * The activity itself, kept as a Context so that anonymous listeners and callbacks can pass it
     * without qualifying this.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polish);
    }

    @Override
    protected void initView() {
        // A missing bundle leaves id as "", and initData then sends that empty id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
        }
        // From API 21 the title bar is pushed down by the "status_bar_height" value read through
        // D, with 50 as the default, so it sits below the status bar; onScrollChanged switches
        // this padding on and off.
        if (Build.VERSION.SDK_INT >= 21) {
            layoutDetailTitle.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
        }
        initListener();
    }

    /**
     * Builds a floating live-video window: a small PLVideoView plays a fixed stream, and the close
     * icon only hides the FloatWindow, while onDestroy destroys it.
     */
    private void initWindow() {
        mWindowsView = View.inflate(this, R.layout.layout_window, null);
        smallView = (PLVideoView) mWindowsView.findViewById(R.id.video_player_small);
        ivClose = (ImageView) mWindowsView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.get().hide();
            }
        });
        String url = "rtmp://pili-live-rtmp.example/live/stream";
        smallView.setDisplayAspectRatio(2);
        smallView.setVideoPath(url);
        // Playback begins only after the player reports it is prepared, because starting before
        // then would have nothing to play.
        smallView.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
                plMediaPlayer.start();
            }
        });
        // Floating live window: 30% of screen size, placed at 60% of width/height
        FloatWindow.
                with(getApplicationContext()).setView(mWindowsView).
                setWidth(0, 0.30f).setHeight(1, 0.30f).setX(0, 0.6f).setY(1, 0.6f).
                setMoveType(3).
                setMoveStyle(500, new BounceInterpolator()).setFilter(true, GoodDetailActivity.class).setDesktopShow(true).
                build();
    }

    /**
     * Routes the clicks of every bound control to onClick, and the scroll events of the page to
     * onScrollChanged.
     */
    private void initListener() {
        scrollView.setScrollViewListener(this);
        tvBuyNow.setOnClickListener(this);
        layoutCollection.setOnClickListener(this);
        layoutService.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        btnReload.setOnClickListener(this);
        layoutStore.setOnClickListener(this);
        layoutExpertCheck.setOnClickListener(this);
        buttonBottom.setOnClickListener(this);
    }

    /**
     * Sends the first detail request and shows a loader; the reply arrives in onSuccess, or in
     * onFailure or onNetError if it fails.
     */
    @Override
    protected void initData() {
        Log.w(TAG, "" + id);
        QRequest.shopGoodDet(id, callback);
        showLoading("");
    }

    /**
     * Copies the parsed Good into the views and then makes the scroll content visible in place of
     * the load-fail layout, so a successful reload also clears an earlier failure screen.
     */
    @SuppressLint("SetTextI18n")
    private void bindData(Good good) {
        getCustomTitle().setCustomTitle(good.getGname(), true, null);
        loadBanner(good.getImgs());
        setFlatImg();
        buyNum.setText(good.getCount());
        // Commission type "0" shows getCommission; any other type shows getCommission_item in
        // lingshi_color, so the two kinds look different.
        if (good.getCommissiontype().equals("0")) {
            buyReward.setText(good.getCommission() + "/件");
        } else {
            buyReward.setText(good.getCommission_item() + "/件");
            buyReward.setTextColor(getResources().getColor(R.color.lingshi_color));
        }
        // The verification and own-pay badges are visible by default and are hidden only when
        // their flag is "0".
        if (good.getNeedverif().equals("0")) {
            needVeer.setVisibility(View.GONE);
        }
        if (good.getIsownpay().equals("0")) {
            isownpay.setVisibility(View.GONE);
        }
        if (good.getSid().equals("0")) {
            layoutStore.setVisibility(View.VISIBLE);
            layoutExpertCheck.setVisibility(View.VISIBLE);
        }
        layoutStore.setVisibility(View.VISIBLE);
        layoutExpertCheck.setVisibility(View.VISIBLE);
        // Store type "0" shows the personal badge and "1" the company badge; any other value
        // leaves whatever image the layout already had.
        if (good.getShop().getStype().equals("0")) {
            ivStoreType.setImageResource(R.mipmap.store_type_person);
        } else if (good.getShop().getStype().equals("1")) {
            ivStoreType.setImageResource(R.mipmap.store_type_company);
        }
        tvStoreName.setText(good.getShop().getSname());
        GlideLoader.setImageSquare(mContext, good.getShop().getSimg(), ivStoreLogo);
        tvGoodsName.setText("\t\t\t" + good.getGname());
        tvGoodsPrice.setText(Utils.getPrice(good.getGprice()));
        // An empty old price hides both the old-price label and its value.
        if (good.getGoldprice().isEmpty()) {
            tvOldPrice.setVisibility(View.GONE);
            textOldPrice.setVisibility(View.GONE);
        } else {
            textOldPrice.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
            tvOldPrice.setText(Utils.getPrice(good.getGoldprice()));
            // setFlags replaces the whole flag set, so the old price is drawn struck through and
            // anti-aliased, and any earlier paint flags are dropped.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The bargain tag tvMercy is shown only when isbargain is "0".
        if (good.getIsbargain().equals("0")) {
            tvMercy.setVisibility(View.VISIBLE);
        } else {
            tvMercy.setVisibility(View.GONE);
        }
        priceType = good.getGpricetype();
        // Utils.setCollectionGood draws the liked or unliked state into tvCollect and
        // ivCollection; every handler that changes good.iscollection calls it again so the views
        // follow.
        Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
        if (!good.getIspay() && good.getIsshelves().equals("1")) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }
        layoutLoadFail.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // The goods description is loaded into the NoScrollWebView as the URL held in gcontent.
        banners.loadUrl(good.getGcontent());
    }


    /**
     * Each action that needs a user checks MainApplication.app.isLogin() first, and otherwise
     * starts InputPhoneActivity for result 8885, which onActivityResult answers by refreshing the
     * item.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.layout_cart:
                if (MainApplication.app.isLogin()) {
                    startActivity(CartActivity.class);
                } else {
                    startActivityForResult(InputPhoneActivity.class,8885);
                }
                break;
            // Logged-in owners of the shop, matched by comparing mid values, open StoresActivity;
            // everyone else opens StoreOtherActivity with the shop's mid and sid.
            case R.id.layout_store:
                if (MainApplication.app.isLogin()) {
                    if (good.getShop().getMid().equals(MainApplication.app.getUserInfo().getMid()))
                        startActivity(StoresActivity.class);
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("mid", good.getShop().getMid());
                        // Appending "" turns sid into a String, whatever type getSid returns.
                        bundle.putString("sid", good.getShop().getSid() + "");
                        startActivity(StoreOtherActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", good.getShop().getMid());
                    bundle.putString("sid", good.getShop().getSid() + "");
                    startActivity(StoreOtherActivity.class, bundle);
                }
                break;
            // Requests an expert for the current user; the reply with id 1224 opens a chat with
            // that expert about this good.
            case R.id.layout_expert_check:
                if (MainApplication.app.isLogin()) {
                    QRequest.getExpert(MainApplication.app.getUserInfo().getMid(), callback);
                } else {
                    startActivityForResult(InputPhoneActivity.class,8885);
                }
                break;
            case R.id.layout_service:
                if (MainApplication.app.isLogin()) {
                    // A goods sid of "0" asks getService for a service contact (reply 1223);
                    // otherwise the seller's user info is fetched by the shop mid (reply 1165).
                    // Both replies open a chat.
                    if (good.getSid().equals("0")){
                        QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                        showLoading("获取客服...");
                    }else {
                        String mid = good.getShop().getMid();
                        QRequest.userInfoOther(mid, callback);
                        showLoading("获取卖家...");
                    }
                } else {
                    startActivityForResult(InputPhoneActivity.class,8885);
                }
                break;
            // Toggles the like state based on the current flag; replies 1404 and 1213 flip
            // good.iscollection and redraw the views.
            case R.id.layout_collection:
                if (MainApplication.app.isLogin()) {
                    if (good.iscollection()) {
                        QRequest.collectionGoodCancel(id, callback);
                        showLoading("取消喜欢...");
                    } else {
                        QRequest.collection(id, callback);
                        showLoading("添加喜欢...");
                    }
                } else {
                    startActivityForResult(InputPhoneActivity.class,8885);
                }
                break;
            case R.id.tv_buy_now:
                if (MainApplication.app.isLogin()) {
                    createPopupBuy();
                } else {
                    startActivityForResult(InputPhoneActivity.class,8885);
                }
                break;
            // Reload goes through productDetail rather than the shopGoodDet used in initData, and
            // the reply is handled in onSuccess like any other.
            case R.id.btn_reload:
                QRequest.productDetail(id, callback);
                showLoading("");
                break;
            case R.id.button_bottom:
                finish();
                break;
            case R.id.tv_add_cart:
                if (!MainApplication.app.isLogin()){
                    startActivityForResult(InputPhoneActivity.class,8885);
                }
                break;
            // Sends the goods gid to QRequest.resale; the callback's reply is then routed through
            // onSuccess.
            case R.id.iv_share:
                QRequest.resale(good.getGid(), callback);
                break;
        }
    }

    /**
     * Only the goods id is passed to PopupBuyActivity under "id".
     */
    public void createPopupBuy() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(PopupBuyActivity.class, bundle);
    }

    /**
     * The parameter id is the request id and hides the field, so this.id is used where the goods
     * id is updated.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1404:
                T.showShort(mContext, "添加喜欢成功，可在 个人中心-我的喜欢-商品 中查看");
                good.setIscollection(true);
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                break;
            case 2023:
                Log.w(TAG, "成功" + data.toString());
                // A detail reply replaces good, resets the goods id from gid, and rebinds every
                // view.
                good = getGson().fromJson(data, Good.class);
                this.id = good.getGid();
                bindData(good);
                break;

            // RESULT_OK is set so that an activity which started this screen for a result learns
            // the like was removed.
            case 1213:
                T.showShort(mContext, "取消喜欢成功");
                good.setIscollection(false);
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                setResult(RESULT_OK);
                break;

            // This reply replaces good and id but redraws only the collection state, without a
            // full rebind.
            case 1222:
                Log.w(TAG, "登录返回" + data);
                good = getGson().fromJson(data, Good.class);
                this.id = good.getGid();
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                break;
            case 1503:
                T.showShort(mContext, "加入购物车成功，快去购物车结算吧");
                break;
            case 1206:     //评价
                Log.w(TAG, "评价" + data);
                comments = getGson().fromJson(data, new TypeToken<List<Comment>>() {
                }.getType());
                if (isListNotNull(comments)) {
                }
                break;

            // The reply JSON holds a "shop" array parsed into Store objects and an "allprice"
            // total; optString returns "" when a key is missing, and both go to
            // OrderConfirmActivity in "calculate_single" mode.
            case 1402://直接购买 >>> 订单确认页面
                JSONObject js = new JSONObject(data);
                List<Store> stores = getGson().fromJson(js.optString("shop"), new TypeToken<List<Store>>() {
                }.getType());
                String totalPrice = js.optString("allprice");
                OrderConfirmActivity.startIntent(mContext, stores, totalPrice, "", "calculate_single");
                break;
            // Replies 1223 and 1224 share the GoodService shape, and its rcid, name and image
            // become the chat partner, with the current good attached.
            case 1223:     //客服
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(mContext, service.getRcid(), service.getUname(), service.getImg(), good);
                break;
            case 1224:       //行业专家
                GoodService expert = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(mContext, expert.getRcid(), expert.getUname(), expert.getImg(), good);
                break;
            // For a seller the chat target is built from the User's mid, nickname and avatar
            // instead of GoodService fields.
            case 1165:       //卖家
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(mContext, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(), good);
                break;
        }
        // Reply 1210 is handled outside the switch: the goods images are downloaded, then the
        // local uris and the goods name are passed to Utils.shareToWechatCircle.
        if (id == 1210) {
            GlideLoader glideLoader = GlideLoader.init(mContext);
            // The completion listener is registered before downloadPics starts, so the finished
            // download is not missed; it also closes the downloading indicator that is shown
            // below.
            glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                @Override
                public void onGlideComplete(ArrayList<Uri> uris) {
                    Utils.shareToWechatCircle(mContext, uris, good.getGname());
                    dismissDownloading();
                }
            });
            glideLoader.downloadPics(mContext, good.getImgs());
            showDownloading();
        }


    }



    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        Log.w(TAG, "onFailure");
        showError(msg);
        // Request 1204 switches to the load-fail layout. Every failure shows the message.
        if (id == 1204) {
            scrollView.setVisibility(View.INVISIBLE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Network errors follow the same rule as onFailure: only request 1204 swaps to the load-fail
     * layout.
     */
    @Override
    public void onNetError(int id) {
        showNetError();
        if (id == 1204) {
            scrollView.setVisibility(View.INVISIBLE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by QuantityDialog with the chosen count as a String; the goods id and count go to
     * joinShopCart, and reply 1503 shows the added-to-cart toast.
     */
    @Override
    public void onAddCart(String count) {
        QRequest.joinShopCart(id, count, callback);
        showLoading("加入购物车...");
    }

    /**
     * Sends the id and count to balanceSingle; reply 1402 then opens order confirmation.
     */
    @Override
    public void onBuyNow(String count) {
        QRequest.balanceSingle(id, count, callback);
        showLoading("正在结算...");
    }

    /**
     * Reads videoUrl from good, so good must be set before this runs; bindData sets it.
     */
    private void loadBanner(List<Imgs> imgs) {
        videoUrl = good.getGvideo();
        // Get image urls
        List<String> urls = new ArrayList<>();
        // Preview URLs follow the images' order; with a video in banner slot 0, banner index i maps
        // to preview index i - 1.
        final List<ImgUrl> imgUrls = new ArrayList<>();
        for (Imgs url : imgs) {
            urls.add(url.getGiimg());
            imgUrls.add(new ImgUrl(url.getGiimg()));
        }

        // Inserting at index 0 shifts every image one slot to the right.
        if (!videoUrl.isEmpty()) {
            urls.add(0, videoUrl);
        }
        // This activity is the adapter, so fillBannerItem loads each URL string into a square
        // ImageView.
        banner.setAdapter(this);
        // With a video URL, slot 0 holds the video and the images follow it.
        banner.setData(urls, null);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Example with a video and images a and b: urls are [video, a, b], slot 0 opens
                // VideoActivity, and slot 2 opens the preview at index 1, which is b. Without a
                // video, slot and preview index are the same.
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

        // Only page selection is handled here, and on every page it sets the play icon to GONE.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (videoUrl.isEmpty())
                        ivPlay.setVisibility(View.GONE);
                    else
                        ivPlay.setVisibility(View.GONE);

                } else {
                    ivPlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The bitmap is fetched on a new thread so the network read stays off the main thread, and it
     * is handed to the handler as a message with what 0 to be applied on the handler's thread.
     */
    private void setFlatImg() {

        new Thread(new Runnable() {
            public void run() {
                // Reads good from the worker thread; bindData calls this only after good has been
                // assigned.
                Bitmap bmp = Utils.getURLimage(good.getPimg());
                Message msg = new Message();
                msg.what = 0;
                msg.obj = bmp;
                System.out.println("000");
                handle.sendMessage(msg);
            }
        }).start();
    }


    /**
     * Each banner slot, including the video URL in slot 0, is drawn as a square image from its
     * string.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        GlideLoader.setImageSquare(this, model, itemView);
    }

    /**
     * The page scroll offset decides whether the custom title is shown.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: with a banner 600 px tall, y = 620 shows the title and removes the status-bar
        // padding, and y = 300 hides the title and restores the padding from initView.
        if (y >= banner.getHeight()) {
            getCustomTitle().setTitleLayoutVisible(true);
            if (Build.VERSION.SDK_INT >= 21) {
                layoutDetailTitle.setPadding(0, 0, 0, 0);
            }
        } else {
            getCustomTitle().setTitleLayoutVisible(false);
            if (Build.VERSION.SDK_INT >= 21) {
                layoutDetailTitle.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
            }
        }
    }

    /**
     * Only RESULT_OK replies are acted on, so a cancelled login leaves the page as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 8885 is the request code used by every login redirect; after a successful login
                // the item is requested again through goodsDetailBack.
                case 8885:
                    QRequest.goodsDetailBack(id, callback);

                    break;
            }
        }
    }


    /**
     * A new intent with extras replaces the goods id and reloads the page through productDetail;
     * an intent without extras is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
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

    /**
     * The floating window is hidden and then destroyed when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FloatWindow.get() is checked for null first, because no window may have been built.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        }
    }
}
