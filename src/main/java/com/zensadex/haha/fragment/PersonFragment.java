/*
 * Runs the person screen: it shows the signed-in user's portrait and nickname, a message dot and
 * an operation bar, and sends taps on to other screens. In initView it registers itself as the
 * listener of the operation bar, so the cart, order, wallet, collection and resale callbacks
 * arrive here. Every click handler and callback first checks MainApplication.app.isLogin(); when
 * no one is logged in, each opens InputPhoneActivity with 8885. Responses come to onSuccess by
 * request id. The profile branch stores the user, redraws the header, updates RongIM and requests
 * the person list. That list is split into three lists for child fragments kept by index.
 */
package com.zensadex.haha.fragment;

import android.net.Uri;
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

import com.google.gson.reflect.TypeToken;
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
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.PersonOperationLayoutTest;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonFragment extends BaseFragment implements PersonOperationLayoutTest.OnPersonOperationListener {
    private static final String TAG = PersonFragment.class.getSimpleName();
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.person_operation_view)
    PersonOperationLayoutTest personOperationLayout;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.badge_message)
    ImageView badgeMessage;
    private List<ShortVideo> shortVideos;
    private List<Live> lives;
    private List<Discuss> discusses;
    /**
     * Child fragments in a fixed order: 0 short video, 1 live, 2 discuss. onSuccess and
     * clearUserInfo cast by these indices, so the order in getFragments must stay the same.
     */
    private List<Fragment> fragments;

    public PersonFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView() {
        // Without this registration, taps in the operation bar would not reach onCart, onOrder,
        // onPurse, onCollection or onResale.
        personOperationLayout.setOnPersonOperationListener(this);
        // From Lollipop on, the top bar is padded by the status bar height so that it starts below
        // the status bar. lazyLoad applies the same padding again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutTop.setPadding(0, ScreenUtils.getStatusBar(), 0, 0);
        }
        fragments = getFragments();
    }

    @Override
    protected void initData() {
        // Logged out, the header is reset at once by bindData(null); logged in, it waits for the
        // profile response.
        if (MainApplication.app.isLogin()) {
            QRequest.userInfo(callback);
        } else {
            bindData(null);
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
        // Refetches the profile on each visibility change while logged in; when logged out nothing
        // is requested.
        if (MainApplication.app.isLogin()) {
            QRequest.userInfo(callback);
        }

    }

    @OnClick({R.id.iv_set, R.id.layout_user, R.id.iv_message, R.id.layout_address_manage, R.id.iv_level, R.id.layout_system_set, R.id.tv_seller_center})
    public void onViewClicked(View view) {
        // Every listed view needs a login. A logged-out tap on any of them opens
        // InputPhoneActivity with 8885.
        if (MainApplication.app.isLogin()) {
            switch (view.getId()) {
                case R.id.iv_set:
                    startActivity(SystemSetActivity.class);
                    break;
                // Opening notices also tells the main activity to hide its message badge.
                case R.id.iv_message:
                    startActivity(MessageNoticeActivity.class);
                    getMainActivity().showMessageBadge(false);
                    break;
                case R.id.iv_level:
                    startActivity(LevelActivity.class);
                    break;
                case R.id.layout_user:
                    startActivity(PersonalDataActivity.class);
                    break;
                // AddressActivity gets the extra in_type "0".
                case R.id.layout_address_manage:
                    Bundle bundle = new Bundle();
                    bundle.putString("in_type", "0");
                    startActivity(AddressActivity.class, bundle);
                    break;
                // Both the settings icon and the system-set row open SystemSetActivity.
                case R.id.layout_system_set:
                    startActivity(SystemSetActivity.class);
                    break;
                case R.id.tv_seller_center:
                    startActivity(StoreActivity.class);
                    break;

                default:
                    break;
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // The id picks the branch; this fragment handles only the profile and person-list ids and
        // ignores all others.
        switch (id) {
            case 1128:
                // The data is parsed into two separate User instances: one for MainApplication,
                // and one for the header and RongIM.
                MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                User user = getGson().fromJson(data, User.class);
                bindData(user);
                UserInfo userInfo = new UserInfo(user.getMid(), user.getMnickname(), Uri.parse(user.getMimg()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // Within this fragment the person list is requested only here, so it always
                // follows a profile load and uses the stored id.
                QRequest.personList(MainApplication.app.getUserInfo().getMid(), callback);
                break;
            case 1173://个人界面列表
                L.d(TAG, "PERSON_LIST: " + data);
                // A missing key gives an empty string from optString, which Gson turns into null,
                // so that field stays null.
                JSONObject js = new JSONObject(data);
                shortVideos = getGson().fromJson(js.optString("videolist"), new TypeToken<List<ShortVideo>>() {
                }.getType());
                lives = getGson().fromJson(js.optString("broadcastlist"), new TypeToken<List<Live>>() {
                }.getType());
                discusses = getGson().fromJson(js.optString("discusslist"), new TypeToken<List<Discuss>>() {
                }.getType());
                // A child is refreshed only when isListNotNull accepts its list, so a rejected
                // list leaves the child as it was.
                if (isListNotNull(shortVideos)) {
                    ((PersonShortVideoFragment) fragments.get(0)).refreshList(shortVideos);
                }
                if (isListNotNull(lives)) {
                    ((PersonLiveFragment) fragments.get(1)).refreshList(lives);
                }
                if (isListNotNull(discusses)) {
                    ((PersonDiscussFragment) fragments.get(2)).refreshList(discusses);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Every failed request shows its message, whatever the id.
        showError(msg);

    }

    @Override
    public void onNetError(int id) {
        showNetError();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes through refreshUserInfo: the header is redrawn from cache, then
        // refetched.
        refreshUserInfo();
    }

    /**
     * Binds the cached user first so the header has content at once, then asks for a fresh profile
     * that onSuccess binds again. When logged out it does nothing.
     */
    public void refreshUserInfo() {
        if (MainApplication.app.isLogin()) {
            bindData(MainApplication.app.getUserInfo());
            QRequest.userInfo(callback);
        }
    }

    /**
     * Resets the header and empties any cached lists. Each child fragment is handed its emptied
     * list.
     */
    public void clearUserInfo() {
        // The header is reset before the lists are touched. A list still null is skipped, and its
        // child is not called.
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

    public void showNewMessagePoint(boolean visible) {
        // Toggles the red dot between VISIBLE and GONE. GONE removes it from the layout rather
        // than just hiding it.
        if (visible) {
            badgeMessage.setVisibility(View.VISIBLE);
        } else {
            badgeMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCart() {
        if (MainApplication.app.isLogin()) {
            startActivity(CartActivity.class);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onOrder() {
        if (MainApplication.app.isLogin()) {
            // Orders open with order_type "0" in the bundle.
            Bundle bundle = new Bundle();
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
     * Given a user, loads its portrait and shows its nickname, falling back to the fixed
     * placeholder text when the nickname is empty. A null nickname or description URL would throw
     * on isEmpty. Given null, loads an empty portrait path, and sets the not-logged-in text only
     * when no login is active.
     */
    private void bindData(User user) {
        if (user != null) {
            GlideLoader.setPortrait(getActivity(), user.getMimg(), ivHead);
            tvUsername.setText(user.getMnickname().isEmpty() ? "未设置" : user.getMnickname());
            // An empty description URL only produces a log line.
            if (user.getDesurl().isEmpty()) {
                Log.d(TAG, "hello");
            }
        } else {
            GlideLoader.setPortrait(getActivity(), "", ivHead);
            if (!MainApplication.app.isLogin()) {
                tvUsername.setText(getString(R.string.not_login));
            }
        }
    }

    /**
     * Creates new child instances on each call; initView calls it once and keeps the result in
     * fragments.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PersonShortVideoFragment());
        fragments.add(new PersonLiveFragment());
        fragments.add(new PersonDiscussFragment());
        return fragments;
    }
}
