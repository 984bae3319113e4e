/*
 * Shows the user's level screen: a header with the level image and title, and a two-tab pager
 * whose pages are a grade list and a rare list. initView builds the fragments before it wires the
 * tab bar to the pager, and initData starts the level request and shows a loading indicator. A
 * successful response with id 1176 is parsed into grade, which fills the header and is passed to
 * the first fragment. refreshList sends the level request again and asks both fragments to reload
 * their lists.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.fragment.person.LevelGradeFragment;
import com.zensadex.haha.fragment.person.LevelRareFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.tab.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 类说明： 我的等级
 */

public class LevelActivity extends BaseActivity implements MyTabLayout.OnSelectedItemListener {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tab_layout)
    MyTabLayout tabLayout;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    /**
     * Fixed order: index 0 is LevelGradeFragment and index 1 is LevelRareFragment. The casts in
     * onSuccess and refreshList depend on this order.
     */
    private List<Fragment> fragments;
    /**
     * Last parsed grade, exposed through getGrade; it stays null until the first successful 1176
     * response.
     */
    private User.Grade grade;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_my_level), true, null);
        // Must run before initTabLayout, which hands this list to the pager adapter.
        fragments = getFragments();
        initTabLayout();
    }

    @Override
    protected void initData() {
        QRequest.myLevel(callback);
        showLoading("");
    }

    private void bindGradeData(User.Grade grade) {
        GlideLoader.setLevel(mContext, grade.getDesurl(), ivLevel);
        tvLevelName.setText(grade.getDestitle());
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化标签栏和页面
     */
    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.level_title));
        titles.add(getString(R.string.rare_title));
        tabLayout.setTabList(2, titles);
        // 默认选中第一项
        tabLayout.setSelectedItem(0);
        // Tab taps reach onSelectedItem, which moves the pager to the same index.
        tabLayout.setOnSelectedItemListener(this);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setNoScroll(false);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs
        // instead of recreating them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1176:
                dismissLoading();
                grade = getGson().fromJson(data, User.Grade.class);
                // Gson returns null for a JSON null body, so the header and the fragment are only
                // updated with a parsed object.
                if (grade != null) {
                    bindGradeData(grade);
                    ((LevelGradeFragment) fragments.get(0)).bindData(grade);
                }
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
    public void onSelectedItem(int position) {
        viewPager.setCurrentItem(position);
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LevelGradeFragment());
        fragments.add(new LevelRareFragment());
        return fragments;
    }

    public User.Grade getGrade() {
        return grade;
    }

    /**
     * Reloads all three data sources without showing the loading indicator. The level response
     * still passes through onSuccess, which calls dismissLoading.
     */
    public void refreshList() {
        QRequest.myLevel(callback);
        ((LevelGradeFragment) fragments.get(0)).requestLevelList();
        ((LevelRareFragment) fragments.get(1)).requestLevelList();
    }
}
