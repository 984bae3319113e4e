/*
 * Runs the "mine" screen: it shows the signed-in user's portrait and nickname and a message count
 * badge, and sends taps on to other screens. Network calls made through QRequest with the shared
 * callback all come back to onSuccess, which picks a branch by request id. The profile branch
 * stores the user in MainApplication, redraws the header, updates the RongIM user cache and then
 * asks for the person list. That list is split into three lists, which are handed by index to the
 * child fragments built in initView. Every click handler and operation callback first checks
 * MainApplication.app.isLogin(). When no one is logged in, each opens InputPhoneActivity with
 * request code 8885 instead.
 */
package com.zensadex.haha.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderActivity;
import com.zensadex.haha.activity.order.PayAccountActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.person.CartActivity;
import com.zensadex.haha.activity.person.CollectionActivity;
import com.zensadex.haha.activity.person.InviteFriendActivity;
import com.zensadex.haha.activity.person.MessageSystemActivity;
import com.zensadex.haha.activity.person.MyResaleActivity;
import com.zensadex.haha.activity.person.OtherPayManageActivity;
import com.zensadex.haha.activity.person.PersonalDataActivity;
import com.zensadex.haha.activity.person.RefereeActivity;
import com.zensadex.haha.activity.person.ShuashouWebActivity;
import com.zensadex.haha.activity.person.SystemSetActivity;
import com.zensadex.haha.activity.person.WalletActivity;
import com.zensadex.haha.activity.store.StoresActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.bean.SystemMsg;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.fragment.person.PersonDiscussFragment;
import com.zensadex.haha.fragment.person.PersonLiveFragment;
import com.zensadex.haha.fragment.person.PersonShortVideoFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.PersonOperationLayoutTest;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the operation listener callbacks below checks login before opening its screen, and falls
 * back to InputPhoneActivity when logged out.
 */
public class MineFragment extends BaseFragment implements PersonOperationLayoutTest.OnPersonOperationListener {
    private static final String TAG = MineFragment.class.getSimpleName();
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.lin_message)
    LinearLayout linMessage;
    @BindView(R.id.layout_gonggao)
    LinearLayout layoutGonggao;
    /**
     * The last lists parsed from the person-list response. They stay null until that response
     * arrives, and clearUserInfo empties them in place.
     */
    private List<ShortVideo> shortVideos;
    private List<Live> lives;
    private List<Discuss> discusses;
    /**
     * Child fragments in a fixed order: 0 short video, 1 live, 2 discuss. onSuccess and
     * clearUserInfo cast by these indices, so reordering getFragments would cause a
     * ClassCastException.
     */
    private List<Fragment> fragments;
    private List<SystemMsg> systemMsgs;

    public MineFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        layoutGonggao.setBackgroundColor(Color.rgb(255, 237, 233));   //通知栏 背景色
        // Built here, before any request is sent, so the list branch of onSuccess always finds
        // three entries.
        fragments = getFragments();
        // The badge count is requested when the view is set up and again in every onStart, so it
        // refreshes after returning from other screens.
        QRequest.getBadgeNum(callback);
    }

    @Override
    protected void initData() {
        // Logged in, the header is filled only when the profile response arrives. Logged out,
        // bindData(null) at once clears the portrait and shows the not-logged-in text.
        if (MainApplication.app.isLogin()) {
            QRequest.userInfo(callback);
        } else {
            bindData(null);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Given a user, loads its portrait and shows its nickname, falling back to the fixed
     * placeholder text when the nickname is empty. getMnickname and getDesurl must not return
     * null, or isEmpty throws a NullPointerException. Given null, loads an empty path into the
     * portrait, and replaces the name only when no login is active, so a logged-in user's name
     * stays on screen.
     */
    private void bindData(User user) {
        if (user != null) {
            GlideLoader.setPortrait(getActivity(), user.getMimg(), ivHead);
            tvUsername.setText(user.getMnickname().isEmpty() ? "未设置" : user.getMnickname());
            // An empty description URL is only logged; nothing on screen changes.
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


    @Override
    public void onStart() {
        super.onStart();
        Log.w(TAG, "onstart");
        QRequest.getBadgeNum(callback);
    }

    @Override
    protected void userVisible() {
        // Reloads the profile each time the fragment becomes visible while logged in; when logged
        // out it does nothing.
        if (MainApplication.app.isLogin()) {
            QRequest.userInfo(callback);
        }

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_set, R.id.layout_user, R.id.iv_message, R.id.layout_my_collection, R.id.layout_address_manage, R.id.layout_my_message, R.id.layout_system_set, R.id.layout_other_pay_manage, R.id.layout_pay_account_manage, R.id.layout_my_center, R.id.layout_invite_friends})
    public void onViewClicked(View view) {
        // The whole switch needs a login. A logged-out tap on any bound view goes to
        // InputPhoneActivity with 8885, whatever was tapped.
        if (MainApplication.app.isLogin()) {
            switch (view.getId()) {
                // Settings is started for a result with 8884, so that onActivityResult can reset
                // the header when it returns RESULT_OK.
                case R.id.iv_set:
                    //设置
                    startActivityForResult(SystemSetActivity.class, 8884);
                    break;
                case R.id.iv_message:
                    //查看消息
                    Class<?> c = MessageSystemActivity.class;
                    // The message screen gets an empty bundle, not null.
                    Bundle bund = new Bundle();
                    startActivity(c, bund);
                    break;
                case R.id.layout_user://用户信息
                    startActivity(PersonalDataActivity.class);
                    break;
                case R.id.layout_my_collection:
                    //我的店铺
                    startActivity(StoresActivity.class);
                    break;
                // CollectionActivity gets the extra in_type "0" here, while onCollection opens it
                // with no extra.
                case R.id.layout_address_manage:
                    Bundle bundle = new Bundle();
                    bundle.putString("in_type", "0");
                    startActivity(CollectionActivity.class, bundle);
                    break;
                case R.id.layout_my_message:
                    startActivity(RefereeActivity.class);
                    break;
                case R.id.layout_system_set:
                    //邀请好友
                    startActivity(InviteFriendActivity.class);
                    break;
                // The same in_type "0" extra is passed to OtherPayManageActivity.
                case R.id.layout_other_pay_manage:
                    Bundle bundless = new Bundle();
                    bundless.putString("in_type", "0");
                    startActivity(OtherPayManageActivity.class, bundless);
                    break;
                case R.id.layout_pay_account_manage:

                    startActivity(PayAccountActivity.class);
                    break;
                // Shows a loading message, then calls spliUrl with the key and id 3004. The 3004
                // branch of onSuccess opens the resulting page.
                case R.id.layout_my_center:
                    //网页
                    getBaseActivity().showLoading("正在请求，请稍后");
                    spliUrl("helpercenter", 3004);
                    break;
                default:
                    break;
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    /**
     * The single entry point for successful responses. The id picks the branch, and any id not
     * listed falls through to default and is ignored.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1128:
                // The data is parsed twice. One User goes into MainApplication, and a separate
                // instance drives the header and RongIM.
                MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                User user = getGson().fromJson(data, User.class);
                bindData(user);
                // RongIM gets the user's id, nickname and portrait URI, so that its cached and
                // current user match the profile just loaded.
                UserInfo userInfo = new UserInfo(user.getMid(), user.getMnickname(), Uri.parse(user.getMimg()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // Within this fragment the person list is requested only here, so it always
                // follows a profile load and uses the id just stored.
                QRequest.personList(MainApplication.app.getUserInfo().getMid(), callback);
                break;
            case 1173://个人界面列表
                L.d(TAG, "PERSON_LIST: " + data);
                // optString gives an empty string for a missing key, and Gson returns null for
                // empty input, so an absent list leaves its field null.
                JSONObject js = new JSONObject(data);
                shortVideos = getGson().fromJson(js.optString("videolist"), new TypeToken<List<ShortVideo>>() {
                }.getType());
                lives = getGson().fromJson(js.optString("broadcastlist"), new TypeToken<List<Live>>() {
                }.getType());
                discusses = getGson().fromJson(js.optString("discusslist"), new TypeToken<List<Discuss>>() {
                }.getType());
                // A child is refreshed only when isListNotNull accepts the list; otherwise that
                // child keeps what it showed before.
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
            case 2051:
                //获取角标数
                if (data.equals("0")) {
                    linMessage.setVisibility(View.GONE);
                } else {
                    linMessage.setVisibility(View.VISIBLE);
                    messageNum.setText(data);
                }
                break;
            case 3004:
                //h5
                String s = Utils.tokenUrl(data);  //toKen值
                // The token URL is passed under the key url for ShuashouWebActivity to load.
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", s);
                startActivity(ShuashouWebActivity.class, bundle2);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. After settings returns with 8884, the header is
        // reset the same way as bindData(null).
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8884:
                    GlideLoader.setPortrait(getActivity(), "", ivHead);
                    if (!MainApplication.app.isLogin()) {
                        tvUsername.setText(getString(R.string.not_login));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes through refreshUserInfo, so the header is redrawn from cache and then
        // refetched.
        refreshUserInfo();
    }

    /**
     * Binds the cached MainApplication user at once, so the header is not blank. It then requests
     * a fresh profile, which onSuccess binds again. When logged out it does nothing.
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
        // The header is reset before the lists are touched. A list that was never loaded stays
        // null, and its child fragment is not called.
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
     * Does nothing here; the message count is driven by the badge response in onSuccess instead.
     */
    public void showNewMessagePoint(boolean visible) {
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
     * Creates new child instances each time it is called; initView calls it once and keeps the
     * result in fragments.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PersonShortVideoFragment());
        fragments.add(new PersonLiveFragment());
        fragments.add(new PersonDiscussFragment());
        return fragments;
    }
}
