/*
 * Shows three tabs above a pager and slides an underline under the selected one. A tab tap goes
 * through setType, which updates the tabs and moves the pager. A page change made in the pager
 * arrives through onPageSelected. Both paths end in setTabLayoutItem, which enables every tab text
 * except the selected one and animates the underline from the last tab to the new one. The tab
 * list and line geometry are set up only in onFinishInflate, and setViewPager must run before any
 * tab is tapped.
 */
package com.zensadex.haha.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局
 */

public class PersonTabLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {

    @BindView(R.id.layout_short_video)
    RelativeLayout layoutShortVideo;
    @BindView(R.id.layout_live)
    RelativeLayout layoutLive;
    @BindView(R.id.layout_discuss)
    RelativeLayout layoutDiscuss;
    @BindView(R.id.line_order)
    View lineOrder;

    private Context mContext;
    /**
     * Index of the tab the underline was last moved to; setTabLayoutItem animates from here and
     * then overwrites it.
     */
    private int lastPosition = 0;
    private MyViewPager viewPager;
    /**
     * Underline geometry in pixels: tabW is a third of the screen width, and leftPadding is the
     * offset that centres a line of width lineW inside one tab.
     */
    private float screenW,lineW,tabW,leftPadding;
    /**
     * Ordered like the pager pages, so entry i is the text for page i; built in onFinishInflate.
     */
    private List<TextView> textViews;
    @BindView(R.id.tv_short_video)
    TextView tvShortVideo;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;

    public PersonTabLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PersonTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PersonTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_person_tab, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textViews = getTabLayout();
        // Must come after getTabLayout, because initLinePosition calls setTabLayoutItem, which
        // walks textViews.
        initLinePosition();
    }

    private void initLinePosition() {
        screenW = ScreenUtils.getScreenW(mContext);
        lineW = ScreenUtils.dp2px(mContext, 40);
        tabW = screenW / 3;
        // Example: if screenW is 1080 and lineW comes out as 120, tabW is 360 and leftPadding is
        // 120, so the line sits at 120, 480 or 840 for tabs 0, 1 and 2.
        leftPadding = (tabW - lineW) / 2;

        // lastPosition is still 0, so this animates from leftPadding to leftPadding: the line is
        // placed under the first tab, and only that tab's text is disabled.
        setTabLayoutItem(0);
    }

    @OnClick({R.id.layout_short_video, R.id.layout_live, R.id.layout_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_short_video:
                setType(0);
                break;
            case R.id.layout_live:
                setType(1);
                break;
            case R.id.layout_discuss:
                setType(2);
                break;
        }
    }

    private List<TextView> getTabLayout(){
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tvShortVideo);
        textViews.add(tvLive);
        textViews.add(tvDiscuss);
        return textViews;
    }

    /**
     * Left empty, so the underline does not follow a drag; it moves only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabLayoutItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setTabLayoutItem(int position){
        // position is expected to be a tab index from 0 to 2; the selected tab is the only text
        // set disabled.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setEnabled(i != position);
        }

        // Both ends are computed from lastPosition and position, so lastPosition may only be
        // updated after this, as done at the end. With the numbers above, going from tab 0 to tab
        // 2 animates translationX from 120 to 840 over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(lastPosition * tabW + leftPadding, position * tabW + leftPadding);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                lineOrder.setTranslationX(animatorValue);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.setTarget(lineOrder);
        animator.start();
        invalidate();
        lastPosition = position;
    }

    /**
     * The adapter here uses the fragment's child fragment manager; the other overload uses the
     * activity's support fragment manager. Both register this view as a page listener, so
     * onPageSelected keeps the tabs in step with swipes. With three fragments, an offscreen limit
     * of 5 keeps every page once it has been created.
     */
    public void setViewPager(MyViewPager viewPager, List<Fragment> fragments, Fragment fragment){
        this.viewPager = viewPager;

        PagerAdapter adapter = new PagerAdapter(fragment.getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(5);
        viewPager.setNoScroll(false);
    }

    public void setViewPager(MyViewPager viewPager, List<Fragment> fragments, BaseActivity activity){
        this.viewPager = viewPager;

        PagerAdapter adapter = new PagerAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(5);
        viewPager.setNoScroll(false);
    }

    /**
     * Jumps to the page without smooth scrolling, and needs setViewPager to have set viewPager
     * first. When the page changes, the pager reports onPageSelected. The repeated
     * setTabLayoutItem then animates from the already updated lastPosition to the same spot, so
     * the line does not move again.
     */
    public void setType(int position){
        setTabLayoutItem(position);
        viewPager.setCurrentItem(position, false);
    }
}
