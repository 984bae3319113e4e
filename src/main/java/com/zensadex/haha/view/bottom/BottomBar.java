/*
 * A four-tab bottom navigation bar. It inflates its own layout and binds the tab views with
 * ButterKnife. Once inflation finishes, it groups each tab's label, icon, badge and container into
 * a Bottom holder, in list order. Taps report list positions 0 to 3 to the registered listener.
 * The two select methods restyle every tab and move the pager to the chosen position. The bar must
 * be inflated from XML so the holder list exists, and setViewPager must be called before any
 * select method.
 */
package com.zensadex.haha.view.bottom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {


    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.layout_tab1)
    RelativeLayout layoutTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.layout_tab2)
    RelativeLayout layoutTab2;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.layout_tab4)
    RelativeLayout layoutTab4;
    @BindView(R.id.iv_tab5)
    ImageView ivTab5;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    @BindView(R.id.layout_tab5)
    RelativeLayout layoutTab5;
    @BindView(R.id.badge1)
    ImageView badge1;
    @BindView(R.id.badge2)
    ImageView badge2;
    @BindView(R.id.badge4)
    ImageView badge4;
    @BindView(R.id.badge5)
    ImageView badge5;


    /**
     * The icon arrays are indexed by list position, not by the number in the view ids, so entry 2
     * styles the views whose ids end in tab4.
     */
    private int[] iconUnSel1 = new int[]{
            R.mipmap.new_tab1_un, R.mipmap.new_tab2_un,
            R.mipmap.new_tab3_un, R.mipmap.new_tab4_un,
            R.mipmap.new_tab3_un};

    private int[] iconSel1 = new int[]{R.mipmap.new_tab1, R.mipmap.new_tab2,
            R.mipmap.new_tab3, R.mipmap.new_tab4,
            R.mipmap.new_tab3};

    private int[] iconUnSel3 = new int[]{R.mipmap.new_tab1_un, R.mipmap.tab2_un_white,
            R.mipmap.tab3_un_white, R.mipmap.tab4_un_white, R.mipmap.tab3_un_white};
    private int[] iconSel3 = new int[]{R.mipmap.tab1_white, R.mipmap.new_tab2,
            R.mipmap.new_tab3, R.mipmap.new_tab4, R.mipmap.new_tab3};

    private MyViewPager viewPager;

    /**
     * Stays null until onFinishInflate runs, and the select, showBadge and hideBadge methods all
     * index into it.
     */
    private List<Bottom> bottoms;

    private Context mContext;

    public BottomBar(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout to the bar and returns the bar
        // itself, so the bind call below fills the fields of this object.
        View view = LayoutInflater.from(mContext).inflate(R.layout.abs_bottom_bar, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The list is built here rather than in init because it must be built after the bound
        // fields have been filled.
        bottoms = getBottoms();
    }


    /**
     * The order here defines the positions used everywhere else: tab1 is 0, tab2 is 1, tab4 is 2
     * and tab5 is 3.
     */
    private List<Bottom> getBottoms() {
        List<Bottom> bottoms = new ArrayList<>();
        bottoms.add(new Bottom(tvTab1, ivTab1, badge1, layoutTab1));
        bottoms.add(new Bottom(tvTab2, ivTab2, badge2, layoutTab2));
        bottoms.add(new Bottom(tvTab4, ivTab4, badge4, layoutTab4));
        bottoms.add(new Bottom(tvTab5, ivTab5, badge5, layoutTab5));
        return bottoms;
    }

    public void setViewPager(MyViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @OnClick({R.id.layout_tab1, R.id.layout_tab2, R.id.layout_tab4, R.id.layout_tab5})
    public void onViewClicked(View view) {
        // Each container id maps to its list position. For example, tapping layout_tab4 reports 2,
        // not 3. The bar does not restyle itself here; the listener is expected to call a select
        // method. With no listener set, taps do nothing.
        switch (view.getId()) {
            case R.id.layout_tab1:
                if (onBottomBarSelectListener != null) {
                    onBottomBarSelectListener.onBottomBarSelect(0);
                }
                break;
            case R.id.layout_tab2:
                if (onBottomBarSelectListener != null) {
                    onBottomBarSelectListener.onBottomBarSelect(1);
                }
                break;
            case R.id.layout_tab4:
                if (onBottomBarSelectListener != null) {
                    onBottomBarSelectListener.onBottomBarSelect(2);
                }
                break;
            case R.id.layout_tab5:
                if (onBottomBarSelectListener != null) {
                    onBottomBarSelectListener.onBottomBarSelect(3);
                }
                break;
        }
    }


    /**
     * Walks all tabs. The tab whose index equals position gets the selected icon and colour, loses
     * its badge, and has its container disabled so further taps on it are ignored. Every other tab
     * is re-enabled and gets the unselected icon and colour. A position outside 0 to 3 leaves
     * every tab unselected and still moves the pager.
     */
    public void setSelectItemType1(int position) {
        for (int i = 0; i < bottoms.size(); i++) {
            Bottom bottom = bottoms.get(i);
            if (i == position) {
                hideBadge(position);
                bottom.getLayout().setEnabled(false);
                bottom.getIv().setImageResource(iconSel1[i]);
                bottom.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.ing_order));
            } else {
                bottom.getLayout().setEnabled(true);
                bottom.getIv().setImageResource(iconUnSel1[i]);
                bottom.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.home_text));
            }

        }

        viewPager.setCurrentItem(position, false);
    }


    /**
     * Same selection flow as setSelectItemType1, using the second icon set. All labels are white
     * whether selected or not, and badges are left as they are.
     */
    public void setSelectItemType3(int position) {
        for (int i = 0; i < bottoms.size(); i++) {
            Bottom bottom = bottoms.get(i);
            if (i == position) {
                bottom.getLayout().setEnabled(false);
                bottom.getIv().setImageResource(iconSel3[i]);
                bottom.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            } else {
                bottom.getLayout().setEnabled(true);
                bottom.getIv().setImageResource(iconUnSel3[i]);
                bottom.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            }
        }
        viewPager.setCurrentItem(position, false);
    }


    /**
     * item点击事件
     */
    public interface OnBottomBarSelectListener {
        void onBottomBarSelect(int position);
    }

    public OnBottomBarSelectListener onBottomBarSelectListener;

    public void setOnBottomBarSelectListener(OnBottomBarSelectListener onBottomBarSelectListener) {
        this.onBottomBarSelectListener = onBottomBarSelectListener;
    }


    /**
     * position must be 0 to 3, or the list lookup throws IndexOutOfBoundsException.
     */
    public void showBadge(int position) {
        bottoms.get(position).getIvBadge().setVisibility(VISIBLE);
    }


    public void hideBadge(int position) {
        bottoms.get(position).getIvBadge().setVisibility(GONE);
    }
}
