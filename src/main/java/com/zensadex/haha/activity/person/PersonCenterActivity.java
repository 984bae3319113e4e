/*
 * Shows another user's profile: avatar, level badge, nickname and three tabbed lists of short
 * videos, lives and discussions. The user id comes from the intent's "id" extra, and initData
 * requests that user's info. The 1165 answer binds the header and then requests the person's lists
 * by the mid from that answer. The 1173 answer holds three JSON arrays that are parsed and pushed
 * to the fragments made in getFragments. A tap on the seller-center text opens the store screen
 * only when the loaded user has a shop.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.base.BaseActivity;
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
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.PersonTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenterActivity extends BaseActivity {
    private static final String TAG = PersonCenterActivity.class.getSimpleName();
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.tv_seller_center)
    TextView tvSellerCenter;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.layout_person_tab)
    PersonTabLayout layoutPersonTab;
    /**
     * Empty when the extras lack "id"; stays null when the intent has no extras at all, and is
     * passed to userInfoOther either way.
     */
    private String mId;
    private User user;
    /**
     * Built once in initView; the same instances go to the tab layout and are cast in the 1173
     * branch.
     */
    private List<Fragment> fragments;
    private List<ShortVideo> shortVideos;
    private List<Discuss> discusses;
    private List<Live> lives;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default applies when the key is missing or maps to null.
            mId = bundle.getString("id", "");
        }
        getCustomTitle().setCustomTitle(getString(R.string.title_person_center), true, null);
        fragments = getFragments();
        layoutPersonTab.setViewPager(viewPager, fragments, this);
    }

    @Override
    protected void initData() {
        QRequest.userInfoOther(mId, callback);
        showLoading("");
    }

    private void bindData(User user) {
        GlideLoader.setPortrait(mContext, user.getMimg(), ivHead);
        // An empty desurl reaches setLevel as null rather than as an empty string.
        GlideLoader.setLevel(mContext, user.getDesurl().isEmpty() ? null : user.getDesurl(), ivLevel);
        tvUsername.setText(user.getMnickname());
        // The list request uses the mid from the loaded user, not mId, so lists arrive only after
        // a successful 1165 answer.
        QRequest.personList(user.getMid(), callback);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1165:
                // Gson returns null for an empty body, which the check below skips, leaving the
                // header and lists unloaded.
                user = getGson().fromJson(data, User.class);
                if (user != null) {
                    bindData(user);
                }
                break;
            case 1173:
                L.d(TAG, "PERSON_LIST: " + data);
                // optString gives "" for a missing key, and Gson parses "" to null. So a missing
                // "videolist" leaves shortVideos null and that tab untouched.
                JSONObject js = new JSONObject(data);
                shortVideos = getGson().fromJson(js.optString("videolist"), new TypeToken<List<ShortVideo>>() {
                }.getType());
                lives = getGson().fromJson(js.optString("broadcastlist"), new TypeToken<List<Live>>() {
                }.getType());
                discusses = getGson().fromJson(js.optString("discusslist"), new TypeToken<List<Discuss>>() {
                }.getType());
                // Indexes 0, 1 and 2 follow the order in getFragments.
                if (isListNotNull(shortVideos)) {
                    ((PersonShortVideoFragment) fragments.get(0)).refreshList(shortVideos);
                }
                // Each list is checked on its own, so one empty array does not stop the others; an
                // empty list does not clear a tab's old rows.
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
        // Failures of both requests are handled alike by showing the message.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * This order fixes which tab each fragment sits in and which index onSuccess casts. Reordering
     * it makes those casts throw ClassCastException.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PersonShortVideoFragment());
        fragments.add(new PersonLiveFragment());
        fragments.add(new PersonDiscussFragment());
        return fragments;
    }


    @OnClick(R.id.tv_seller_center)
    public void onViewClicked() {
        // user is set by the 1165 response; a tap before it arrives does nothing.
        if (user == null) {
            return;
        }
        if (user.getIsshop()) {
            Bundle bundle = new Bundle();
            // The store screen gets the loaded user's mid under "mid", not the mId extra.
            bundle.putString("mid",user.getMid());
           startActivity(StoreOtherActivity.class,bundle);
        } else {
            // Users without a shop get only a short toast and stay on this screen.
            T.showShort(mContext,"该用户未开店铺，暂时无法查看");
        }
    }
}
