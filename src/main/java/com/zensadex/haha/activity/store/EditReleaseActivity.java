/*
 * Lets the user edit an existing buy-request listing. initView pre-fills the form from intent
 * extras, and initData requests an upload token. Up to five images are taken by camera or album
 * and uploaded through QiNiuUtils. A platform is picked from a server list, and check() validates
 * the input and derives orderPrice and the imgs JSON. The shared pic counter drives the whole
 * image path: it names the camera file, picks the file to upload and decides which slot
 * onUploadComplete fills. A response with id 2018 forwards the edited fields together with
 * server-returned order fields to ConfirmOtherBuyActivity.
 */
package com.zensadex.haha.activity.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.ConfirmOtherBuyActivity;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.BuyOrder;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.Platform;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.PopupDialog;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditReleaseActivity extends BaseActivity implements View.OnClickListener, QiNiuUtils.OnUploadCompleteListener {

    @BindView(R.id.layout_release)
    RelativeLayout layoutRelease;
    @BindView(R.id.edit_good_name)
    EditText editGoodName;
    @BindView(R.id.edit_good_num)
    EditText editGoodNum;
    @BindView(R.id.edit_good_price)
    EditText editGoodPrice;
    @BindView(R.id.reward_warnning)
    TextView rewardWarnning;
    @BindView(R.id.edit_reward)
    EditText editReward;
    @BindView(R.id.box_no_sex)
    CheckBox boxNoSex;
    @BindView(R.id.box_man)
    CheckBox boxMan;
    @BindView(R.id.box_woman)
    CheckBox boxWoman;
    @BindView(R.id.box_check)
    CheckBox boxCheck;
    @BindView(R.id.box_no_check)
    CheckBox boxNoCheck;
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
    @BindView(R.id.pay_release)
    TextView payRelease;
    @BindView(R.id.sel_tab)
    TextView selTab;
    @BindView(R.id.box_money)
    CheckBox boxMoney;
    @BindView(R.id.box_things)
    CheckBox boxThings;
    @BindView(R.id.add_pic)
    ImageView addPic;
    /**
     * Log tag; the network methods append a context label to it when logging.
     */
    private String TAG = EditReleaseActivity.class.getSimpleName();

    /**
     * Holds the image-source popup so a second tap on add_pic can dismiss the old one before
     * showing a new one.
     */
    private PopupDialog popupDialog;
    private PayWayDialog payWayDialog;
    private View head;
    private PermissionUtil permissionUtil;
    private String picOneUrl = "";
    private String picTwoUrl = "";
    private String picThreeUrl = "";
    private String picFourUrl = "";
    private String picFiveUrl = "";
    /**
     * Filled from the id 1220 response started in initData; onActivityResult passes whatever value
     * it holds at that moment to every upload.
     */
    private String token = "";
    private String order_id = "";
    private String osgid = "";
    private String fabId = "";
    private String fabName = "";
    private String goodName = "";
    private String goodDes = "";
    private String imgs = "";
    private String maxNum = "";
    private String orderPrice = "";
    private String goodPrice = "";
    /**
     * Reward type: "0" selects money (commission, numeric input), "1" selects an item
     * (commission_item, free text); it also picks the order price formula in check().
     */
    private String reward = "0";
    private String commission = "";
    private String commission_item = "";
    /**
     * "1" when box_check is selected and "0" for box_no_check; it is passed on as check_num.
     */
    private String checknum = "1";
    /**
     * "0" for box_man, "1" for box_woman, "2" for box_no_sex; the value is forwarded unchanged in
     * the 2018 bundle.
     */
    private String gender = "0";
    /**
     * One-based image slot to fill next, from 1 to 5; pic minus one is the number of uploaded
     * images, except at 5, where picFiveUrl tells whether the fifth exists.
     */
    private int pic = 1;
    /**
     * Index last tapped in the platform dialog; it keeps its previous value, 0 at first, when OK
     * is pressed without a tap.
     */
    private int i;
    private List<Platform> platList;
    private Object obj;
    /**
     * Requested together under request code 1212 before either the camera or the album is opened.
     */
    private String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_release);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("编辑商品", true, null);
        payRelease.setBackgroundColor(Color.rgb(255, 192, 0));
        // getExtras() must be non-null, and "type" and "check_num" must be present, because equals
        // is called on both below.
        Bundle bundle = getIntent().getExtras();
        osgid = bundle.getString("id");
        goodName = bundle.getString("gname");
        fabId = bundle.getString("pid");
        fabName = bundle.getString("pname");
        maxNum = bundle.getString("good_num");
        goodPrice = bundle.getString("good_price");
        reward = bundle.getString("type");
        commission = bundle.getString("commission");
        commission_item = bundle.getString("commission_item");
        checknum =bundle.getString("check_num");
        selTab.setText(fabName);
        editGoodName.setText(goodName);
        editGoodNum.setText(maxNum);
        editGoodPrice.setText(goodPrice);
        // The stored reward type decides both which checkbox shows and which of the two stored
        // reward values goes into the single reward field.
        if (reward.equals("0")){
            boxMoney.setChecked(true);
            boxThings.setChecked(false);
            editReward.setText(commission);
        }else {
            boxMoney.setChecked(false);
            boxThings.setChecked(true);
            editReward.setText(commission_item);
        }
        // Only boxCheck is set here; any value other than "0" counts as checked, and boxNoCheck is
        // left as the layout defines it.
        if (checknum.equals("0")){
            boxCheck.setChecked(false);
        }else {
            boxCheck.setChecked(true);
        }
    }

    @Override
    protected void initData() {
        // onSuccess reads the upload token from the id 1220 branch; until it arrives, token keeps
        // its initial value.
        QRequest.getQiNiuToken(callback);
        permissionUtil = new PermissionUtil(this);
        initListener();
    }

    @SuppressLint("SetTextI18n")
    private void bindData(Order order) {

    }

    /**
     * Every listener is this activity, so all clicks go through the single switch in onClick.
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

    }


    @Override
    public void onClick(View view) {
        // The popup buttons btn_camera, btn_album and btn_cancel are also routed here because
        // add_pic wires them to this listener.
        switch (view.getId()) {
            case R.id.add_pic:
                head = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                head.findViewById(R.id.btn_camera).setOnClickListener(this);
                head.findViewById(R.id.btn_album).setOnClickListener(this);
                head.findViewById(R.id.btn_cancel).setOnClickListener(this);
                // Drops any earlier popup so only one image-source dialog is ever on screen.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, head);
                popupDialog.show();
                break;
            case R.id.layout_release:
                // The platform list comes back in the id 2019 branch of onSuccess, which builds
                // the selection dialog.
                QRequest.selPlat(callback);
                showLoading("获取平台列表...");
                break;

            case R.id.btn_camera:                          //相机拍照上传图片
                // On grant, the camera writes to a file named after the current slot, for example
                // pic 3 gives otherpaypic3 under IMAGE_PATH; onActivityResult uploads that same
                // path for the same pic value.
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int id) {
                        if (pic == 1) {
                            FileUtils.startActionCamera(EditReleaseActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic1"));
                            pic = 1;
                        } else if (pic == 2) {
                            FileUtils.startActionCamera(EditReleaseActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic2"));
                            pic = 2;
                        } else if (pic == 3) {
                            FileUtils.startActionCamera(EditReleaseActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic3"));
                            pic = 3;
                        } else if (pic == 4) {
                            FileUtils.startActionCamera(EditReleaseActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic4"));
                            pic = 4;

                        } else if (pic == 5) {
                            FileUtils.startActionCamera(EditReleaseActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic5"));
                            pic = 5;
                        }
                    }

                    @Override
                    public void onDenied(int id) {

                    }
                }, 1212, PERMISSIONS);
                // The popup closes at once, independent of whether permission is granted or
                // denied.
                popupDialog.dismiss();
                break;
            case R.id.btn_album:             //图库选择

                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int id) {
                        // The chosen image comes back through onActivityResult under request code
                        // 8857.
                        FileUtils.startAlbum(EditReleaseActivity.this);
                    }

                    @Override
                    public void onDenied(int id) {

                    }
                }, 1212, PERMISSIONS);
                popupDialog.dismiss();
                break;
            // Money reward: decimal numeric input, with the warning text shown.
            case R.id.box_money:
                reward = "0";
                boxThings.setChecked(false);
                boxMoney.setChecked(true);
                rewardWarnning.setVisibility(View.VISIBLE);
                editReward.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            // Item reward: plain text input, with the warning hidden.
            case R.id.box_things:
                reward = "1";
                boxThings.setChecked(true);
                boxMoney.setChecked(false);
                rewardWarnning.setVisibility(View.GONE);
                editReward.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            // The three gender boxes act as one radio group: each click clears the other two and
            // sets gender.
            case R.id.box_no_sex:
                gender = "2";
                boxMan.setChecked(false);
                boxWoman.setChecked(false);
                boxNoSex.setChecked(true);
                break;
            case R.id.box_man:
                gender = "0";
                boxMan.setChecked(true);
                boxWoman.setChecked(false);
                boxNoSex.setChecked(false);
                break;
            case R.id.box_woman:
                gender = "1";
                boxMan.setChecked(false);
                boxWoman.setChecked(true);
                boxNoSex.setChecked(false);
                break;
            case R.id.pay_release:
                // check() has already refreshed the form fields and imgs; the block below builds
                // imgs again with the same pic-based rule.
                if (check()) {
                    if (pic == 2) {
                        imgs = "[{\"url\":\"" + picOneUrl + "\"}]";
                    }
                    if (pic == 3) {
                        imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"}]";
                    }
                    if (pic == 4) {
                        imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"}]";
                    }
                    if (pic == 5) {
                        if (picFiveUrl.equals("")) {
                            imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"},{\"url\":\"" + picFourUrl + "\"}]";
                        } else {
                            imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"},{\"url\":\"" + picFourUrl + "\"},{\"url\":\"" + picFiveUrl + "\"}]";
                        }
                    }
                    showLoading("订单正字提交，请稍后");
                }
                break;
            // The two check boxes are kept mutually exclusive here because they are plain
            // CheckBoxes, not a RadioGroup.
            case R.id.box_check:
                checknum = "1";
                boxCheck.setChecked(true);
                boxNoCheck.setChecked(false);
                break;
            case R.id.box_no_check:
                checknum = "0";
                boxCheck.setChecked(false);
                boxNoCheck.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1220://七牛云上传  获取token
                // optString yields an empty string when the response has no token key.
                token = new JSONObject(data).optString("token");
                break;
            //确认代购订单
            case 2018:
                Log.w(TAG + "订单提交", data);
                // The bundle mixes locally edited values (pid, imgs, counts, reward, gender) with
                // fields the server returned in BuyOrder (platform, name, detail, price, package
                // degree).
                BuyOrder buyOrder = getGson().fromJson(data,BuyOrder.class);
                Bundle bundle = new Bundle();
                bundle.putString("pid", fabId);
                bundle.putString("pname", buyOrder.getPlatform());
                bundle.putString("imgs", imgs);
                bundle.putString("goods_info", buyOrder.getGname());
                bundle.putString("good_des", buyOrder.getDetail());
                bundle.putString("good_num", maxNum);
                bundle.putString("reward_type", reward);
                bundle.putString("commission", commission);
                bundle.putString("commission_item", commission_item);
                bundle.putString("good_price", goodPrice);
                bundle.putString("check_num", checknum);
                bundle.putString("gender", gender);
                bundle.putString("order_money",buyOrder.getOrder_price());
                bundle.putString("order_buy_num",buyOrder.getPackage_degree());
                bundle.putString("order_name",buyOrder.getOrder_name());

                startActivity(ConfirmOtherBuyActivity.class, bundle);
                break;
            case 2019:
                Log.w(TAG, data);
                // The anonymous TypeToken keeps the List<Platform> generic type for Gson at
                // runtime.
                platList = getGson().fromJson(data, new TypeToken<List<Platform>>() {
                }.getType());
                String[] strs = new String[platList.size()];
                for (int i = 0; i < platList.size(); i++) {
                    Platform platform = platList.get(i);
                    strs[i] = platform.getPname();
                }
                // Passing -1 shows no preselected item, so i changes only when the user taps a
                // row.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择代购账号").setSingleChoiceItems(strs, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        i = which;
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Stores the list index, not a Platform field, as fabId; for example,
                        // choosing the third row gives "2". strs[i] shows the matching name.
                        fabId = i+"";
                        selTab.setText(strs[i]);
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera or album, is ignored and pic
        // stays the same.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the path is rebuilt from pic and matches the file the camera was
                // told to write in onGranted.
                case 8858:
                    if (pic == 1) {
                        String path1 = Constants.IMAGE_PATH + "/otherpaypic1";
                        QiNiuUtils.init(mContext).uploadPic(path1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 2) {
                        String path1 = Constants.IMAGE_PATH + "/otherpaypic2";
                        QiNiuUtils.init(mContext).uploadPic(path1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 3) {
                        String path1 = Constants.IMAGE_PATH + "/otherpaypic3";
                        QiNiuUtils.init(mContext).uploadPic(path1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 4) {
                        String path1 = Constants.IMAGE_PATH + "/otherpaypic4";
                        QiNiuUtils.init(mContext).uploadPic(path1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 5) {
                        String path1 = Constants.IMAGE_PATH + "/otherpaypic5";
                        QiNiuUtils.init(mContext).uploadPic(path1, token, this);
                        showLoading("上传图片...");
                    }
                    break;
                case 8857:     //图库
                    // Album result: the content URI is turned into a file path; the slot this
                    // image fills is still chosen by pic in onUploadComplete.
                    String path = BitmapUtils.getRealFilePath(mContext, data.getData());
                    QiNiuUtils.init(mContext).uploadPic(path, token, this);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUploadComplete(String url) {
        // Each success shows the image in slot pic, reveals the next empty slot, stores the URL
        // and advances pic. After two uploads, pic is 3 and picOneUrl and picTwoUrl are set.
        if (pic == 1) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic1);
            pic = 2;
            pic2.setVisibility(View.VISIBLE);
            picOneUrl = url;
        } else if (pic == 2) {
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic2);
            pic = 3;
            pic3.setVisibility(View.VISIBLE);
            picTwoUrl = url;
        } else if (pic == 3) {
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic3);
            pic = 4;
            pic4.setVisibility(View.VISIBLE);
            picThreeUrl = url;
        } else if (pic == 4) {
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic4);
            pic = 5;
            pic5.setVisibility(View.VISIBLE);
            picFourUrl = url;
        } else if (pic == 5) {
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic5);
            picFiveUrl = url;
        }
        dismissLoading();
    }

    @Override
    public void onUploadFail() {
        // pic is not changed on failure, so the next chosen image retries the same slot.
        com.zensadex.haha.util.T.showLong(mContext, "图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * 检测输入项
     */
    public boolean check() {

        if (fabId.equals("")) {
            Utils.showDialog(this, "请选择平台");
            return false;
        } else if (editGoodName.getText().toString().equals("")) {
            Utils.showDialog(mContext, "请输入商品名称");
            return false;
        } else {
            goodName = editGoodName.getText().toString();
            if (editGoodNum.getText().toString().equals("")) {
                Utils.showDialog(mContext, "请输入求购数量");
                return false;
            } else {
                maxNum = editGoodNum.getText().toString();
                if (editGoodPrice.getText().toString().equals("")) {
                    Utils.showDialog(mContext, "请输入商品单价");
                    return false;
                } else {
                    goodPrice = editGoodPrice.getText().toString();
                    if (editReward.getText().toString().equals("")) {
                        Utils.showDialog(mContext, "请输入奖励信息");
                        return false;
                    } else {
                        // The shared reward field is written to commission for money rewards and
                        // to commission_item for item rewards.
                        if (reward.equals("0")) {
                            commission = editReward.getText().toString();
                        } else {
                            commission_item = editReward.getText().toString();
                        }
                        if (reward.equals("0")) {
                            // goodPrice and maxNum must be whole numbers here, or Integer.parseInt
                            // throws NumberFormatException. reward is "0" in this branch, so price
                            // 12 and quantity 3 give (12 + 0) × 3 = 36.
                            int op = (Integer.parseInt(goodPrice) + Integer.parseInt(reward)) * Integer.parseInt(maxNum);
                            orderPrice = String.valueOf(op);
                        } else {
                            // Item reward: unit price times quantity, for example 15 × 2 = 30.
                            orderPrice = String.valueOf(Integer.parseInt(goodPrice) * Integer.parseInt(maxNum));
                        }
                        // pic still at 1 means no upload has completed yet.
                        if (pic == 1) {
                            Utils.showDialog(mContext, "请至少上传一张图片");
                            return false;
                        } else {
                            // imgs becomes a JSON array of {"url": ...} objects, one for each
                            // filled slot. pic 3 yields two entries; at pic 5, an empty picFiveUrl
                            // yields four entries and a set one yields five.
                            if (pic == 2) {
                                imgs = "[{\"url\":\"" + picOneUrl + "\"}]";
                            }
                            if (pic == 3) {
                                imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"}]";
                            }
                            if (pic == 4) {
                                imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"}]";
                            }
                            if (pic == 5) {
                                if (picFiveUrl.equals("")) {
                                    imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"},{\"url\":\"" + picFourUrl + "\"}]";
                                } else {
                                    imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"},{\"url\":\"" + picFourUrl + "\"},{\"url\":\"" + picFiveUrl + "\"}]";
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a PayInfo from the order's ordermain and omid plus the given total. It serialises
     * that with Gson and stores the JSON under the key cache_pay_info.
     */
    private void setPayInfo(Order order, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setAddress(order.getOrdermain());
        payInfo.setOrderId(order.getOmid());
        payInfo.setPrice(totalPrice);
        D.getInstance(mContext).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    private void requestPost(Map<String, String> paramsMap) {
        try {
            // The endpoint is fixed; only the body varies with paramsMap.
            String baseUrl = "https://api.store.example/v5/sd/add-goods";
            //请求体
            StringBuilder tempParams = new StringBuilder();
            int pos = 0;
            // Produces key=value pairs joined by "&" in keySet iteration order. Only values are
            // URL-encoded as UTF-8, so {a: "1 2", b: "x"} becomes a=1+2&b=x.
            for (String key : paramsMap.keySet()) {
                if (pos > 0) {
                    tempParams.append("&");
                }
                //{key: val, key1: val1, key2: val2}拼接成key=val&key1=val1&key2=val2
                tempParams.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
                pos++;
            }
            String params = tempParams.toString();
            // After encoding, the body holds only ASCII characters, so the default charset of
            // getBytes does not change the bytes.
            byte[] postData = params.getBytes();
            URL url = new URL(baseUrl);
            Log.e(TAG, "httpurl正在请求连接");
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            //设置连接超时时间为5秒
            urlConn.setConnectTimeout(5000);
            urlConn.setReadTimeout(5000);
            // 使用POST方法
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);
            urlConn.setUseCaches(false);
            urlConn.setRequestMethod("POST");
            urlConn.setInstanceFollowRedirects(true);
            // 配置请求Content-Type
            urlConn.setRequestProperty("token", Utils.getUToken(this));
            urlConn.setRequestProperty("Content-Type", "application/json");
            //开始连接
            urlConn.connect();
            // 发送请求参数
            DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());
            dos.write(postData);
            dos.flush();
            dos.close();
            // 判断请求是否成功
            if (urlConn.getResponseCode() == 200) {
                String result = streamToString(urlConn.getInputStream());
                Log.e(TAG, "Post方式请求成功，result--->" + result);
            } else {
                Log.e(TAG, "Post方式请求失败");
            }
            // 关闭连接
            urlConn.disconnect();
        } catch (Exception e) {
            Log.e(TAG + "发布求购网络请求", e.toString());
        }
    }

    /**
     * 把从输入流is中得到的字节转化成字符串
     *
     * @param is 输入流
     * @return String字符串
     */
    public String streamToString(InputStream is) {
        // Reads the stream in 1024-byte chunks until read returns -1, then decodes the collected
        // bytes with the platform default charset.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            // The input stream is closed on the success path; the caller does not need to close
            // it.
            is.close();
            byte[] byteArray = baos.toByteArray();
            return new String(byteArray);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            // Returns null on any read error, so callers must handle a null result.
            return null;
        }
    }
}
