/*
 * Hosts the home screen's three swipeable pages, short video, live and discussion, under a row of
 * three title tabs, along with search and message entries. initView builds the tab list and the
 * page list before it wires the pager, so both lists share indexes 0 to 2. Every tab change, from
 * a tap or a swipe, passes through setTabLayoutType. The selected tab is marked by being disabled,
 * and the title colour methods read that state back. A receiver built with this fragment as its
 * argument is registered for the login and logout actions in initView and released in
 * onDestroyView; onLogin and onLogout refresh the short video page.
 */
package com.zensadex.haha.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.libraries.GuideView;
import com.libraries.GuideViewHelper;
import com.libraries.LightType;
import com.libraries.style.CenterBottomStyle;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.SearchActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.fragment.home.HomeDiscussFragment;
import com.zensadex.haha.fragment.home.HomeLiveFragment;
import com.zensadex.haha.fragment.home.HomeSVFragment;
import com.zensadex.haha.inter.OnLoginStatusChangeListener;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.OnMessageReceiver;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.bottom.BottomBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as its own page change listener and login status listener, so the pager and the login
 * callbacks both call back into this instance.
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnLoginStatusChangeListener {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_short_video)
    TextView tvShortVideo;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.badge_message)
    ImageView badgeMessage;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    /**
     * Tab titles in page order; index i must match page i in fragments, because setTabLayoutType
     * applies one position to both.
     */
    private List<TextView> textViews;
    @BindView(R.id.layout_tab)
    RelativeLayout layoutTab;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    /**
     * Pages in tab order; index 0 must stay a HomeSVFragment because stopShortVideo, onLogin and
     * onLogout cast it.
     */
    private List<Fragment> fragments;
    /**
     * Kept in a field so onDestroyView unregisters the same instance that initView registered.
     */
    private OnMessageReceiver receiver;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        /** 为状态栏留出顶部间距*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Applied only on Lollipop and later; older releases keep the layout's own top
            // padding.
            layoutTop.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
        }
        // Both lists must exist before initViewPager, which hands fragments to the adapter, and
        // before any setTabLayoutType call, which walks textViews.
        textViews = getTextViews();
        fragments = getFragments();
        initViewPager();
        /** 首次进入时显示用户引导*/
        if (D.getInstance(getActivity()).getBoolean("is_user_guide_showed", true))
            showGuideView();
        receiver = new OnMessageReceiver(this);
        // Paired with the unregister in onDestroyView; a new receiver is created each time the
        // view is rebuilt.
        getBaseActivity().registerReceiver(receiver, "com.zensadex.haha.ACTION_USER_LOGIN", "com.zensadex.haha.ACTION_USER_LOGOUT");
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass tears the view down.
        getBaseActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }


    @Override
    protected void initData() {
        // Only clears the inherited isFirstLoad flag; this method starts no request of its own.
        isFirstLoad = false;
    }

    @Override
    protected void userBehind() {
        stopShortVideo();
    }

    @OnClick({R.id.layout_search, R.id.layout_message, R.id.tv_short_video, R.id.tv_live, R.id.tv_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(SearchActivity.class, bundle);
                break;
            case R.id.layout_message:
                // A logged-in user opens the notice list and the main activity's badge is cleared
                // at once; anyone else goes to phone entry, which is started for a result under
                // request code 8885.
                if (MainApplication.app.isLogin()) {
                    startActivity(MessageNoticeActivity.class);
                    getMainActivity().showMessageBadge(false);
                } else startActivityForResult(InputPhoneActivity.class, 8885);
                break;
            case R.id.tv_short_video:
                // Taps go through the same method that a swipe reaches via onPageSelected.
                setTabLayoutType(0);
                break;
            case R.id.tv_live:
                setTabLayoutType(1);
                break;
            case R.id.tv_discuss:
                setTabLayoutType(2);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    // 获取title集合
    private List<TextView> getTextViews() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tvShortVideo);
        textViews.add(tvLive);
        textViews.add(tvDiscuss);
        return textViews;
    }

    // 获取fragment集合
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeSVFragment());
        fragments.add(new HomeLiveFragment());
        fragments.add(new HomeDiscussFragment());
        return fragments;
    }

    /**
     * 设置显示的选项框
     *
     * @param position
     */
    public void setTabLayoutType(int position) {
        // 设置textViews中的不同状态
        for (int i = 0; i < textViews.size(); i++) {
            // The selected tab is disabled, so tapping it again fires no click, and it is drawn at
            // 16 against 14 for the rest; position 1, for example, leaves tvShortVideo and
            // tvDiscuss enabled at 14 and tvLive disabled at 16.
            textViews.get(i).setEnabled(i == position ? false : true);
            textViews.get(i).setTextSize(i == position ? 16 : 14);
        }
        // 设置滚动
        viewPager.setCurrentItem(position, false);

        BottomBar bottomBar = getMainActivity().getBottomBar();
        // 设置底部栏样式
        if (position == 0) {
            bottomBar.setSelectItemType3(0);
        } else {
            bottomBar.setSelectItemType1(0);
        }
    }

    // 初始化ViewPager配置
    public void initViewPager() {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // A limit of 3 exceeds the two neighbours any of the three pages has, so every page stays
        // created and switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(false); // 是否禁止滚动
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabLayoutType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 设置标题颜色
    public void setTitleWhite() {
        ivSearch.setImageResource(R.mipmap.search);
        ivMessage.setImageResource(R.mipmap.news_m);
        // Enabled means unselected, so unselected titles get color_ee and the selected one white;
        // setTitleBlack applies the same rule with its own pair of colours.
        for (TextView tv : textViews) {
            if (tv.isEnabled()) tv.setTextColor(getResources().getColor(R.color.color_ee));
            else tv.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    /**
     * Counterpart of setTitleWhite with gray icons; a tab change updates the enabled state but
     * never the colours, so the chosen title style has to be applied again afterwards.
     */
    public void setTitleBlack() {
        ivSearch.setImageResource(R.mipmap.search_gray);
        ivMessage.setImageResource(R.mipmap.news_gray);
        for (TextView tv : textViews) {
            if (tv.isEnabled()) tv.setTextColor(getResources().getColor(R.color.content_text));
            else tv.setTextColor(getResources().getColor(R.color.home_text));
        }
    }

    /********************************************************************************************
     *****************************************显示用户向导*************************************
     *******************************************************************************************/
    private void showGuideView() {
        // Inflated against mRootView only for layout parameters; attachToRoot is false, so these
        // views are not added to the fragment's own hierarchy.
        View view1 = getActivity().getLayoutInflater().inflate(R.layout.layout_guide_1, (ViewGroup) mRootView, false);
        View view2 = getActivity().getLayoutInflater().inflate(R.layout.layout_guide_2, (ViewGroup) mRootView, false);
        View view3 = getActivity().getLayoutInflater().inflate(R.layout.layout_guide_3, (ViewGroup) mRootView, false);

        // Highlights the three tabs in order, each with a circle and its own tip view, and
        // advances through them automatically.
        GuideViewHelper helper = new GuideViewHelper(getActivity())
                .addView(tvShortVideo, new CenterBottomStyle(view1))
                .addView(tvLive, new CenterBottomStyle(view2))
                .addView(tvDiscuss, new CenterBottomStyle(view3, 10))
                .type(LightType.Circle)
                .autoNext()
                .alpha(200)
                .onDismiss(new GuideView.OnDismissListener() {
                    @Override
                    public void dismiss() {
                    }
                });
        helper.postShow();
        // Written right after postShow rather than in the empty dismiss callback, so the guide
        // counts as shown even if the user never finishes it; initView reads this key with true as
        // the default, so writing false here is what stops later showings.
        D.getInstance(getActivity()).putBoolean("is_user_guide_showed", false);
    }

    /********************************************************************************************
     ****************************************短视频fragment操作**********************************
     *******************************************************************************************/
    public MyViewPager getViewPager() {
        return viewPager;
    }

    /** 停止短视频播放*/
    public void stopShortVideo() {
        // Guards against calls before initView has built the list; the size check protects the
        // cast of index 0.
        if (fragments != null && fragments.size() == 3)
            ((HomeSVFragment) fragments.get(0)).pause();
    }

    @Override
    public void onLogin() {
        // Also requires the bound pager, so a login change that arrives before the views are bound
        // does nothing.
        if (fragments != null && fragments.size() == 3&&viewPager!=null)
            ((HomeSVFragment) fragments.get(0)).refreshList();
    }

    @Override
    public void onLogout() {
        if (fragments != null && fragments.size() == 3&&viewPager!=null)
            ((HomeSVFragment) fragments.get(0)).refreshList();
    }

    /** 是否显示新的消息圆点*/
    public void showNewMessagePoint(boolean isShow){
        // Uses GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        if (isShow)
            badgeMessage.setVisibility(View.VISIBLE);
        else badgeMessage.setVisibility(View.GONE);
    }

}
