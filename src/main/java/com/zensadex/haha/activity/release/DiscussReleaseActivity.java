/*
 * Lets the user compose a discussion post from three inputs: a type picked in a ChooseDialog,
 * description text, and camera photos shown in a four-column grid. Types come from the SaveInfo
 * cache, or from a network request whose 1801 response is parsed and cached when non-empty.
 * Pressing release validates the input, then requests an upload token. The 1220 response hands the
 * token and the image paths to QiNiuUtils; onPicsComplete joins the returned URLs with commas and
 * sends the release request, and the 1802 response finishes the activity. Photo capture is gated
 * by a camera and storage permission check under id 8851.
 */
package com.zensadex.haha.activity.release;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.ImageSelectorAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.DiscussType;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;
import com.zensadex.haha.view.dialog.ChooseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussReleaseActivity extends BaseActivity implements PermissionUtil.OnPermissionRequestListener, ChooseDialog.OnDialogChooseListener, QiNiuUtils.OnUploadPicsCompleteListener {

    private static final String TAG = DiscussReleaseActivity.class.getSimpleName();
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_discuss_type)
    TextView tvDiscussType;
    @BindView(R.id.et_discuss_describe)
    EditText etDiscussDescribe;
    @BindView(R.id.lv_picture)
    MyRecyclerView lvPicture;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_discuss_type)
    RelativeLayout layoutDiscussType;

    private List<DiscussType> types;
    private CameraAlbumDialog dialog;
    private ChooseDialog chooseDialog;
    private ImageSelectorAdapter selectorAdapter;
    private PermissionUtil permissionUtil;
    /**
     * Local file paths of captured photos, in the order the adapter shows them and they are
     * uploaded.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * ptId stays empty until a type is chosen, which checkContent treats as no type. content is
     * refreshed from the text field on each release press.
     */
    private String ptId = "", content = "";
    /**
     * File path of the most recent camera capture, read back when the capture returns.
     */
    private String picPath;
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_release);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_discuss_release), false, null);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        lvPicture.setLayoutManager(manager);
        // decoration is set by a field initializer, so it already exists when initView adds it.
        lvPicture.addItemDecoration(decoration);
        permissionUtil = new PermissionUtil(this);
    }

    @Override
    protected void initData() {
        selectorAdapter = new ImageSelectorAdapter(mContext, selectorListener, 4);
        lvPicture.setAdapter(selectorAdapter);


        types = SaveInfo.getInstance(mContext).getDiscussTypes();
        // Types are fetched only when nothing is cached; a cached list skips both the request and
        // the loading indicator.
        if (types == null) {
            QRequest.discussType(callback);
            showLoading("正在加载...");
        }

    }


    @OnClick({R.id.iv_return, R.id.layout_discuss_type, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.layout_discuss_type:
                // The dialog is built once, on the first tap, with the types held at that moment,
                // and reused afterwards.
                if (chooseDialog != null) {
                    chooseDialog.show();
                } else {
                    chooseDialog = new ChooseDialog(mContext, types, this);
                    chooseDialog.show();
                }
                break;
            case R.id.btn_release:
                // Trimming means text made only of spaces counts as empty in checkContent.
                content = etDiscussDescribe.getText().toString().trim();
                if (checkContent()) {
                    QRequest.getQiNiuToken(callback);
                    showLoading("正在上传...");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1801:
                types = getGson().fromJson(data, new TypeToken<List<DiscussType>>() {
                }.getType());
                // Only a list that passes isListNotNull is written to the cache.
                if (isListNotNull(types)) {
                    SaveInfo.getInstance(mContext).setDiscussTypes(types);
                }
                break;
            case 1802:
                T.showShort(mContext, "讨论发布成功");
                finish();
                break;
            case 1220:
                JSONObject object1 = new JSONObject(data);
                String token = object1.optString("token");
                // The activity is passed as the upload listener, whose onPicsComplete and
                // onUploadFail continue the flow.
                QiNiuUtils.init(mContext).uploadPictures(this,images, token, this);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    public void onDialogChoose(DiscussType type, int position) {
        // Selecting a type shows its name and keeps its id for the release request.
        tvDiscussType.setText(type.getPtname());
        ptId = type.getPtid();
    }

    private ImageSelectorAdapter.OnAddPicClickListener selectorListener = new ImageSelectorAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 from the adapter starts a permission check before capture. Type 1 removes the
            // image at that position from both the list and the grid.
            switch (type) {
                case 0:
                    permissionUtil.check(DiscussReleaseActivity.this, 8851, PERMISSIONS);
                    break;
                case 1:
                    images.remove(position);
                    selectorAdapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    @Override
    public void onGranted(int id) {
        switch (id) {
            case 8851:
                dialog = new CameraAlbumDialog(mContext, new CameraAlbumDialog.OnCameraAlbumListener() {
                    @Override
                    public void onCamera() {
                        // Each camera shot writes its own file name, and onActivityResult adds
                        // picPath under 8851. onAlbum never sets picPath.
                        picPath = FileUtils.IMAGE_PATH + "/" + System.currentTimeMillis() + "_" + Constants.FILENAME_DISCUSS_RELEASE_PICTURE;
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picPath))), 8851);
                    }

                    @Override
                    public void onAlbum() {

                    }
                });
                // Skipping show on a finishing activity avoids attaching a dialog to a window that
                // is going away.
                if (!isFinishing()) {
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onDenied(int id) {
        T.showShort(mContext, "未获得必要权限，请打开设置自行获取");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns another result code, so picPath is not added to images.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 8851:
                    images.add(picPath);
                    selectorAdapter.setList(images);
                    break;
            }
        }
    }

    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Positions are zero-based, so (position + 1) % 4 is 0 for the fourth item in each
            // row. Position 3 gets only the 15 px bottom gap, while positions 0 to 2 also get a
            // right gap, keeping the last column flush.
            if ((parent.getChildPosition(view) + 1) % 4 != 0) {
                outRect.right = 15;
                outRect.bottom = 15;
                L.w(TAG, "right + bottom");
            } else {
                outRect.bottom = 15;
                L.w(TAG, "bottom");
            }
        }
    };

    /**
     * Returns true only when a type is chosen and there is text or at least one image. For
     * example, empty text with one photo passes, while a chosen type with no text and no photos
     * shows a prompt and returns false.
     */
    private boolean checkContent() {
        if (ptId.isEmpty()) {
            T.showShort(mContext, "请选择讨论类型");
        } else if (content.isEmpty() && images.size() == 0) {
            T.showShort(mContext, "请输入发布内容或添加图片");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onPicsComplete(List<String> urls) {
        // The upload URLs are joined with commas into one field for the release request.
        String strPictures = StringUtils.joinWithCommas(urls);
        QRequest.discussRelease(ptId, strPictures, content, callback);
        showLoading("正在发布...");
    }

    @Override
    public void onUploadFail() {
        dismissLoading();
    }
}
