/*
 * Lets the user finish an order task by choosing a payout account and attaching proof images, then
 * submitting both. initView reads the order details from the intent extras and shows the reward as
 * cash or as an item depending on the type. initData requests an upload token. Images from the
 * camera or gallery go into the parallel lists images and imagePaths. The account id tid comes
 * from the account-list dialog or from PayAccountActivity. Submitting runs check(), uploads
 * imagePaths with the token, joins the returned URLs and calls doneOrder. A success then opens
 * AuditingOrderActivity and closes this screen.
 */
package com.zensadex.haha.activity.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.ImageVideoSelectorAdapter;
import com.zensadex.haha.adapter.PopupArrayAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.bean.Paynum;
import com.zensadex.haha.bean.PopupArray;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.PopupDialog;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成订单，上传验证图片
 */
public class FinishOrderActivity extends BaseActivity implements View.OnClickListener,
        CameraAlbumDialog.OnCameraAlbumListener, QiNiuUtils.OnUploadCompleteListener, QiNiuUtils.OnUploadPicsCompleteListener, ImageVideoSelectorAdapter.OnAddPicClickListener {

    @BindView(R.id.img_plat)
    ImageView imgPlat;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_reward)
    TextView tvGoodReward;
    @BindView(R.id.right_account)
    TextView rightAccount;
    @BindView(R.id.select_right_account)
    ImageView selectRightAccount;
    @BindView(R.id.good_num)
    TextView gNum;
    @BindView(R.id.money_img)
    ImageView moneyImg;
    @BindView(R.id.things_img)
    ImageView thingsImg;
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
    @BindView(R.id.add_pic)
    ImageView addPic;
    @BindView(R.id.btn_submit_now)
    TextView btnSubmitNow;
    @BindView(R.id.finish_order)
    LinearLayout finishOrder;
    @BindView(R.id.lv_pictures)
    RecyclerView lvPicture;

    private MyPopupWindow arrayWindow;
    /**
     * Holds the choice inside the account dialog until its confirm button copies it into tid and
     * tname.
     */
    int selectedIndex;
    private PopupDialog popupDialog;
    private View head;

    private CameraAlbumDialog cameraDialog;

    /**
     * Filled from the account-list reply. tids and tnames are parallel arrays built from it, so
     * dialog item i maps to tids[i] and tnames[i].
     */
    private List<Paynum> Listpay;
    private List<PopupArray> arrays;
    private String selectedTid;
    private String[] tids;
    private String[] tnames;

    private PermissionUtil permissionUtil;
    private String id;
    /**
     * Id of the chosen payout account. When it is null or empty, check() refuses to submit.
     */
    private String tid = "";
    private String tname = "";
    /**
     * Upload token taken from the reply with id 1220. Both the single upload and the batch upload
     * pass it, so uploads depend on that reply having arrived.
     */
    private String token = "";
    private String picOneUrl = "";
    private String picTwoUrl = "";
    private String picThreeUrl = "";
    private String picFourUrl = "";
    private String picFiveUrl = "";
    private String commissiontype;
    private String commission_item;
    private String imgs;
    private String goodNum;
    private int picCount = 1;

    private String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String commission;
    private String goodPrice;
    private String goodName;
    /**
     * Name of the last camera photo. onCamera sets it, and onActivityResult uses it to rebuild the
     * photo's path.
     */
    private String fileName = "";
    /**
     * imagePaths and images are always appended together in the same order, so an index that is
     * valid for one is valid for the other.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageVideoSelectorAdapter selectorAdapter;
    private List<ImageSel> images = new ArrayList<>();

    private String videoPath = "";
    private String coverPath = "";
    private String secTimes = "";
    private String videoUrl = "";
    private String coverUrl = "";
    /**
     * Comma-joined URLs of the uploaded proof images, sent with doneOrder.
     */
    private String imageUrls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_finish_order);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("完成任务", true, null);
        btnSubmitNow.setBackgroundColor(Color.rgb(255, 129, 0));
        permissionUtil = new PermissionUtil(this);
        // Lays out the selected image thumbnails in a four-column vertical grid.
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 4, OrientationHelper.VERTICAL, false));

        Bundle bundle = getIntent().getExtras();
        // Every extra defaults to an empty string, so a missing key shows blank text instead of
        // failing. The extras bundle itself must be present.
        id = bundle.getString("osid", "");
        goodNum = bundle.getString("good_num", "");
        gNum.setText(goodNum);

        goodPrice = bundle.getString("good_price", "");
        tvGoodPrice.setText(goodPrice);

        goodName = bundle.getString("name", "");
        tvGoodName.setText("        " + goodName);

        commissiontype = bundle.getString("type", "");
        // Type "0" means a cash reward shown with the money icon. Any other value, including an
        // empty one, is shown as an item reward with the item icon.
        if (commissiontype.equals("0")) {
            commission = bundle.getString("commission", "");
            tvGoodReward.setText(commission);
            moneyImg.setVisibility(View.VISIBLE);
            thingsImg.setVisibility(View.GONE);
        } else {
            // 实物奖励
            commission_item = bundle.getString("commission_item", "");
            tvGoodReward.setText(commission_item);
            moneyImg.setVisibility(View.GONE);
            thingsImg.setVisibility(View.VISIBLE);
        }
        String url = bundle.getString("url", "");
        GlideLoader.setImage(this, url, imgPlat);
    }

    @Override
    protected void initData() {

        // The adapter is given the same images list that onActivityResult and onAddPicClick later
        // change.
        selectorAdapter = new ImageVideoSelectorAdapter(this, this, false);
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);

        rightAccount.setOnClickListener(this);
        selectRightAccount.setOnClickListener(this);
        btnSubmitNow.setOnClickListener(this);
        addPic.setOnClickListener(this);

        // Requested up front so the token is ready before the user submits. Its reply is read in
        // onSuccess under id 1220.
        QRequest.getQiNiuToken(callback);
        arrays = new ArrayList<>();
        arrays.add(new PopupArray("综合排序", true, "0"));
        arrays.add(new PopupArray("价格从高到低", false, "1"));
        arrays.add(new PopupArray("价格从低到高", false, "2"));
        arrays.add(new PopupArray("销量优先", false, "3"));
    }

    @Override
    public void onClick(View view) {
        // The account label loads the server's account list, the selector icon opens
        // PayAccountActivity for result 1005, and the submit button starts uploading only after
        // check() passes.
        switch (view.getId()) {
            case R.id.add_pic:
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                if (!isFinishing()) cameraDialog.show();
                break;
            case R.id.right_account:
                QRequest.payList(callback);
                break;
            case R.id.select_right_account:
                startActivityForResult(PayAccountActivity.class, 1005);
                break;
            case R.id.btn_submit_now:
                if (check()) {
                    // The images are uploaded first. The order itself is sent from onPicsComplete
                    // once all image URLs have come back.
                    QiNiuUtils.init(mContext).uploadPics(this, imagePaths, token, this);
                    showLoading("正在提交，请稍后");
                }
                break;
        }

    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // The request id selects how each reply is read: 1220 carries the upload token, 3209
        // confirms the finished order, and 2011 carries the payout accounts.
        switch (id) {
            case 1220:
                dismissLoading();
                JSONObject object = new JSONObject(data);
                token = object.optString("token");
                break;
            case 3209:
                dismissLoading();
                Bundle auditing = new Bundle();
                auditing.putString("id", this.id);
                // Passes this activity's order id, which the this. prefix separates from the
                // callback's id parameter.
                startActivity(AuditingOrderActivity.class, auditing);
                finish();
                break;
            case 2011:
                Log.w(TAG, data);
                dismissLoading();
                Listpay = getGson().fromJson(data, new TypeToken<List<Paynum>>() {
                }.getType());
                // With no accounts, the user is prompted to add one instead of being shown an
                // empty dialog.
                if (Listpay.size() > 0) {
                    String[] s = new String[Listpay.size()];
                    String[] sname = new String[Listpay.size()];
                    // Copies each account's mapid and mapname into the two arrays at the same
                    // index. For example, the third account becomes tids[2] and tnames[2].
                    for (int i = 0; i < Listpay.size(); i++) {
                        Paynum paynum = new Paynum();
                        paynum = Listpay.get(i);  // 循环从集合中得到每一个对象
                        s[i] = paynum.getMapid();
                        sname[i] = paynum.getMapname();
                    }
                    tids = s;
                    tnames = sname;
                    final AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("请选择代购账号")
                            .setSingleChoiceItems(tnames, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedIndex = which;
                                    selectedTid = tids[which];
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming copies the pending choice into tid and shows its
                                    // name on the account label.
                                    tid = selectedTid;
                                    tname = tnames[selectedIndex];
                                    rightAccount.setText(tname);
                                    dialog.dismiss();
                                }
                            }).create();

                    dialog.show();
                } else {
                    Utils.showDialog(this, "您还没有收款账号呢，快去添加吧！");//提示框封装类
                }

                break;
        }
        // Also hides the loading indicator for ids not handled above.
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        dismissLoading();
        showError(msg);
        switch (id) {

        }
    }

    @Override
    public void onNetError(int id) {
        dismissLoading();
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave everything unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1005:
                Bundle bundle = data.getExtras();
                // PayAccountActivity returns the chosen account id as mapid. On this path only tid
                // changes; tname and the label stay as they were.
                tid = bundle.getString("mapid");
                break;
            case 8853:
                // Uploads this photo right away. Its URL arrives in onUploadComplete and is stored
                // as coverUrl, separate from the proof images.
                String path = FileUtils.IMAGE_PATH + "/" + fileName;
                QiNiuUtils.init(mContext).uploadPic(path, token, this);
                showLoading("上传图片...");
                break;
            case 8858:
                // Adds the camera photo to both lists at the same position, which keeps them in
                // step for deletion.
                String paths = FileUtils.IMAGE_PATH + "/" + fileName;
                imagePaths.add(paths);
                images.add(new ImageSel("", paths));
                selectorAdapter.setList(images);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Gallery picks are appended in the order they were selected. An empty selection
                // leaves both lists and the adapter untouched.
                List<String> pathList = new ArrayList<>();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    pathList.add(media.getPath());
                }
                if (pathList.size() > 0) {
                    imagePaths.addAll(pathList);
                    for (String path1 : pathList) {
                        images.add(new ImageSel("", path1));
                    }
                    selectorAdapter.setList(images);
                }
                break;
        }
    }

    @Override
    public void onUploadComplete(String url) {
        coverUrl = url;
        L.w(TAG, "coverUrl: " + coverUrl);
        dismissLoading();
    }

    @Override
    public void onUploadFail() {
        // Shows a long toast and hides the loading indicator. No retry is made.
        T.showLong(mContext, "图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    private void createPopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvArray = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvArray.setLayoutManager(new LinearLayoutManager(this));
        final View outside = popupView.findViewById(R.id.layout_outside);
        final PopupArrayAdapter adapter = new PopupArrayAdapter(lvArray, arrays, R.layout.item_popup_array);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupArray>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupArray popupArray, int position) {
                if (!popupArray.isChoose()) {
                    for (int i = 0; i < arrays.size(); i++) {
                        if (i == position) {
                            arrays.get(i).setChoose(true);
                        } else {
                            arrays.get(i).setChoose(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    rightAccount.setText(popupArray.getId());
                }
                arrayWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PopupArray o, int position) {
                return false;
            }
        });

        // 设置PopWindow的大小
        if (arrayWindow == null) {
            arrayWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置PopWindow的背景
            arrayWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            // 设置PopWindow获取焦点
            arrayWindow.setFocusable(true);
            // 设置PopWindow触摸外面可消失
            arrayWindow.setOutsideTouchable(true);
            // 刷新状态
            arrayWindow.update();
            arrayWindow.showAsDropDown(finishOrder);
        } else {
            arrayWindow.showAsDropDown(finishOrder);
        }

        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayWindow.isShowing()) {
                    arrayWindow.dismiss();
                }
            }
        });
        arrayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void onCamera() {
        // A photo is taken only if createAllDocument reports success. The millisecond prefix gives
        // each photo its own file name, followed by release_good.jpg.
        if (FileUtils.createAllDocument()) {
            fileName = System.currentTimeMillis() + "release_good.jpg";
            FileUtils.startActionCamera(this, new File(Constants.IMAGE_PATH, fileName));
        }
    }

    @Override
    public void onAlbum() {
        // The pick limit shrinks as images are added. For example, with 3 images already chosen,
        // at most 6 more can be picked, which keeps the gallery total at 9.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - imagePaths.size())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)
                .glideOverride(160, 160)
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onAddVideoClick(int type, int position) {

    }

    @Override
    public void onPicsComplete(List<String> urls) {
        dismissUploading();
        L.w(TAG, "imageUrls: " + urls.toString());
        imageUrls = StringUtils.joinWithCommas(urls);
        QRequest.doneOrder(id, tid, imageUrls, callback);
        showLoading("正在提交，请稍后");
    }

    @Override
    public void onAddPicClick(int type, int positions) {
        switch (type) {
            case 0: // 添加图片
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                if (!isFinishing()) cameraDialog.show();
                break;
            case 1: // 删除图片
                L.w(TAG, "positions: " + positions);
                // images and imagePaths are appended together, so positions indexes both directly.
                // For example, position 2 removes images[2] and imagePaths[2].
                images.remove(positions);
                // positions is an int, so List.remove removes by index here even on the String
                // list.
                imagePaths.remove(positions);
                // The adapter shares the images list, so that list must be shortened before this
                // notify call to match.
                selectorAdapter.notifyItemRemoved(positions);
                break;
        }
    }

    /**
     * Returns true only when an account is chosen and at least one image is listed. Otherwise it
     * shows the matching prompt and returns false.
     */
    public boolean check() {
        boolean valid = false;
        if (tid == null || tid.equals("")) {
            Utils.showDialog(this, "请选择收款账号");
        } else {
            if (imagePaths.size() == 0) {
                Utils.showDialog(mContext, "请至少传入1张验证图片");
            } else {

                if (picCount == 2) {
                    imgs = picOneUrl;
                }
                if (picCount == 3) {
                    imgs = picOneUrl + "," + picTwoUrl;
                }
                if (picCount == 4) {
                    imgs = picOneUrl + "," + picTwoUrl + "," + picThreeUrl;
                }
                if (picCount == 5) {
                    if (picFiveUrl.equals("")) {
                        imgs = picOneUrl + "," + picTwoUrl + "," + picThreeUrl + "," + picFourUrl;
                    } else {
                        imgs = picOneUrl + "," + picTwoUrl + "," + picThreeUrl + "," + picFourUrl + "," + picFiveUrl;
                    }
                }
                valid = true;
            }
        }
        return valid;
    }
}
