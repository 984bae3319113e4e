/*
 * A two-tab header that inflates and binds its own layout, then slides an underline under the
 * chosen tab while keeping a MyViewPager in step. A tab click goes through setType, which moves
 * the line and switches the page. A swipe comes back through onPageSelected, which only moves the
 * line. setTabLayoutItem reads the widths from initLinePosition, the tab list from onFinishInflate
 * and lastPosition from its own previous call. setViewPager must run before any click reaches
 * setType.
 */
package com.zensadex.haha.fragment.order;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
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
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderTabeLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private Context mContext;
    /**
     * Filled in onFinishInflate with the two titles in pager order, 0 for short video and 1 for
     * live; setTabLayoutItem indexes it by position.
     */
    private List<TextView> textViews;
    @BindView(R.id.line_order)
    View lineOrder;
    @BindView(R.id.tv_short_video)
    TextView tvShortVideo;
    @BindView(R.id.layout_short_video)
    RelativeLayout layoutShortVideo;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.layout_live)
    RelativeLayout layoutLive;
    @BindView(R.id.layout_discuss)
    RelativeLayout layoutDiscuss;
    private int lastPosition = 0;
    private float screenW;
    private float lineW;
    private float leftPadding;
    private float tabW;
    private MyViewPager viewPager;


    public OrderTabeLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTabeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderTabeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // With this as root, the layout is attached to this view and the returned root is this
        // view itself, so ButterKnife binds the annotated fields from its own children.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_order_onetwo, this);
        ButterKnife.bind(rootView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the constructor's inflate and bind, so the title fields are already set when
        // the list is built.
        textViews = getTabLayout();
        initLinePosition();
    }

    /**
     * 根据屏幕宽度来设置滑动线位置
     */
    private void initLinePosition() {
        screenW = ScreenUtils.getScreenW(mContext);
        lineW = ScreenUtils.dp2px(mContext, 40);
        // The screen width is split into three equal slots, and the line sits centred in a slot.
        // For example, a 1080 px screen gives tabW 360; if 40 dp comes to 120 px, leftPadding is
        // (360 - 120) / 2 = 120, so tab 1 starts at 480.
        tabW = screenW / 3;
        leftPadding = (tabW - lineW) / 2;
        setTabLayoutItem(0);
    }

    @OnClick({R.id.layout_short_video, R.id.layout_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_short_video:
                setType(0);
                break;
            case R.id.layout_live:
                setType(1);
                break;
        }
    }

    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tvShortVideo);
        textViews.add(tvLive);
        return textViews;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabLayoutItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void setTabLayoutItem(final int position) {
        for (int i = 0; i < textViews.size(); i++) {
            // Only the selected tab is disabled and the others are enabled, so each title's
            // enabled state shows which tab is current.
            textViews.get(i).setEnabled(!(i == position));
        }
        //滑动条动画
        ValueAnimator animator = ValueAnimator.ofFloat((lastPosition * tabW) + leftPadding, (position * tabW) + leftPadding);
        //添加监听以便操作动画数据
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                lineOrder.setTranslationX(animatorValue);
            }
        });
        //使用默认的插值器
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.setTarget(lineOrder);
        animator.start();
        invalidate();
        // Saved after the animator is built, so the next move starts from this tab; with the
        // example widths, going from tab 0 to tab 1 slides the line from 120 to 480 over 500 ms.
        lastPosition = position;
    }

    public void setViewPager(MyViewPager vp, List<android.support.v4.app.Fragment> fragmentList, android.support.v4.app.Fragment fragment) {
        viewPager = vp;
        PagerAdapter mPagerAdapter = new PagerAdapter(fragment.getChildFragmentManager(), fragmentList);
        vp.setAdapter(mPagerAdapter);
        vp.addOnPageChangeListener(this);
        // Keeps up to five pages on each side of the current one created, so switching tabs does
        // not rebuild their fragments.
        vp.setOffscreenPageLimit(5);
        vp.setNoScroll(false);
    }

    /**
     * Same wiring as the overload above, but it uses the activity's support fragment manager, for
     * a pager that sits directly in an activity.
     */
    public void setViewPager(MyViewPager vp, List<android.support.v4.app.Fragment> fragmentList, BaseActivity activity) {
        viewPager = vp;
        PagerAdapter mPagerAdapter = new PagerAdapter(activity.getSupportFragmentManager(), fragmentList);
        vp.setAdapter(mPagerAdapter);
        vp.addOnPageChangeListener(this);
        vp.setOffscreenPageLimit(5);
        vp.setNoScroll(false);
    }

    /**
     * 切换到指定标签页
     */
    public void setType(int type) {
        setTabLayoutItem(type);
        // When the page changes, setCurrentItem also fires onPageSelected, which calls
        // setTabLayoutItem again with the same position; false jumps to the page without the swipe
        // animation.
        viewPager.setCurrentItem(type, false);
    }
}
