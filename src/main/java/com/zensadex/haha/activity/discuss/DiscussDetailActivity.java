/*
 * Shows one discussion fetched by id, with its author, text, pictures, like and "喜欢" toggles,
 * three tabbed comment lists, and an input panel for text or picture comments. initView reads the
 * id and builds the tabs and input fragment, and initData requests the detail, whose 1804 response
 * stores discuss and binds it. Until that response arrives discuss is null, and the click handlers
 * and picture preview read it. A picture comment runs onPicture, the permission check, onGranted's
 * camera/album dialog, onActivityResult, a token request, the 1220 upload of picPath, then
 * onUploadComplete posting the URL. A 1806 response then refreshes the "all" and "writer" tabs.
 */
package com.zensadex.haha.activity.discuss;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.anim.OptAnimationLoader;
import com.tb.emoji.FaceFragment;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.adapter.DiscussDetailPictureAdapter;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.fragment.home.DiscussCommentFragment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;
import com.zensadex.haha.view.tab.MyTabLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussDetailActivity extends BaseActivity implements MyTabLayout.OnSelectedItemListener, OnItemClickListener<String>,
	PermissionUtil.OnPermissionRequestListener, QiNiuUtils.OnUploadCompleteListener, FaceFragment.OnKeyboardOperationListener {

	private static final String TAG = DiscussDetailActivity.class.getSimpleName();

	@BindView(R.id.layout_body) CoordinatorLayout layoutBody;
	@BindView(R.id.iv_head) CircularImage ivHead;
	@BindView(R.id.tv_name) TextView tvName;
	@BindView(R.id.tv_time) TextView tvTime;
	@BindView(R.id.tv_collect) TextView tvCollect;
	@BindView(R.id.tv_zan_num) TextView tvZanNum;
	@BindView(R.id.lv_picture) MyRecyclerView lvPicture;
	@BindView(R.id.tab_layout) MyTabLayout tabLayout;
	@BindView(R.id.view_pager) MyViewPager viewPager;
	@BindView(R.id.frame_layout) FrameLayout frameLayout;
	@BindView(R.id.tv_content) TextView tvContent;
	@BindView(R.id.layout_content) LinearLayout layoutContent;

	/**
	 * Read from the "id" extra (default ""); used for the detail request and comment posts, and
	 * returned by getId.
	 */
	private String id;
	private Discuss discuss;

	private List<Fragment> fragments;
	/**
	 * Held as fields so a 1806 response can refresh two of them; the hot tab is not refreshed.
	 */
	private DiscussCommentFragment allFragment, writerFragment, hotFragment;

	private DiscussDetailPictureAdapter pictureAdapter;
	private CameraAlbumDialog dialog;

	private FaceFragment faceFragment;
	private PermissionUtil permissionUtil;
	/**
	 * Shared across the picture flow: set by the camera choice or the album result, then read when
	 * the 1220 token response starts the upload.
	 */
	private String picPath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_detail);
	}

	@Override
	protected void initView() {
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			id = bundle.getString("id", "");
		}

		getCustomTitle().setCustomTitle(getString(R.string.title_discuss_detail), true, null);

		lvPicture.setLayoutManager(new LinearLayoutManager(mContext));

		// The fragments must exist before initTabLayout, which hands this list to the pager
		// adapter.
		fragments = getFragments();
		initTabLayout();

		permissionUtil = new PermissionUtil(this);

		faceFragment = FaceFragment.Instance();
		faceFragment.setInputType("0");
		faceFragment.setContentView(layoutBody);
		getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, faceFragment).commit();
	}

	@Override
	protected void initData() {
		// bindData fills this adapter through replaceAll, which happens only after the detail
		// response that this method requests.
		pictureAdapter = new DiscussDetailPictureAdapter(lvPicture,
				new ArrayList<String>(), R.layout.item_discuss_detail_picture);
		pictureAdapter.setOnItemClickListener(this);

		QRequest.discussDetail(id, callback);
		showLoading("正在加载...");
	}

	@SuppressLint("SetTextI18n")
	private void bindData(Discuss discuss) {
		GlideLoader.setPortrait(mContext, discuss.getMimg(), ivHead);
		tvName.setText(discuss.getMname());
		tvContent.setText(discuss.getDpcontent());
		// Appending "" turns createtime into the string that getStandardDate takes.
		tvTime.setText(DateUtils.getStandardDate(discuss.getCreatetime() + ""));
		tvZanNum.setText(discuss.getParisedpsum()+"");
		// The same URL list is rebuilt into ImgUrl objects in onItemClick for the preview.
		pictureAdapter.replaceAll(discuss.getDpimgurl());

		Utils.setZan(discuss.getIsparisedp(), tvZanNum);

		if (discuss.getIscollection()) {
			tvCollect.setText("已喜欢");
		} else {
			tvCollect.setText("喜欢");
		}
	}

	@OnClick({R.id.tv_collect, R.id.tv_zan_num})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_collect:
				if (MainApplication.app.isLogin()) {
					// The current collected flag chooses between removing and adding; the flag and
					// label change only when the 1810 or 1812 success arrives.
					if (discuss.getIscollection()) {
						QRequest.collectDelete(discuss.getDpid(), "3", callback);
						showLoading("取消喜欢...");
					} else {
						QRequest.collect(discuss.getDpid(), "3", callback);
						showLoading("正在喜欢...");
					}
				} else {
					startActivityForResult(InputPhoneActivity.class, 8885);
				}
				break;
			case R.id.tv_zan_num:
				if (MainApplication.app.isLogin()) {
					// A like is one-way: once liked, a tap only shows a toast, and there is no
					// path to undo it.
					if (discuss.getIsparisedp()) {
						T.showShort(mContext, "您已经赞过该讨论");
					} else {
						QRequest.zan(discuss.getDpid(), "2", callback);
						showLoading("");
					}
				} else {
					startActivityForResult(InputPhoneActivity.class, 8885);
				}
				break;
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onSuccess(String data, int id) throws JSONException {
		switch (id) {
			case 1220:
				// The token from this response uploads the file at picPath; the outcome arrives in
				// onUploadComplete or onUploadFail.
				String token = new JSONObject(data).optString("token");
				QiNiuUtils.init(mContext).uploadPic(picPath, token, this);
				break;
			case 1804:
				L.d(TAG, "DISCUSS_DETAIL: " + data);
				discuss = getGson().fromJson(data, Discuss.class);
				bindData(discuss);
				break;
			case 1806:
				T.showShort(mContext, "评论发布成功");
				// A new comment reloads the "all" and "writer" lists; the hot list keeps what it
				// showed.
				allFragment.refreshCommentList();
				writerFragment.refreshCommentList();
				break;
			case 1809:
				// The count is not fetched again: the label shows the stored sum plus one (a sum
				// of 7 shows 8), and only the liked flag on discuss is updated.
				discuss.setIsparisedp(1);
				tvZanNum.setText((discuss.getParisedpsum()+1)+"");
				Utils.setZan(true, tvZanNum);
				break;

			case 1810:
				T.showShort(mContext, "喜欢成功");
				discuss.setIscollection(1);

				// Both collect results replay the modal_in animation on the label before swapping
				// its text.
				AnimationSet modalInAnim1 = (AnimationSet) OptAnimationLoader.loadAnimation(mContext, R.anim.modal_in);
				tvCollect.startAnimation(modalInAnim1);
				tvCollect.setText("已喜欢");
				break;
			case 1812:
				T.showShort(mContext, "取消喜欢成功");
				discuss.setIscollection(0);

				AnimationSet modalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(mContext, R.anim.modal_in);
				tvCollect.startAnimation(modalInAnim);
				tvCollect.setText("喜欢");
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

	private void initTabLayout() {
		List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.discuss_all));
		titles.add(getString(R.string.discuss_writer));
		titles.add(getString(R.string.discuss_hot));
		tabLayout.setTabList(1, titles);
		// The title order must match the fragment order (all, writer, hot), since a tab position
		// is passed straight to the pager as a page index.
		tabLayout.setSelectedItem(0);
		tabLayout.setOnSelectedItemListener(this);

		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);

		tabLayout.setViewPager(viewPager);

		viewPager.setNoScroll(false);
	}

	@Override
	public void onSelectedItem(int position) {
		// Passing false switches page without a smooth-scroll animation.
		viewPager.setCurrentItem(position, false);
	}


	@Override
	public void onItemClick(ViewGroup parent, View view, String s, int position) {
		// Every picture URL is wrapped and sent with the tapped position, so the preview opens on
		// that picture and can page through the rest.
		List<ImgUrl> imgUrls = new ArrayList<>();
		for (String url : discuss.getDpimgurl()) {
			imgUrls.add(new ImgUrl(url));
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("preview_urls", (Serializable) imgUrls);
		bundle.putInt("preview_position", position);
		startActivity(PreviewActivity.class, bundle);
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
		return false;
	}

	private List<Fragment> getFragments() {
		List<Fragment> fragments = new ArrayList<>();
		// Each tab gets its own string argument, and the order they are added here sets the tab
		// order.
		allFragment = DiscussCommentFragment.newInstance("1");
		writerFragment = DiscussCommentFragment.newInstance("2");
		hotFragment = DiscussCommentFragment.newInstance("3");
		fragments.add(allFragment);
		fragments.add(writerFragment);
		fragments.add(hotFragment);
		return fragments;
	}

	public String getId() {
		return id;
	}

	private void sendComment(String content, String pictureUrl) {
		if (MainApplication.app.isLogin()) {
			// Callers pass either text with an empty picture URL (typed comment) or empty text
			// with a URL (uploaded picture); the input is cleared and the panel hidden right away.
			QRequest.commentRelease(id, "1", content, pictureUrl, callback);
			showLoading("发表评论...");

			faceFragment.getEtComment().setText("");
			faceFragment.hideEmojiLayout();
		} else {
			startActivityForResult(InputPhoneActivity.class, 8885);
		}
	}

	@Override
	public void onGranted(int id) {
		dialog = new CameraAlbumDialog(mContext, new CameraAlbumDialog.OnCameraAlbumListener() {
			@Override
			public void onCamera() {
				// The camera writes to one fixed file name under IMAGE_PATH, so each new photo
				// overwrites the previous one.
				picPath = FileUtils.IMAGE_PATH + "/" + Constants.FILENAME_DISCUSS_COMMENT_PICTURE;
				FileUtils.startActionCamera(DiscussDetailActivity.this, new File(picPath));
			}

			@Override
			public void onAlbum() {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				// The album result returns under 8857, where the chosen image Uri is resolved to a
				// file path.
				startActivityForResult(intent, 8857);
			}
		});
		// Showing a dialog on a finishing activity can throw a window BadTokenException, so the
		// show is skipped then.
		if (!isFinishing()) dialog.show();
	}

	@Override
	public void onDenied(int id) {
		T.showShort(mContext, "未获得必要权限，请打开设置自行获取");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results go on to upload; a cancelled pick or capture does nothing and
		// leaves picPath as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 8857:
					picPath = FileUtils.getPathFromUri(mContext, data.getData());
					QRequest.getQiNiuToken(callback);
					showLoading("正在上传...");
					break;
				// This branch does not read data; it uploads whatever path onCamera already stored
				// in picPath.
				case 8858:
					QRequest.getQiNiuToken(callback);
					showLoading("正在上传...");
					break;
			}
		}
	}

	@Override
	public void onUploadComplete(String url) {
		L.w(TAG, url);
		// The uploaded picture is posted as a comment with empty text; sendComment checks login
		// again before posting.
		sendComment("", url);
	}

	@Override
	public void onUploadFail() {
		showError("图片上传失败");
	}

	@Override
	public void onPicture() {
		if (MainApplication.app.isLogin()) {
			// The check runs with request code 8849 for camera and storage access, and its outcome
			// arrives in onGranted or onDenied.
			permissionUtil.check(this, 8849, PERMISSIONS);
		} else {
			startActivityForResult(InputPhoneActivity.class, 8885);
		}
	}

	@Override
	public void onSendComment(String content) {
		if (MainApplication.app.isLogin()) {
			if (content.isEmpty()) {
				T.showShort(mContext, "请输入评论内容");
			} else {
				sendComment(content, "");
			}
		} else {
			startActivityForResult(InputPhoneActivity.class, 8885);
		}
	}

	@Override
	public void onBackPressed() {
		if (faceFragment.getLayoutEmoji().getVisibility() == View.VISIBLE) {
			faceFragment.hideEmojiLayout();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * This instance field is set when the activity is constructed, so it is filled before
	 * onPicture can use it, even though it is declared last.
	 */
	private String[] PERMISSIONS = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};
}
