/*
 * Shows the detail page for one product. initView reads the product id from the launching intent,
 * and initData requests the detail. onSuccess routes each reply by its numeric id, and reply 1204
 * becomes a Good that bindData uses to fill the banner, store block, prices, flags and web
 * description. The good and id fields are shared state set by that reply and read by later clicks,
 * so store, collection, service and share actions need the detail to have loaded first. Actions
 * that need a login open InputPhoneActivity with request code 8885, and a RESULT_OK return
 * refetches through goodsDetailBack, answered as 1222.
 */
package com.zensadex.haha.activity.market;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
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
 * 页面详情
 */
public class GoodDetailActivity extends BaseActivity implements View.OnClickListener,
        ObservableScrollView.ScrollViewListener, QuantityDialog.OnQuantityDialogListener, BGABanner.Adapter<ImageView, String> {
    private static final String TAG = GoodDetailNewActivity.class.getSimpleName();
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_mercy)
    TextView tvMercy;
    @BindView(R.id.buy_num)
    TextView buyNum;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.banners)
    NoScrollWebView banners;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_detail_title)
    RelativeLayout layoutDetailTitle;
    @BindView(R.id.good_top)
    LinearLayout goodTop;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.buy_reward)
    TextView buyReward;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.layout_collection)
    LinearLayout layoutCollection;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.text_old_price)
    TextView textOldPrice;
    @BindView(R.id.good_line)
    View goodLine;
    @BindView(R.id.need_veer)
    ImageView needVeer;
    @BindView(R.id.isown_pay)
    ImageView isownpay;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.tv_load_fail)
    TextView tvLoadFail;
    @BindView(R.id.layout_load_fail)
    LinearLayout layoutLoadFail;
    @BindView(R.id.flat_img)
    ImageView flatImg;
    @BindView(R.id.layout_expert_check)
    LinearLayout layoutExpertCheck;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Product id, empty until an intent supplies one. Each detail reply then replaces it with the
     * good's gid, so later requests carry the id the server returned.
     */
    private String id = "";
    /**
     * Null until the 1204 or 1222 reply is parsed. The store, collection, share and 1210 paths
     * read it directly, so they need a loaded detail.
     */
    private Good good;
    private List<Comment> comments;
    private QuantityDialog quantityDialog;
    /**
     * Set from good.getGvideo() in loadBanner. When it is non-empty it takes banner page 0, which
     * shifts every image page up by one.
     */
    private String videoUrl = "";
    private String priceType = "";
    private String liveUrl = "";

    /**
     * Only sets the layout. initView and initData are BaseActivity overrides and do the rest of
     * the setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail_new);
    }

    @Override
    protected void initView() {
        // Without extras, id stays empty and the first detail request is sent with an empty id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
        }

        // From API 21 the title bar gets top padding equal to the int D returns for
        // "status_bar_height", with 50 passed as its default. onScrollChanged later removes and
        // restores this same padding.
        if (Build.VERSION.SDK_INT >= 21) {
            layoutDetailTitle.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
        }

        initListener();
    }

    /**
     * 悬浮球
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

        smallView.setDisplayAspectRatio(2);
        smallView.setVideoPath("rtmp://live-rtmp.example/live/stream");
        smallView.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
                plMediaPlayer.start();
            }
        });

        FloatWindow
                .with(getApplicationContext())
                .setView(mWindowsView)
                .setWidth(0, 0.3f) //设置悬浮控件宽高
                .setHeight(1, 0.3f)
                .setX(0, 0.6f)
                .setY(1, 0.6f)
                .setMoveType(3) //设置悬浮控件移动方式
                .setMoveStyle(500, new BounceInterpolator())
                .setFilter(true, GoodDetailNewActivity.class)//设置过滤页面
                .setDesktopShow(true)
                .build();
    }

    /**
     * Registers this activity as the scroll listener and as the click handler of seven views.
     * onClick then tells the views apart by id.
     */
    private void initListener() {
        scrollView.setScrollViewListener(this);
        //获取屏幕尺寸
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;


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
        // The reply comes back through callback, into onSuccess as 1204 or into onFailure or
        // onNetError, which swap in the reload panel.
        Log.w(TAG, "" + id);
        QRequest.productDetail(id, callback);
        showLoading("");
    }

    private PLVideoView smallView;
    private View mWindowsView;
    private ImageView ivClose;

    /**
     * Fills every section from one Good. It calls equals and isEmpty directly on the good's string
     * fields, so those fields must be non-null. It ends by hiding the failure panel and showing
     * the content.
     */
    @SuppressLint("SetTextI18n")
    private void bindData(final Good good) {
        getCustomTitle().setCustomTitle(good.getGname(), true, null);

        // loadBanner reads the video URL from the good field rather than from this parameter. The
        // field must therefore already hold the same Good, which the 1204 and 1222 handlers ensure
        // by assigning it first.
        loadBanner(good.getImgs());

        // Starts a background download of the good's pimg. The bitmap reaches flatImg later
        // through handle.
        setFlatImg();

        // A sid of "0" hides the shop block and shows the expert-check block instead. Any other
        // sid shows the shop, so getShop() must then be non-null.
        if (good.getSid().equals("0")) {//专家
            layoutStore.setVisibility(View.GONE);
            layoutExpertCheck.setVisibility(View.VISIBLE);
        } else {//商家

            layoutStore.setVisibility(View.VISIBLE);
            layoutExpertCheck.setVisibility(View.GONE);

            // Only stype "0" or "1" sets an icon. Any other value leaves whatever image the layout
            // already holds.
            if (good.getShop().getStype().equals("0")) {//个人
                ivStoreType.setImageResource(R.mipmap.store_type_person);
            } else if (good.getShop().getStype().equals("1")) {//企业
                ivStoreType.setImageResource(R.mipmap.store_type_company);
            }

            tvStoreName.setText(good.getShop().getSname());
            GlideLoader.setImageSquare(mContext, good.getShop().getSimg(), ivStoreLogo);
        }

        buyNum.setText(good.getCount());

        // Type "0" shows a plain amount per item. For example, commission "5" reads "5元/件". Any
        // other type shows getCommission_item with the lingshi colour instead.
        if (good.getCommissiontype().equals("0")) {//佣金类型
            buyReward.setText(good.getCommission() + "元/件");
        } else {
            buyReward.setText(good.getCommission_item() + "/件");
            buyReward.setTextColor(getResources().getColor(R.color.lingshi_color));
        }

        // These checks only hide badges, so for any value other than "0" the badges keep the
        // visibility set in the layout.
        if (good.getNeedverif().equals("0")) {//是否需要专家认证 0 不需要 1 需要
            needVeer.setVisibility(View.GONE);
        }

        if (good.getIsownpay().equals("0")) {//是否自提
            isownpay.setVisibility(View.GONE);
        }

        tvGoodsName.setText("\t\t\t" + good.getGname());
        tvGoodsPrice.setText(Utils.getPrice(good.getGprice()));

        if (good.getGoldprice().isEmpty()) {//没有原价
            tvOldPrice.setVisibility(View.GONE);
            textOldPrice.setVisibility(View.GONE);
        } else {
            textOldPrice.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
            tvOldPrice.setText(Utils.getPrice(good.getGoldprice()));
            // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing is
            // set again next to the strike-through.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加上中间划线
        }

        if (good.getIsbargain().equals("0")) {//是否可以砍价 0 是
            tvMercy.setVisibility(View.VISIBLE);
        } else {
            tvMercy.setVisibility(View.GONE);
        }

        priceType = good.getGpricetype();//售卖方式 0 按件 1 按斤

        // The same helper redraws the icon and label in the 1404, 1213 and 1222 replies, so the
        // view always follows good.iscollection().
        Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);

        if (!good.getIspay() && good.getIsshelves().equals("1")) {//未购买且已上架
            layoutBottom.setVisibility(View.VISIBLE);
        } else {

            layoutBottom.setVisibility(View.VISIBLE);
        }

        // Undoes what onFailure and onNetError do for 1204, so a successful btn_reload restores
        // the normal page.
        layoutLoadFail.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // getGcontent is loaded as a URL into the web view that shows the long description.
        banners.loadUrl(good.getGcontent());

    }

    /**
     * Most cases need a login. Without one they open InputPhoneActivity for result with 8885,
     * which onActivityResult answers by refetching. Cases that read good rely on the detail reply
     * having arrived.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.layout_cart://购物车
                if (MainApplication.app.isLogin()) {
                    startActivity(CartActivity.class);
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }

                break;
            case R.id.layout_store://店铺
                if (MainApplication.app.isLogin()) {
                    // Viewing your own shop (shop mid equals the user's mid) opens StoreActivity
                    // with no extras. Another user's shop, or any shop while logged out, opens
                    // StoreOtherActivity with mid and sid.
                    if (good.getShop().getMid().equals(MainApplication.app.getUserInfo().getMid())) {
                        startActivity(StoreActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("mid", good.getShop().getMid());
                        // Concatenating with "" stores sid as a String whatever type getSid
                        // returns.
                        bundle.putString("sid", "" + good.getShop().getSid());

                        startActivity(StoreOtherActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", good.getShop().getMid());
                    bundle.putString("sid", "" + good.getShop().getSid());
                    startActivity(StoreOtherActivity.class, bundle);
                }
                break;
            case R.id.layout_service://客服
                if (MainApplication.app.isLogin()) {
                    // The reply arrives as 2022, where the service chat is started.
                    QRequest.getCustom(id, callback);
                    showLoading("获取客服...");
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }

                break;
            case R.id.layout_collection:
                if (MainApplication.app.isLogin()) {
                    // The request is chosen from the current flag. The flag itself changes only
                    // when the 1404 or 1213 success arrives, so a failed request leaves the icon
                    // as it was.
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
            case R.id.tv_buy_now://立即购买
                if (MainApplication.app.isLogin()) {
                    createPopupBuy();
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;

            case R.id.btn_reload:
                QRequest.productDetail(id, callback);
                showLoading("");
                break;
            case R.id.tv_add_cart://加入购物车
                if (!MainApplication.app.isLogin()) {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.iv_share:
                QRequest.resale(good.getGid(), callback);
                break;
        }
    }

    /**
     * 创建底部弹出框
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
            case 1402://单个账单结算
                // Reads two fields. "shop" holds the store array, parsed again with Gson, and
                // "allprice" holds the total. optString gives an empty string for a missing field,
                // and the confirmation page then opens in calculate_single mode.
                JSONObject js = new JSONObject(data);
                List<Store> stores = getGson().fromJson(js.optString("shop"), new TypeToken<List<Store>>() {
                }.getType());
                String totalPrice = js.optString("allprice");
                OrderConfirmActivity.startIntent(mContext, stores, totalPrice, "", "calculate_single");
                break;

            case 1204://产品详情

                Log.w(TAG, "成功" + data.toString());
                // good and id are replaced before bindData, so loadBanner and later clicks work on
                // the product just loaded.
                good = getGson().fromJson(data, Good.class);
                this.id = good.getGid();

                bindData(good);
                break;

            case 1404://收藏
                T.showShort(mContext, "添加收藏成功，可在 我的-我的收藏 中查看");
                // The local flag flips only after the server confirms, and the icon and label are
                // then redrawn from it.
                good.setIscollection(true);
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                break;

            case 1213:
                T.showShort(mContext, "取消收藏成功");
                good.setIscollection(false);
                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                // Only cancelling sets RESULT_OK; adding a collection leaves the activity result
                // unchanged.
                setResult(RESULT_OK);
                break;

            case 1206:
                Log.w(TAG, "评价" + data);
                comments = getGson().fromJson(data, new TypeToken<List<Comment>>() {
                }.getType());

                if (isListNotNull(comments)) {

                }
                break;

            case 1222:
                Log.w(TAG, "登录返回" + data);
                // The good and id are reloaded after login, but only the collection state is
                // redrawn. Every other section keeps what bindData drew before.
                good = getGson().fromJson(data, Good.class);
                this.id = good.getGid();

                Utils.setCollectionGood(good.iscollection(), tvCollect, ivCollection);
                break;

            case 2022://获取商品客服

                Log.w(TAG + "客服", data);
                GoodService gs = getGson().fromJson(data, GoodService.class);

                Log.w(TAG + "客服", gs.getNeedsent());

                // A needsent of "0" starts the chat without the product. Any other value passes
                // the current good along with the chat.
                if (gs.getNeedsent().equals("0")) {
                    RongCloudEvent.startServiceChat(mContext, gs.getRcid(), gs.getUname(), gs.getImg(), null);
                } else {
                    RongCloudEvent.startServiceChat(mContext, gs.getRcid(), gs.getUname(), gs.getImg(), good);
                }
                break;

            case 1165:
                // Parses a User and opens a chat with that member, passing the current good.
                User u = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(mContext, u.getMid(), u.getMnickname(), u.getMimg(), good);
                break;

            case 1503:
                T.showShort(mContext, "加入购物车成功，快去购物车结算吧");
                break;

            case 1210:
                // The listener is registered before downloadPics starts, so the completion cannot
                // be missed. Once all images of the good have local URIs, they are shared with the
                // good's name and the progress shown below is dismissed.
                GlideLoader glideLoader = GlideLoader.init(mContext);
                glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                    @Override
                    public void onGlideComplete(ArrayList<Uri> uris) {
                        Utils.shareToWechatCircle(mContext, uris, good.getGname());
                        dismissDownloading();
                    }
                });
                glideLoader.downloadPics(mContext, good.getImgs());
                showDownloading();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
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
        // Dismisses the loading state and shows the network error. For the detail request it also
        // swaps in the reload panel that btn_reload retries.
        dismissLoading();
        showNetError();
        if (id == 1204) {
            scrollView.setVisibility(View.INVISIBLE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quantity callback. The count arrives as a string and is sent unchanged with the current id,
     * and the add-to-cart toast comes from the 1503 case.
     */
    @Override
    public void onAddCart(String count) {
        QRequest.joinShopCart(id, count, callback);
        showLoading("加入购物车...");
    }

    /**
     * Settles a single item for the chosen count. The 1402 reply then opens order confirmation.
     */
    @Override
    public void onBuyNow(String count) {
        QRequest.balanceSingle(id, count, callback);
        showLoading("正在结算...");
    }

    /**
     * adLists is the good's image list and must be non-null, because the loop iterates it
     * directly.
     */
    private void loadBanner(List<Imgs> adLists) {
        videoUrl = good.getGvideo();

        List<String> urls = new ArrayList<>();
        final List<ImgUrl> imgUrls = new ArrayList<>();
        // Each image yields both a banner URL and an ImgUrl for the preview; a video URL then takes
        // banner slot 0. An empty list leaves the banner with no pages.
        for (Imgs ad : adLists) {
            urls.add(ad.getGiimg());
            imgUrls.add(new ImgUrl(ad.getGiimg()));
        }
        if (!videoUrl.isEmpty()) {
            urls.add(0, videoUrl);
        }
        // This activity is the adapter. fillBannerItem loads every URL in urls as a square image,
        // including a video URL in slot 0.
        banner.setAdapter(this);
        banner.setData(urls, null);
        banner.setDelegate(new BGABanner.Delegate() {
            // Maps a page back to imgUrls. With a video and three images there are four pages:
            // page 0 plays the video, and page 2 previews imgUrls index 1. Without a video, page
            // and index match.
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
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

    /**
     * Network loading cannot run on the main thread, so the good's pimg is fetched on a new
     * thread. The bitmap is then posted to handle as what 0.
     */
    private void setFlatImg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = Utils.getURLimage(good.getPimg());
                // 换成msg
                Message msg = new Message();
                // 要求把要显示的图片赋值给msg.obj
                msg.obj = bmp;
                // 0 is the only what that handleMessage acts on.
                msg.what = 0;
                System.out.println("000");
                handle.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Initialised to this when the activity is constructed, and passed to helpers that need a
     * Context.
     */
    private Context mContext = this;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's Looper. That lets handleMessage touch views safely from a worker's
     * message.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    System.out.println("111");

                    Bitmap bmp = (Bitmap) msg.obj;
                    flatImg.setImageBitmap(bmp);
                    break;
            }

        }
    };

    /**
     * BGABanner calls this once per page with that page's URL string from urls.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        GlideLoader.setImageSquare(this, model, itemView);
    }

    /**
     * At or past the banner's height the title layout shows and the status-bar padding is removed;
     * above it the layout hides and the padding returns. For example, with a 600 px banner, y 599
     * keeps the padding and y 600 removes it.
     */
    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {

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
     * 8885 is the login request code used throughout onClick. A successful login refetches the
     * detail, answered as 1222, while a cancelled login does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8885://登录成功
                    QRequest.goodsDetailBack(id, callback);
                    break;
            }
        }
    }

    /**
     * Reuses this instance for another product by replacing id and reloading the detail. An intent
     * without extras changes nothing, while extras without an "id" key reload with an empty id.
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
     * Hides and destroys the floating window if one has been built, so it does not outlive this
     * page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        }

    }

}
