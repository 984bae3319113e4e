/*
 * Lets a user build a purchase-request order: choose a platform from a list fetched from the
 * server, enter name, quantity, unit price and reward, edit three requirement texts in a separate
 * editor screen, pick gender, check and repeat-buy options, and attach images from camera or
 * album. Option rows update plain String fields as they are tapped. Replies to the QRequest calls,
 * which all pass callback, arrive in onSuccess and are told apart by their numeric id. Pressing
 * the pay button runs check(), which validates the form and copies the typed values into the same
 * fields. It then uploads imagePaths with the token fetched at start-up, and onPicsComplete
 * submits everything through QRequest.goodAdd. The 2018 reply opens a confirmation screen whose
 * result is kept as the order id.
 */
package com.zensadex.haha.activity.release;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.ConfirmOtherBuyActivity;
import com.zensadex.haha.activity.store.GoodDetailEditActivity;
import com.zensadex.haha.adapter.ImageVideoSelectorAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.BuyOrder;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.Platform;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.PopupDialog;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, the camera/album chooser, single and batch image uploads,
 * and the image grid's add and delete buttons, so every callback here reads and writes the same
 * activity fields.
 */
public class BuyReleaseActivity extends BaseActivity implements View.OnClickListener, CameraAlbumDialog.OnCameraAlbumListener, QiNiuUtils.OnUploadCompleteListener, QiNiuUtils.OnUploadPicsCompleteListener, ImageVideoSelectorAdapter.OnAddPicClickListener {
    /**
     * Used as the log tag, sometimes with a suffix appended to mark which step is logged.
     */
    private String TAG = BuyReleaseActivity.class.getSimpleName();
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.pic5)
    ImageView pic5;
    /**
     * Shows the name of the platform picked in the platform dialog.
     */
    @BindView(R.id.sel_tab)
    TextView selTab;
    /**
     * Each choice row pairs a CheckBox with two images; onClick shows imgOne and hides imgTwo on
     * the chosen row and does the reverse on the other rows of the same group.
     */
    @BindView(R.id.box_things)
    CheckBox boxThings;
    @BindView(R.id.img_one_things)
    ImageView imgOneThings;
    @BindView(R.id.img_two_things)
    ImageView imgTwoThings;
    @BindView(R.id.box_money)
    CheckBox boxMoney;
    @BindView(R.id.layout_gender)
    RelativeLayout layoutGender;
    @BindView(R.id.pay_release)
    TextView payRelease;
    @BindView(R.id.fill_good_detail)
    RelativeLayout fillGoodDetail;
    @BindView(R.id.fill_account)
    RelativeLayout fillAccount;
    @BindView(R.id.fill_evaluate)
    RelativeLayout fillEvaluate;
    @BindView(R.id.box_no_sex)
    CheckBox boxNoSex;
    @BindView(R.id.img_one_nosex)
    ImageView imgOneNoSex;
    @BindView(R.id.img_two_nosex)
    ImageView imgTwoNoSex;
    @BindView(R.id.box_woman)
    CheckBox boxWoman;
    @BindView(R.id.img_one_woman)
    ImageView imgOneWoman;
    @BindView(R.id.img_two_woman)
    ImageView imgTwoWoman;
    @BindView(R.id.box_man)
    CheckBox boxMan;
    @BindView(R.id.img_one_man)
    ImageView imgOneMan;
    @BindView(R.id.img_two_man)
    ImageView imgTwoMan;
    @BindView(R.id.edit_good_name)
    EditText editGoodName;
    @BindView(R.id.edit_good_num)
    EditText editGoodNum;
    @BindView(R.id.layout_needref)
    LinearLayout layoutNeedref;
    @BindView(R.id.box_no_check)
    CheckBox boxNoCheck;
    @BindView(R.id.img_one_nocheck)
    ImageView imgOneNoCheck;
    @BindView(R.id.img_two_nocheck)
    ImageView imgTwoNoCheck;
    @BindView(R.id.box_check)
    CheckBox boxCheck;
    @BindView(R.id.img_one_check)
    ImageView imgOneCheck;
    @BindView(R.id.img_two_check)
    ImageView imgTwoCheck;
    @BindView(R.id.img_one_money)
    ImageView imgOneMoney;
    @BindView(R.id.img_two_money)
    ImageView imgTwoMoney;
    /**
     * Visible only while the cash reward option is chosen.
     */
    @BindView(R.id.reward_warnning)
    TextView rewardWarnning;
    @BindView(R.id.edit_good_price)
    EditText editGoodPrice;
    /**
     * Holds a cash amount when reward is "0" and a free-text item description when reward is "1";
     * check() copies it into commission or commission_item accordingly.
     */
    @BindView(R.id.edit_reward)
    EditText editReward;
    /**
     * Tapping it fetches the platform list that feeds the selection dialog.
     */
    @BindView(R.id.layout_release)
    RelativeLayout layoutRelease;
    @BindView(R.id.rel_check)
    RelativeLayout relCheck;
    @BindView(R.id.rel_man)
    RelativeLayout relMan;
    @BindView(R.id.rel_money)
    RelativeLayout relMoney;
    @BindView(R.id.rel_nocheck)
    RelativeLayout relNoCheck;
    @BindView(R.id.rel_nosex)
    RelativeLayout relNoSex;
    /**
     * The ten, twenty and thirty rows set buyAgainTime to "0", "1" and "2" respectively.
     */
    @BindView(R.id.rel_ten)
    RelativeLayout relTen;
    @BindView(R.id.rel_things)
    RelativeLayout relThings;
    @BindView(R.id.rel_thirty)
    RelativeLayout relThirty;
    @BindView(R.id.rel_twenty)
    RelativeLayout relTwenty;
    @BindView(R.id.rel_woman)
    RelativeLayout relWoman;
    @BindView(R.id.img_one_ten)
    ImageView imgOneTen;
    @BindView(R.id.img_two_ten)
    ImageView imgTwoTen;
    @BindView(R.id.img_one_twenty)
    ImageView imgOneTwenty;
    @BindView(R.id.img_two_twenty)
    ImageView imgTwoTwenty;
    @BindView(R.id.img_one_thirty)
    ImageView imgOneThirty;
    @BindView(R.id.img_two_thirty)
    ImageView imgTwoThirty;

    /**
     * These labels switch to the edited text once the matching editor screen returns a result.
     */
    @BindView(R.id.btn_desc)
    TextView btnDesc;
    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_evaluate)
    TextView btnEvaluate;
    @BindView(R.id.add_pic)
    ImageView addPic;
    private View head;
    private Object obj;
    private String picOneUrl = "";
    private String picTwoUrl = "";
    private String picThreeUrl = "";
    private String picFourUrl = "";
    private String picFiveUrl = "";
    /**
     * Upload token read from the 1220 reply; it stays empty until that reply arrives, and
     * pay_release passes whatever value it holds at that moment.
     */
    private String token = "";

    /**
     * Editor address built by onClick from a cached base URL plus a posturl parameter.
     */
    String webUrl;
    /**
     * One-based row picked in the platform dialog, so 0 means nothing was picked; it is not reset
     * when the dialog is built again.
     */
    private int selectedIndex;
    private List<Platform> platList;
    /**
     * Last string returned by the editor screen for any of the three requirement fields.
     */
    private String result = "";

    private PermissionUtil permissionUtil;
    private ImageVideoSelectorAdapter selectorAdapter;
    private PayWayDialog payWayDialog;
    private PopupDialog popupDialog;

    //提交订单参数
    private String order_id = "";
    /**
     * Holds the chosen platform's one-based position in platList as a string, for example "3" for
     * the third row; empty means no platform, which check() rejects.
     */
    private String fabId = "";
    private String goodName = "";
    /**
     * These three start as "0", which check() treats as not yet edited; each is replaced by the
     * editor's result string, and its last "/" segment is sent back to the editor as posturl.
     */
    private String goodDes = "0";
    private String accountRequirement = "0";
    private String evaluateRequirement = "0";
    private String imgs = "";
    /**
     * maxNum and goodPrice are filled by check() from the quantity and price fields just before
     * submission.
     */
    private String maxNum = "";
    private String orderPrice = "";
    private String goodPrice = "";
    /**
     * Chooses whether the reward text is treated as a cash amount or an item, and is sent with the
     * order as its reward type.
     */
    private String reward = "0";
    private String commission = "";
    private String commission_item = "";
    /**
     * "1" when the check row is chosen and "0" for the no-check row.
     */
    private String checknum = "0";
    /**
     * "0" and "1" come from the man and woman rows; "2" comes from the no-preference row and is
     * also the starting value.
     */
    private String gender = "2";
    /**
     * Repeat-buy choice, "0" to "2", set by the ten, twenty and thirty rows.
     */
    private String buyAgainTime = "0";
    /**
     * Not changed anywhere in this class, so every submission sends "1".
     */
    private String isRejected = "1";
    private String url = "";
    /**
     * Editor base URLs, cached after the first fetch; while empty, a tap fetches the URL instead
     * of building one.
     */
    private String goodWebUrl = "";
    private String accountWebUrl = "";
    private String evaluateWebUrl = "";
    /**
     * Holds the most recently created instance; it is assigned in onCreate and never cleared in
     * this class.
     */
    public static BuyReleaseActivity instance = null;
    @BindView(R.id.lv_pictures)
    RecyclerView lvPicture;
    private int pic = 1;
    private String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Name of the latest camera photo, set in onCamera and used by the camera result cases to
     * rebuild the photo's path.
     */
    private String fileName = "";
    /**
     * imagePaths and images are kept in the same order, one entry each per picture: imagePaths is
     * what gets uploaded and images is what the grid adapter shows.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<ImageSel> images = new ArrayList<>();
    /**
     * URL of a single uploaded picture, written by onUploadComplete.
     */
    private String coverUrl = "";
    /**
     * Upload URLs joined into one string, sent with the order and passed on to the confirmation
     * screen.
     */
    private String imageUrls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_release);
        // Published only after the layout is set, so code reading instance sees an activity with
        // its content view in place.
        instance = this;
    }
    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.release_buy), true, null);
        // Gives the submit button its orange background, rgb(255, 129, 0).
        payRelease.setBackgroundColor(Color.rgb(255, 129, 0));
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 10, GridLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initData() {
        // Requested first so the upload token can arrive before the user reaches the pay button.
        QRequest.getQiNiuToken(callback);
        permissionUtil = new PermissionUtil(this);
        initListener();
        // The price and reward fields share the same raw input-type value; editReward goes back to
        // this value whenever cash is chosen.
        editGoodPrice.setInputType(8194);
        editGoodNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The adapter is given the same images list object that later camera and album results
        // append to, so each setList call shows the updated list.
        selectorAdapter = new ImageVideoSelectorAdapter(this, this, false);
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void bindData(Order order) {
    }

    /**
     * Routes the option rows, checkboxes, fill rows, add-picture button and submit button to
     * onClick; only ids that have a case there change any state.
     */
    public void initListener() {
        payRelease.setOnClickListener(this);
        layoutRelease.setOnClickListener(this);
        boxThings.setOnClickListener(this);
        boxMoney.setOnClickListener(this);
        boxNoSex.setOnClickListener(this);
        boxWoman.setOnClickListener(this);
        boxMoney.setOnClickListener(this);
        boxMan.setOnClickListener(this);
        boxNoCheck.setOnClickListener(this);
        boxCheck.setOnClickListener(this);

        addPic.setOnClickListener(this);
        fillGoodDetail.setOnClickListener(this);
        fillAccount.setOnClickListener(this);
        fillEvaluate.setOnClickListener(this);
        editGoodNum.setOnClickListener(this);
        editGoodPrice.setOnClickListener(this);

        relThings.setOnClickListener(this);
        relMoney.setOnClickListener(this);
        relCheck.setOnClickListener(this);
        relNoCheck.setOnClickListener(this);
        relMan.setOnClickListener(this);
        relWoman.setOnClickListener(this);
        relNoSex.setOnClickListener(this);
        relTen.setOnClickListener(this);
        relTwenty.setOnClickListener(this);
        relThirty.setOnClickListener(this);

        //光标移到文本末尾
        editGoodNum.setSelection(editGoodNum.getText().length());
        editGoodPrice.setSelection(editGoodPrice.getText().length());
        // Starts the reward field in the numeric mode that matches the default cash reward value
        // "0".
        editReward.setInputType(8194);
    }


    /**
     * Created on first use and then shared by the add-picture button and the grid's add action.
     */
    private CameraAlbumDialog cameraDialog;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_man:
                gender = "0";
                boxMan.setChecked(true);
                boxWoman.setChecked(false);
                boxNoSex.setChecked(false);
                imgOneMan.setVisibility(View.VISIBLE);
                imgTwoMan.setVisibility(View.GONE);
                imgOneWoman.setVisibility(View.GONE);
                imgTwoWoman.setVisibility(View.VISIBLE);
                imgOneNoSex.setVisibility(View.GONE);
                imgTwoNoSex.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_woman:
                gender = "1";
                boxMan.setChecked(false);
                boxWoman.setChecked(true);
                boxNoSex.setChecked(false);
                imgOneMan.setVisibility(View.GONE);
                imgTwoMan.setVisibility(View.VISIBLE);
                imgOneWoman.setVisibility(View.VISIBLE);
                imgTwoWoman.setVisibility(View.GONE);
                imgOneNoSex.setVisibility(View.GONE);
                imgTwoNoSex.setVisibility(View.VISIBLE);
                break;
            case R.id.add_pic:
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                // Showing a dialog on an activity that is already finishing can throw a window
                // error, so the dialog is shown only while the activity is still alive.
                if (!isFinishing()) {
                    cameraDialog.show();
                }
                break;
            case R.id.layout_release:
                // The list arrives as the 2053 reply, which builds the choice dialog.
                QRequest.shopSelPlat(callback);
                showLoading("获取平台列表...");
                break;
            case R.id.fill_good_detail:
                // On the first tap the base URL is fetched and the 2037 reply opens the editor
                // without a posturl; later taps reuse the cached URL.
                if (goodWebUrl.equals("")) {
                    QRequest.getMobileEditUrl("", callback);
                    showLoading("正在获取信息，请稍后");
                    break;
                }
                // The posturl is the last "/" segment of the stored text: "0" gives posturl=0, and
                // "a/b/c.html" gives posturl=c.html.
                String[] result1 = goodDes.split("/");
                webUrl = goodWebUrl + "&posturl=" + result1[result1.length-1];

                Bundle bundle1 = new Bundle();
                bundle1.putString("url", webUrl);
                // Request code 1003 sends the editor's result back into goodDes in
                // onActivityResult.
                startActivityForResult(GoodDetailEditActivity.class, bundle1, 1003);
                break;
            case R.id.fill_account:
                if (accountWebUrl.equals("")) {
                    QRequest.getAccountUrl("", callback);
                    showLoading("正在获取信息，请稍后");
                    break;
                }
                Bundle bundle2 = new Bundle();
                String[] result2 = accountRequirement.split("/");
                webUrl = accountWebUrl + "&posturl=" + result2[result2.length-1];

                bundle2.putString("url", webUrl);
                // Request code 1008 sends the result back into accountRequirement.
                startActivityForResult(GoodDetailEditActivity.class, bundle2, 1008);
                break;
            case R.id.fill_evaluate:
                if (evaluateWebUrl.equals("")) {
                    QRequest.getEvaluateUrl("", callback);
                    showLoading("正在获取信息，请稍后");
                    break;
                }
                Bundle bundle3 = new Bundle();
                String[] result3 = evaluateRequirement.split("/");
                webUrl = evaluateWebUrl + "&posturl=" + result3[result3.length-1];
                bundle3.putString("url", webUrl);
                // Request code 1009 sends the result back into evaluateRequirement.
                startActivityForResult(GoodDetailEditActivity.class, bundle3, 1009);
                break;
            case R.id.rel_money:
                //奖励类型，0现金1物品
                reward = "0";
                boxThings.setChecked(false);
                boxMoney.setChecked(true);
                imgOneThings.setVisibility(View.GONE);
                imgTwoThings.setVisibility(View.VISIBLE);
                imgOneMoney.setVisibility(View.VISIBLE);
                imgTwoMoney.setVisibility(View.GONE);
                rewardWarnning.setVisibility(View.VISIBLE);
                // Switching to cash restores numeric input and clears the field, so an item
                // description is not carried over as an amount.
                editReward.setInputType(8194);
                editReward.setText("");

                break;
            case R.id.rel_things:
                reward = "1";
                boxThings.setChecked(true);
                boxMoney.setChecked(false);
                imgOneThings.setVisibility(View.VISIBLE);
                imgTwoThings.setVisibility(View.GONE);
                imgOneMoney.setVisibility(View.GONE);
                imgTwoMoney.setVisibility(View.VISIBLE);
                rewardWarnning.setVisibility(View.GONE);
                // Items are described in free text, so the field switches to plain text input and
                // is cleared.
                editReward.setInputType(InputType.TYPE_CLASS_TEXT);
                editReward.setText("");
                break;
            case R.id.rel_nosex:
                gender = "2";
                boxMan.setChecked(false);
                boxWoman.setChecked(false);
                boxNoSex.setChecked(true);
                imgOneMan.setVisibility(View.GONE);
                imgTwoMan.setVisibility(View.VISIBLE);
                imgOneWoman.setVisibility(View.GONE);
                imgTwoWoman.setVisibility(View.VISIBLE);
                imgOneNoSex.setVisibility(View.VISIBLE);
                imgTwoNoSex.setVisibility(View.GONE);
                break;
            case R.id.rel_ten:
                buyAgainTime = "0";
                imgOneTen.setVisibility(View.VISIBLE);
                imgTwoTen.setVisibility(View.GONE);
                imgOneTwenty.setVisibility(View.GONE);
                imgTwoTwenty.setVisibility(View.VISIBLE);
                imgOneThirty.setVisibility(View.GONE);
                imgTwoThirty.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_twenty:
                buyAgainTime = "1";
                imgOneTen.setVisibility(View.GONE);
                imgTwoTen.setVisibility(View.VISIBLE);
                imgOneTwenty.setVisibility(View.VISIBLE);
                imgTwoTwenty.setVisibility(View.GONE);
                imgOneThirty.setVisibility(View.GONE);
                imgTwoThirty.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_thirty:
                buyAgainTime = "2";
                imgOneTen.setVisibility(View.GONE);
                imgTwoTen.setVisibility(View.VISIBLE);
                imgOneTwenty.setVisibility(View.GONE);
                imgTwoTwenty.setVisibility(View.VISIBLE);
                imgOneThirty.setVisibility(View.VISIBLE);
                imgTwoThirty.setVisibility(View.GONE);
                break;
            case R.id.pay_release:
                // Upload starts only after check() passes and has filled the submission fields;
                // the finished URLs come back through onPicsComplete.
                if (check()) {
                    QiNiuUtils.init(mContext).uploadPics(this, imagePaths, token, this);
                }
                break;
            case R.id.rel_check:
                checknum = "1";
                boxCheck.setChecked(true);
                boxNoCheck.setChecked(false);
                imgOneCheck.setVisibility(View.VISIBLE);
                imgTwoCheck.setVisibility(View.GONE);
                imgOneNoCheck.setVisibility(View.GONE);
                imgTwoNoCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_nocheck:
                checknum = "0";
                boxCheck.setChecked(false);
                boxNoCheck.setChecked(true);
                imgOneCheck.setVisibility(View.GONE);
                imgTwoCheck.setVisibility(View.VISIBLE);
                imgOneNoCheck.setVisibility(View.VISIBLE);
                imgTwoNoCheck.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1220:
                JSONObject upToken = new JSONObject(data);
                // optString returns an empty string when the reply has no token field, which
                // leaves uploads without a token.
                token = upToken.optString("token");
                break;
            case 2037:
                Log.w(TAG, data);
                // Caches the editor URL, then opens the editor directly on the first tap, so that
                // first visit carries no posturl.
                goodWebUrl = data;

                Bundle bundle1 = new Bundle();
                bundle1.putString("url", goodWebUrl);
                startActivityForResult(GoodDetailEditActivity.class, bundle1, 1003);
                break;
            case 2045:
                accountWebUrl = data;
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", accountWebUrl);
                startActivityForResult(GoodDetailEditActivity.class, bundle2, 1008);
                break;
            case 2046:
                evaluateWebUrl = data;
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", evaluateWebUrl);
                startActivityForResult(GoodDetailEditActivity.class, bundle3, 1009);
                break;
            //提交平台订单
            case 2018:
                Log.w(TAG + "订单提交", data);
                // Mixes server-returned order values with values held locally, such as pid, imgs,
                // good_num, reward_type, commission_item, check_num and gender, into one bundle
                // for the confirmation screen.
                BuyOrder buyOrder = getGson().fromJson(data, new TypeToken<BuyOrder>() {
                }.getType());
                //确认订单信息
                Bundle bundle = new Bundle();
                // Kept so a later resubmission passes this order id to goodAdd instead of an empty
                // one.
                order_id = buyOrder.getOrder_id();
                bundle.putString("order_id", buyOrder.getOrder_id());
                bundle.putString("pid", fabId);
                bundle.putString("pname", buyOrder.getPlatform());
                bundle.putString("purl", buyOrder.getPimg());
                bundle.putString("account_url", buyOrder.getAccount_url());
                bundle.putString("evaluate_url", buyOrder.getEvaluate_url());
                bundle.putString("imgs", imageUrls);
                bundle.putString("goods_info", buyOrder.getGname());
                bundle.putString("good_des", buyOrder.getDetail());
                bundle.putString("good_num", maxNum);
                bundle.putString("reward_type", reward);
                bundle.putString("commission", buyOrder.getCommission());
                bundle.putString("commission_item", commission_item);
                bundle.putString("good_price", buyOrder.getGprice());
                bundle.putString("check_num", checknum);
                bundle.putString("gender", gender);
                bundle.putString("buy_again", buyOrder.getBuy_again());
                bundle.putString("rejected", buyOrder.getRejected());
                bundle.putString("order_money", buyOrder.getOrder_price());
                bundle.putString("order_buy_num", buyOrder.getPackage_degree());
                bundle.putString("order_name", buyOrder.getOrder_name());
                // Request code 8004 lets the confirmation screen hand back an order id in
                // onActivityResult.
                startActivityForResult(ConfirmOtherBuyActivity.class, bundle, 8004);
                break;
            case 2053:
                Log.w(TAG, data);
                platList = getGson().fromJson(data, new TypeToken<List<Platform>>() {
                }.getType());
                // Names are copied in list order, so dialog row i corresponds to platList.get(i).
                final String[] strs = new String[platList.size()];
                for (int i = 0; i < platList.size(); i++) {
                    Platform platform = platList.get(i);
                    strs[i] = platform.getPname();
                }
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("请选择代购账号")
                        .setSingleChoiceItems(strs, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Stored one-based so 0 can mean nothing picked: tapping the third
                                // row (i = 2) gives selectedIndex 3, fabId "3" and label strs[2].
                                selectedIndex = i + 1;
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // 未选择平台时不更新
                                if (selectedIndex > 0 && selectedIndex <= strs.length) {
                                    fabId = "" + selectedIndex;
                                    selTab.setText(strs[selectedIndex - 1]);
                                }
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Album picks, requested by onAlbum, are appended to both lists in the same order,
                // keeping each path matched with its grid entry.
                case 188:
                    List<String> pathList = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                    if (pathList.size() > 0) {
                        imagePaths.addAll(pathList);
                        for (String path : pathList) {
                            images.add(new ImageSel("", path));
                        }
                        // The list passed is the one the adapter already holds, so this refreshes
                        // the grid to show the new entries.
                        selectorAdapter.setList(images);
                    }
                    break;
                case 1003:  //编辑商品详情
                    result = data.getExtras().getString("result");
                    if (!result.equals(0)) {
                        // After this, check() no longer sees "0" for the description, and the
                        // button label marks it as edited.
                        goodDes = result;
                        btnDesc.setText("已编辑");
                    }
                    break;
                // A successful result for this request closes the release screen.
                case 1004:
                    finish();
                    break;
                case 1008:
                    result = data.getExtras().getString("result");
                    if (!result.equals(0)) {
                        accountRequirement = result;
                        btnAccount.setText("已编辑");
                    }
                    break;
                case 1009:
                    result = data.getExtras().getString("result");
                    if (!result.equals(0)) {
                        evaluateRequirement = result;
                        btnEvaluate.setText("已编辑");
                    }
                    break;
                case 8004:
                    String results = data.getExtras().getString("result");
                    // Replaces the order id with the one returned by the confirmation screen.
                    order_id = results;
                    Log.w(TAG + "order_id", order_id);
                    break;
                case 8853:
                    // Rebuilds the camera photo path from fileName and uploads that single file;
                    // the URL comes back in onUploadComplete.
                    String path = FileUtils.IMAGE_PATH + "/" + fileName;
                    QiNiuUtils.init(mContext).uploadPic(path, token, this);
                    showLoading("上传图片...");
                    break;
                case 8858:
                    // Adds the camera photo to both lists at the same position so the upload list
                    // and the grid stay matched.
                    String mpath = FileUtils.IMAGE_PATH + "/" + fileName;
                    imagePaths.add(mpath);
                    images.add(new ImageSel("", mpath));
                    selectorAdapter.setList(images);
                    break;

            }
        }
    }

    @Override
    public void onUploadComplete(String url) {
        coverUrl = url;
        L.w(TAG,"coverUrl: " + url);
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        dismissLoading();
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        dismissLoading();
        showNetError();
    }

    /**
     * Checks the form top to bottom and stops at the first problem with a dialog and false. Values
     * are copied into the submission fields as each check passes, so a failed call can leave some
     * of them updated. Cash rewards must parse above 0, while item rewards only need non-empty
     * text.
     */
    public boolean check() {
        if(fabId.equals("")) {
            Utils.showDialog(this, "请选择平台");
            return false;
        } else if(editGoodName.getText().toString().equals("")) {
            Utils.showDialog(mContext, "请输入商品名称");
            return false;
        }
        goodName = editGoodName.getText().toString();
        if (goodDes.equals("0")) {
            Utils.showDialog(mContext, "请输入代购要求");
            return false;
        } else if (accountRequirement.equals("0")) {
            Utils.showDialog(mContext, "请输入账号要求");
            return false;
        } else if (evaluateRequirement.equals("0")) {
            Utils.showDialog(mContext, "请输入评价要求");
            return false;
        } else if (editGoodNum.getText().toString().equals("")) {
            Utils.showDialog(mContext, "请输入求购数量");
            return false;
        }
        maxNum = editGoodNum.getText().toString();
        if (editGoodPrice.getText().toString().equals("")) {
            Utils.showDialog(mContext, "请输入商品单价");
            return false;
        }
        goodPrice = editGoodPrice.getText().toString();
        // Non-numeric input parses as 0 and is rejected here: "abc" fails, "0.5" passes.
        if(parseAmount(goodPrice)<=0){
            Utils.showDialog(mContext, "商品单价必须大于0");
            return false;
        }
        if (editReward.getText().toString().equals("")) {
            Utils.showDialog(mContext, "请输入奖励信息");
            return false;
        }
        if (reward.equals("0")) {
            commission = editReward.getText().toString();
            if(parseAmount(commission)<=0){
                Utils.showDialog(mContext, "现金奖励必须大于0");
                return false;
            }

        } else {
            commission_item = editReward.getText().toString();
        }
        // At least one picture is required before any upload starts.
        if (imagePaths.size()==0) {
            Utils.showDialog(mContext, "请至少传入1张验证图片");
            return false;
        }

        return true;
    }

    /**
     * Converts text to a number and maps anything unparsable to 0, so the callers' "<= 0" checks
     * treat bad input like zero.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds a PayInfo from the order's main address, order id and the given total, and stores it
     * as JSON under "cache_pay_info".
     */
    private void setPayInfo(Order order, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setAddress(order.getOrdermain());
        payInfo.setOrderId(order.getOmid());
        payInfo.setPrice(totalPrice);
        D.getInstance(mContext).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    /*
     * post发送请求
     */
    private void requestPost(Map<String, String> paramsMap) {
        // Builds a key=value body joined by "&" with UTF-8-encoded values; for example {name: "a
        // b"} becomes "name=a+b". Pairs follow the map's iteration order, and keys are not
        // encoded.
        try {
            String baseUrl = "https://api.service.example/v5/sd/add-goods";
            StringBuilder tempParams = new StringBuilder();
            int pos = 0;
            for (String key : paramsMap.keySet()) {
                if (pos > 0) {
                    tempParams.append("&");
                }
                tempParams.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
                pos++;
            }
            String params = tempParams.toString();
            // 请求的参数转换为byte数组
            byte[] postData = params.getBytes();
            // 新建一个URL对象
            URL url = new URL(baseUrl);
            Log.e(TAG, "httpurl正在请求连接");
            // 打开一个HttpURLConnection连接
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            // 设置连接超时时间
            urlConn.setConnectTimeout(5 * 1000);
            //设置从主机读取数据超时
            urlConn.setReadTimeout(5 * 1000);
            // 允许写入请求体
            urlConn.setDoOutput(true);
            //设置是否从httpUrlConnection读入，默认情况下是true;
            urlConn.setDoInput(true);
            // Post 请求不使用缓存
            urlConn.setUseCaches(false);
            //设置为Post请求
            urlConn.setRequestMethod("POST");
            //自动跟随重定向
            urlConn.setInstanceFollowRedirects(true);
            //添加一个自定义的请求头token信息
            urlConn.setRequestProperty("token", Utils.getUToken(this));
            //设置请求中的媒体类型信息。
            urlConn.setRequestProperty("Content-Type", "application/json");
            // 开始连接请求
            urlConn.connect();
            // 得到请求的输出流对象
            DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());
            dos.write(postData);
            dos.flush();
            dos.close();
            // 从服务器获得回应的内容
            String result = "";
            // Only a 200 reply is read; other codes are just logged, and nothing is returned to
            // the caller either way.
            if (urlConn.getResponseCode() == 200) {
                result = streamToString(urlConn.getInputStream());
                Log.e(TAG, "Post方式请求成功，result--->" + result);
            } else {
                Log.e(TAG, "Post方式请求失败");
            }
            // 关闭连接
            urlConn.disconnect();
        } catch (Exception e) {
            // Any failure, including timeouts, is logged and swallowed, so the caller is never
            // told the post failed.
            Log.e(TAG + "发布求购网络请求", e.toString());
        }
    }

    /**
     * Reads the stream in 1 KB chunks until read returns -1, closes it, and decodes the bytes with
     * the platform's default charset; any error gives null.
     */
    public String streamToString(InputStream inputStream) {
        String content = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            inputStream.close();
            byte[] byteArray = baos.toByteArray();
            content = new String(byteArray);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            content = null;
        }
        return content;
    }


    @Override
    public void onCamera() {
        // The photo is taken only if the image folder can be created; the timestamp in the name
        // keeps each shot from replacing the previous one.
        if (FileUtils.createAllDocument()) {
            // Remembered in fileName so the camera result cases can rebuild the same path.
            fileName = System.currentTimeMillis() + "release_good.jpg";
            FileUtils.startActionCamera(this, new File(Constants.IMAGE_PATH, fileName));
        }
    }

    @Override
    public void onAlbum() {
        // The limit counts pictures already attached: with 4 in imagePaths, up to 5 more can be
        // picked, for at most 9 from the album.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - imagePaths.size())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .glideOverride(160, 160)
                .isGif(true)
                .forResult(188);
    }

    @Override
    public void onPicsComplete(List<String> urls) {
        dismissUploading();
        Log.w(TAG, "imageUrls: " + urls.toString());
        imageUrls = StringUtils.joinWithCommas(urls);
        //提交商品信息
        QRequest.goodAdd(order_id, fabId,
                goodName, imageUrls,
                goodDes, accountRequirement,
                evaluateRequirement, maxNum,
                goodPrice, reward,
                commission, commission_item,
                checknum, gender,
                buyAgainTime, isRejected, callback);
        // The upload indicator is dismissed above, and this one stays up until the 2018 reply or
        // an error handler dismisses it.
        showLoading("订单正字提交，请稍后");
    }

    @Override
    public void onUploadFail() {
        T.showLong(mContext,"图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    @Override
    public void onAddVideoClick(int type, int position) {

    }

    @Override
    public void onAddPicClick(int type, int positions) {
        switch (type) {//0添加照片。1删除照片
            case 0:
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                if (!isFinishing()) {
                    cameraDialog.show();
                }
                break;
            case 1:
                L.w(TAG, "positions: " + positions);
                // positions is an int, so this is the remove-by-index overload.
                images.remove(positions);
                if (positions == 0) {
                    imagePaths.remove(0);
                } else {
                    imagePaths.remove(positions);
                }
                selectorAdapter.notifyItemRemoved(positions);
                break;
        }
    }

}
