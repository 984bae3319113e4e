/*
 * Shows a row of tab titles in a RecyclerView with an underline view that slides under the
 * selected tab. setTabList picks either a scrolling row of fixed-width tabs or an equal-width
 * grid, and it computes the tab width and the padding that centers the line. A tab click or a page
 * change from a bound ViewPager goes through setSelectedItem, which updates the adapter's enabled
 * states and animates the line from the last position. Clicks also move the pager and notify an
 * optional listener.
 */
package com.zensadex.haha.view.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.ScreenUtils;

import java.util.List;

public class MyTabLayout extends RelativeLayout implements OnItemClickListener<String>, ViewPager.OnPageChangeListener {
    private static final String TAG = MyTabLayout.class.getSimpleName();
    public static final int SLIDING = 1;
    public static final int AVERAGE = 2;
    private List<String> titles;

    @BindView(R.id.lv_tab)
    RecyclerView lvTab;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Width of one tab in pixels; the line's x offset for position p is p * tabW + leftPadding.
     */
    private float tabW;
    private float lineW;
    private float leftPadding;

    private MyTabAdapter adapter;
    private Context mContext;
    private int lastPosition = 0;
    private ViewPager viewPager;

    public MyTabLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout and returns this view, so binding it
        // fills lvTab and viewLine.
        View view = LayoutInflater.from(mContext).inflate(R.layout.abs_layout_tab, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        lineW = ScreenUtils.dp2px(mContext, 40);
    }

    /**
     * Must run before any selection, since selection uses the adapter and tabW set here; type must
     * be SLIDING or AVERAGE, and for AVERAGE the list must not be empty because its size is both
     * the span count and a divisor.
     */
    public void setTabList(int type, List<String> tabList) {
        this.titles = tabList;
        if (type == SLIDING) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            lvTab.setLayoutManager(manager);
            adapter = new MyTabAdapter(lvTab, tabList, R.layout.abs_item_tab);
            tabW = ScreenUtils.dp2px(mContext, 75);
        } else if (type == AVERAGE) {
            GridLayoutManager manager = new GridLayoutManager(mContext, tabList.size());
            lvTab.setLayoutManager(manager);
            adapter = new MyTabAdapter(lvTab, tabList, R.layout.abs_item_tab_average);
            tabW = ScreenUtils.getScreenW(mContext) / tabList.size();
        }
        adapter.setOnItemClickListener(this);
        // Centers the line under a tab: with tabW 75 dp and lineW 40 dp, leftPadding is 17.5 dp,
        // which leaves the same gap on each side.
        leftPadding = (tabW - lineW) / 2;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    public void setSelectedItem(int position) {
        adapter.setSelectedItem(position);
        // Translation is measured from the line's laid-out x, so moving from tab 0 to tab 2 at
        // tabW 75 dp animates from 17.5 dp to 167.5 dp.
        ValueAnimator animator = ValueAnimator.ofFloat(lastPosition * tabW + leftPadding, position * tabW + leftPadding);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                viewLine.setTranslationX(animatorValue);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.setTarget(viewLine);
        animator.start();
        invalidate();

        // Recorded after the animation starts, so the next selection animates from this tab.
        lastPosition = position;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, String s, int position) {
        setSelectedItem(position);

        if (viewPager != null) {
            // Moves the pager straight to the page, without smooth scrolling, when a pager is
            // bound.
            viewPager.setCurrentItem(position, false);
        }
        if (onSelectedItemListener != null) {
            onSelectedItemListener.onSelectedItem(position);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
        return false;
    }

    public interface OnSelectedItemListener {
        void onSelectedItem(int position);
    }

    private OnSelectedItemListener onSelectedItemListener;

    public void setOnSelectedItemListener(OnSelectedItemListener onSelectedItemListener) {
        this.onSelectedItemListener = onSelectedItemListener;
    }


    // ViewPager监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab state and the line in step when the user swipes the pager.
     */
    @Override
    public void onPageSelected(int position) {
        setSelectedItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
