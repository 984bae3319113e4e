/*
 * The profile tab shows the user's portrait and nickname, and opens per-user screens once the user
 * is logged in. Header data comes from two places: the locally cached user, which refreshUserInfo
 * binds on each resume, and a fresh user-info request, which QRequest sends with the shared
 * callback. Every navigation entry first checks MainApplication.app.isLogin(). When the user is
 * logged out, it starts InputPhoneActivity with request code 8885. Three child pages are built in
 * a fixed order, and clearUserInfo reaches them by index to push emptied lists.
 */
package com.zensadex.haha.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.person.AddressActivity;
import com.zensadex.haha.activity.person.CartActivity;
import com.zensadex.haha.activity.person.CollectionActivity;
import com.zensadex.haha.activity.person.LevelActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.activity.person.MyResaleActivity;
import com.zensadex.haha.activity.person.PersonalDataActivity;
import com.zensadex.haha.activity.person.SystemSetActivity;
import com.zensadex.haha.activity.person.WalletActivity;
import com.zensadex.haha.activity.store.StoreActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.fragment.person.PersonDiscussFragment;
import com.zensadex.haha.fragment.person.PersonLiveFragment;
import com.zensadex.haha.fragment.person.PersonShortVideoFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.PersonOperationLayoutTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 个人
 */

public class PersonFragmentTest extends BaseFragment implements PersonOperationLayoutTest.OnPersonOperationListener {
    private static final String TAG = PersonFragmentTest.class.getSimpleName();
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.person_operation_view)
    PersonOperationLayoutTest personOperationLayout;
    @BindView(R.id.badge_message)
    ImageView badgeMessage;
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;

    /**
     * These lists are handed to the three child pages, and clearUserInfo empties and re-sends each
     * one only when it is non-null.
     */
    private List<ShortVideo> shortVideos;
    private List<Live> lives;
    private List<Discuss> discusses;
    /**
     * Holds the child pages by index: short video at 0, live at 1 and discuss at 2. The casts in
     * clearUserInfo depend on this order.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_test;
    }

    @Override
    protected void initView() {
        // Cart, order, wallet, collection and resale taps from the operation layout arrive at the
        // on… callbacks further down.
        personOperationLayout.setOnPersonOperationListener(this);
        // On Lollipop and later, the top layout is padded down by the status bar height. lazyLoad
        // applies the same padding again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutTop.setPadding(0, ScreenUtils.getStatusBar(), 0, 0);
        }
        fragments = getFragments();
    }

    @Override
    protected void initData() {
        // A logged-in user triggers a user-info request answered through callback, while a
        // logged-out user gets the logged-out header at once.
        if (MainApplication.app.isLogin()) {
            QRequest.userInfo(callback);
        } else {
            bindData(null);
        }
    }

    /**
     * Fills the header from user. Null gives an empty portrait and sets the not-logged-in text
     * only when logged out, so a logged-in user keeps the current name.
     */
    private void bindData(User user) {
        if (user != null) {
            GlideLoader.setPortrait(getActivity(), user.getMimg(), ivHead);
            // An empty nickname shows the placeholder text instead of a blank name.
            tvUsername.setText(user.getMnickname().isEmpty() ? "未设置" : user.getMnickname());
            if (user.getDesurl().isEmpty())
                Log.d(TAG, "hello");
        } else {
            GlideLoader.setPortrait(getActivity(), "", ivHead);
            if (!MainApplication.app.isLogin())
                tvUsername.setText(getString(R.string.not_login));
        }
    }

    @Override
    protected void lazyLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutTop.setPadding(0, ScreenUtils.getStatusBar(), 0, 0);
        }
    }

    @Override
    protected void userVisible() {
        // Each time the tab becomes visible while logged in, user info is requested again. Nothing
        // is reset here when logged out.
        if (MainApplication.app.isLogin()) {
            QRequest.userInfo(callback);
        }
    }

    @OnClick({R.id.iv_message, R.id.iv_level, R.id.layout_user, R.id.layout_address_manage, R.id.layout_system_set, R.id.tv_seller_center, R.id.iv_set})
    public void onViewClicked(View view) {
        if (MainApplication.app.isLogin()) {
            switch (view.getId()) {
                case R.id.iv_message:
                    startActivity(MessageNoticeActivity.class);
                    // Opening the message list also hides the message badge on the hosting main
                    // activity.
                    getMainActivity().showMessageBadge(false);
                    break;
                case R.id.iv_level:
                    startActivity(LevelActivity.class);
                    break;
                case R.id.layout_user:
                    startActivity(PersonalDataActivity.class);
                    break;
                case R.id.layout_address_manage:
                    Bundle bundle = new Bundle();
                    // AddressActivity receives in_type "0". layout_system_set and iv_set both lead
                    // to SystemSetActivity.
                    bundle.putString("in_type", "0");
                    startActivity(AddressActivity.class, bundle);
                    break;
                case R.id.layout_system_set:
                    startActivity(SystemSetActivity.class);
                    break;
                case R.id.tv_seller_center:
                    startActivity(StoreActivity.class);
                    break;
                case R.id.iv_set:
                    startActivity(SystemSetActivity.class);
                    break;
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // A failure reported by the server shows its returned message, while onNetError below
        // shows the generic network error.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refreshed on every resume, so changes made in screens opened from here
        // show up on return.
        refreshUserInfo();
    }

    /**
     * Binds the cached user first so the header fills without waiting, then asks the server for
     * fresh data. When logged out it does nothing, leaving the header as it was.
     */
    public void refreshUserInfo() {
        if (MainApplication.app.isLogin()) {
            bindData(MainApplication.app.getUserInfo());
            QRequest.userInfo(callback);
        }
    }

    /**
     * Resets the header to the logged-out state and sends each non-null list, emptied, to its
     * child page. Indexes 0, 1 and 2 must match the order built in getFragments.
     */
    public void clearUserInfo() {
        bindData(null);
        if (shortVideos != null) {
            shortVideos.clear();
            ((PersonShortVideoFragment) fragments.get(0)).refreshList(shortVideos);
        }
        if (lives != null) {
            lives.clear();
            ((PersonLiveFragment) fragments.get(1)).refreshList(lives);
        }
        if (discusses != null) {
            discusses.clear();
            ((PersonDiscussFragment) fragments.get(2)).refreshList(discusses);
        }

    }

    /**
     * true shows the badge. false uses GONE, which removes the badge from layout instead of
     * leaving an empty space.
     */
    public void showNewMessagePoint(boolean visiable) {
        if (visiable) {
            badgeMessage.setVisibility(View.VISIBLE);
        } else {
            badgeMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCart() {
        // Each operation callback follows this rule: it opens the target screen when logged in,
        // and otherwise starts InputPhoneActivity with request code 8885.
        if (MainApplication.app.isLogin()) {
            startActivity(CartActivity.class);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onOrder() {
        Bundle bundle;
        if (MainApplication.app.isLogin()) {
            bundle = new Bundle();
            // OrderActivity receives order_type "0" in the bundle.
            bundle.putString("order_type", "0");
            startActivity(OrderActivity.class, bundle);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onPurse() {
        if (MainApplication.app.isLogin()) {
            startActivity(WalletActivity.class);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onCollection() {
        if (MainApplication.app.isLogin()) {
            startActivity(CollectionActivity.class);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onResale() {
        if (MainApplication.app.isLogin()) {
            startActivity(MyResaleActivity.class);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    /**
     * Each call creates new page instances. Their order (short video, live, discuss) is what
     * clearUserInfo's casts rely on.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PersonShortVideoFragment());
        fragments.add(new PersonLiveFragment());
        fragments.add(new PersonDiscussFragment());
        return fragments;
    }

}
