/*
 * Shows the personal centre: username, avatar, order-count badges and menu entries that open
 * account screens. Each resume rebinds the cached user from MainApplication. initData fetches
 * order counts, and refreshUserInfo, when called while logged in, refetches both user info and
 * counts. Reply 1128 updates the global user, the views and RongIM's user cache; reply 1150 fills
 * the order badges. EventBus events finish the screen on logout or reload counts on request.
 */
package com.zensadex.haha.activity.three;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.AddressActivity;
import com.zensadex.haha.activity.person.CartActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.activity.person.MyResaleActivity;
import com.zensadex.haha.activity.person.PersonalDataActivity;
import com.zensadex.haha.activity.person.SystemSetActivity;
import com.zensadex.haha.activity.release.GoodReleaseActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.OrderView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PersonActivity extends BaseActivity {

	@BindView(R.id.layout_top)
	FrameLayout layoutTop;
	@BindView(R.id.iv_add)
	ImageView ivAdd;
	@BindView(R.id.iv_head)
	CircularImage ivHead;
	@BindView(R.id.layout_address_manage)
	RelativeLayout layoutAddressManage;
	@BindView(R.id.layout_my_cart)
	RelativeLayout layoutMyCart;
	@BindView(R.id.layout_my_collection)
	RelativeLayout layoutMyCollection;
	@BindView(R.id.layout_my_message)
	RelativeLayout layoutMyMessage;
	@BindView(R.id.layout_my_resale)
	RelativeLayout layoutMyResale;
	@BindView(R.id.layout_system_set)
	RelativeLayout layoutSystemSet;
	@BindView(R.id.layout_user)
	RelativeLayout layoutUser;
	@BindView(R.id.order_view)
	OrderView orderView;
	@BindView(R.id.scroll_view)
	ObservableScrollView scrollView;
	@BindView(R.id.tv_username)
	TextView tvUsername;
	@BindView(R.id.tv_new_message)
	TextView tvNewMessage;
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
	}

	@Override
	protected void initView() {
		// From KitKat on, the top layout is padded by the status bar height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			layoutTop.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
		}
		getCustomTitle().setCustomTitle("", true, null)
				.setBackgroundColor(R.color.transparent)
				.setBackButton(R.mipmap.back_white);
		// Needed for onPersonEvent to receive AppEvent posts.
		registerEventBus();
	}

	@Override
	protected void initData() {
		// Only order counts are loaded here; the user views come from the cache in onResume.
		QRequest.orderStatus(callback);
	}

	private void bindData(User user) {
		tvUsername.setText(user.getMnickname());
		GlideLoader.setPortrait(this, user.getMimg(), ivHead);
		//判断是否有发售商品的权限
		if (user.getMtel().startsWith("100")) {
			ivAdd.setVisibility(View.VISIBLE);
		} else {
			ivAdd.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.layout_user, R.id.layout_my_cart, R.id.layout_my_collection, R.id.layout_my_resale, R.id.layout_address_manage, R.id.layout_my_message, R.id.layout_system_set, R.id.iv_add})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_user:
				// Each menu entry opens only when checkUserLogin returns true.
				if (checkUserLogin()) {
					startActivity(PersonalDataActivity.class);
				}
				break;
			case R.id.layout_my_cart:
				if (checkUserLogin()) {
					startActivity(CartActivity.class);
				}
				break;
			case R.id.layout_my_collection:
				if (checkUserLogin()) {
					startActivity(MyLikeListActivity.class);
				}
				break;
			case R.id.layout_my_resale:
				if (checkUserLogin()) {
					startActivity(MyResaleActivity.class);
				}
				break;
			case R.id.layout_address_manage:
				if (checkUserLogin()) {
					Bundle bundle = new Bundle();
					bundle.putString("in_type", "0");
					startActivity(AddressActivity.class, bundle);
				}
				break;
			case R.id.layout_my_message:
				if (checkUserLogin()) {
					startActivity(MessageNoticeActivity.class);
				}
				break;
			case R.id.layout_system_set:
				if (checkUserLogin()) {
					startActivity(SystemSetActivity.class);
				}
				break;
			case R.id.iv_add:
				// The add button opens its list without a login check, but it is only visible for
				// qualifying users.
				startActivity(SaleGoodListActivity.class);
				break;

		}
	}

	@Override
	public void onSuccess(String data, int id) throws JSONException {
		switch (id) {
			// user info
			case 1128:
				// The reply is parsed into the global user, then bound, then pushed to RongIM as
				// both the cache entry and the current user, so chat shows the new name and
				// avatar.
				MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
				User user = getGson().fromJson(data, User.class);
				bindData(user);
				UserInfo userInfo = new UserInfo(user.getMid(), user.getMnickname(), Uri.parse(user.getMimg()));
				RongIM.getInstance().refreshUserInfoCache(userInfo);
				RongIM.getInstance().setCurrentUserInfo(userInfo);
				break;
			// order status counts
			case 1150:
				Status status = getGson().fromJson(data, Status.class);
				orderView.setOrderNums(status);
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

	/**
	 * Does nothing when logged out; otherwise it binds the cached user at once, then refetches
	 * user info and order counts.
	 */
	public void refreshUserInfo() {
		if (MainApplication.app.isLogin()) {
			bindData(MainApplication.app.getUserInfo());
			QRequest.userInfo(callback);
			QRequest.orderStatus(callback);
		}
	}

	public void clearUserInfo() {
		// Views may not be bound yet when this is called, hence the null checks.
		if (tvUsername != null) {
			tvUsername.setText("");
			ivAdd.setVisibility(View.GONE);
		}
		if (orderView != null) {
			orderView.clearAllBadge();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// picture selector result
				case 188: {
					// Request 188 comes from PictureSelector; each selected item's path is
					// gathered before the release screen opens.
					List<String> pathList = new ArrayList<>();
					List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
					for (LocalMedia media : selectList) {
						pathList.add(media.getPath());
					}
					startActivity(GoodReleaseActivity.class);
				}
				break;
			}
		}
	}

	/**
	 * Delivered on the main thread, so views can be touched directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPersonEvent(AppEvent appEvent) {
		switch (appEvent.getMessage()) {
			case LOGOUT:
				if (!isFinishing()) {
					finish();
				}
				break;
			case REFRESH_ORDER_NUM:
				// Counts are refetched only for a logged-in user.
				if (isUserLogin()) {
					QRequest.orderStatus(callback);
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinding on each resume shows edits made on other screens; a null user leaves the views
		// as they are.
		user = MainApplication.app.getUserInfo();
		if (user != null) {
			bindData(user);
		}
	}
}
