/*
 * Shows a two-tab screen whose ViewPager holds a NoticeFragment at page 0 and a MessageFragment at
 * page 1, with a header of two tappable titles kept in step with the pager. Which tab is active is
 * recorded only in the titles' text colour and underline visibility, and both header taps and page
 * swipes go through setSelectedItem to paint them. Tapping the notice title while it is already
 * active opens a dropdown of four notice categories instead of switching pages, and the chosen
 * category is sent to the notice fragment to reload its list.
 */
package com.zensadex.haha.activity.person;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.NoticeTypeAdapter;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Tag;
import com.zensadex.haha.fragment.person.MessageFragment;
import com.zensadex.haha.fragment.person.NoticeFragment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @name : 消息通知
 */

public class MessageNoticeActivity extends BaseActivity {
    @BindView(R.id.layout_notice)
    RelativeLayout layoutNotice;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.view_notice)
    View viewNotice;
    @BindView(R.id.view_message)
    View viewMessage;

    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    private List<TextView> tvs;
    private List<Fragment> fragments;
    /**
     * Notice categories shown in the popup, built by initNoticeType; showChooseNoticeTypeDialog
     * passes it straight to the adapter, so it must be filled before the popup is opened.
     */
    private List<Tag> tags;
    /**
     * Kept as a field so the popup can tell this page, not the pager, to reload with a new
     * category.
     */
    private NoticeFragment noticeFragment;
    private MessageFragment messageFragment;
    /**
     * Created on the first popup request and reused afterwards, so later calls only show the same
     * window again.
     */
    private MyPopupWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("", true, null);
        tvs = getTvs();
        fragments = getFragments();
        initViewPager();
    }

    @Override
    protected void initData() {
        initNoticeType();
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

    @OnClick({R.id.layout_notice, R.id.layout_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_notice:
                // 点击的是已经选中的,显示通知类型选择
                if (tvNotice.getCurrentTextColor() == getResources().getColor(R.color.theme_color)) {
                    showChooseNoticeTypeDialog();
                } else {
                    // The header is repainted here as well as by onPageSelected; painting twice
                    // does no harm because setSelectedItem only sets fixed states.
                    setSelectedItem(0);
                    viewPager.setCurrentItem(0);
                }

                break;
            case R.id.layout_message:
                setSelectedItem(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    // 获取标题字体对象
    private List<TextView> getTvs() {
        List<TextView> tvs = new ArrayList<>();
        tvs.add(tvNotice);
        tvs.add(tvMessage);
        return tvs;
    }

    // 设置标题选中
    private void setSelectedItem(int index) {
        // Only 0 and 1 change anything, and any other index leaves the header as it is. The active
        // title gets theme_color, which onViewClicked later reads back to tell whether the notice
        // tab is already selected.
        if (index == 0) {
            tvNotice.setTextColor(getResources().getColor(R.color.theme_color));
            tvMessage.setTextColor(getResources().getColor(R.color.home_text));

            viewNotice.setVisibility(View.VISIBLE);
            viewMessage.setVisibility(View.GONE);

            // Only the notice title carries an end drawable, switching between notice_down when
            // active and notice_down_un when not.
            Utils.setDrawable(tvNotice, R.mipmap.notice_down, Gravity.END);
        } else if (index == 1) {
            tvMessage.setTextColor(getResources().getColor(R.color.theme_color));
            tvNotice.setTextColor(getResources().getColor(R.color.home_text));

            viewNotice.setVisibility(View.GONE);
            viewMessage.setVisibility(View.VISIBLE);

            Utils.setDrawable(tvNotice, R.mipmap.notice_down_un, Gravity.END);
        }

    }

    private void initNoticeType() {
        // Four categories in display order (all, likes, comments, replies) with first values "",
        // "1", "2" and "3"; the popup grid has four columns, so they fill one row.
        tags = new ArrayList<>();
        tags.add(new Tag("", "全部"));
        tags.add(new Tag("1", "点赞"));
        tags.add(new Tag("2", "评论"));
        tags.add(new Tag("3", "回复"));

    }

    /**
     * 显示选择通知样式对话框
     */
    private void showChooseNoticeTypeDialog() {
        // A new content view and adapter are made on every call, but the window is built only
        // once, so it keeps the content view from the first call.
        final View contentView = getLayoutInflater().inflate(R.layout.layout_popup_notice_type, null);

        RecyclerView lvTag = (RecyclerView) contentView.findViewById(R.id.lv_tag);
        lvTag.setLayoutManager(new GridLayoutManager(mContext, 4));
        final NoticeTypeAdapter adapter = new NoticeTypeAdapter(lvTag, new ArrayList<Tag>(), R.layout.item_notice_type);
        adapter.replaceAll(tags);
        adapter.setOnItemClickListener(new OnItemClickListener<Tag>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Tag item, int position) {
                // Marks the tapped cell, reloads the notice list with that tag's getHsid() value,
                // for example "2" for comments, and closes the popup; window is already set here
                // because a cell can only be tapped once the window exists.
                adapter.setSelectedTextView(position);
                noticeFragment.refreshList(item.getHsid());
                if (window.isShowing()) {
                    window.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Tag item, int position) {
                return false;
            }
        });

        View layoutOutside = contentView.findViewById(R.id.layout_outside);

        if (window == null) {
            // Full-screen, focusable and touchable outside, with a translucent background, and
            // placed below the notice title by showAsDropDown.
            window = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.update();
            window.showAsDropDown(tvNotice);
        } else {
            window.showAsDropDown(tvNotice);
        }
        // Tapping layout_outside inside the popup's content also closes the popup.
        layoutOutside.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
    }

    /**
     * List order fixes the page indexes, notice 0 and message 1, which onViewClicked and
     * setSelectedItem both rely on.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList();
        noticeFragment = new NoticeFragment();
        messageFragment = new MessageFragment();
        fragments.add(noticeFragment);
        fragments.add(messageFragment);
        return fragments;
    }

    private void initViewPager() {
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes between pages.
                setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setNoScroll(false);
    }
}
