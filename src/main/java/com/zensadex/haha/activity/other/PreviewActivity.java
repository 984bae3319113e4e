/*
 * Shows a swipeable gallery of images starting at a chosen one, with a "page N of M" counter.
 * initView reads the "preview_urls" list and the "preview_position" index from the extras and
 * builds the pager, whose adapter creates one PreviewFragment per image URL. initData and the page
 * listener both write the one-based counter text. initData reads pictures, so initView must run
 * first.
 */
package com.zensadex.haha.activity.other;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.fragment.other.PreviewFragment;
import com.zensadex.haha.util.ScreenUtils;

import java.util.List;

import org.json.JSONException;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * Top bar holding the counter; padded below the status bar on API 21 and later.
     */
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    private List<ImgUrl> pictures;
    private int mPosition;
    private PreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 21) { // 5.0 以上 隐藏状态栏(高度为浸透到状态栏)
            layoutTop.setPadding(0, ScreenUtils.getStatusBar(), 0, 0);
        }
        getCustomTitle().setCustomTitle("", true, null)
                .setBackgroundColor(R.color.transparent); // 设置标题栏透明
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            @SuppressWarnings("unchecked")
            List<ImgUrl> picturs = (List<ImgUrl>) bundle.getSerializable("preview_urls");
            pictures = picturs;
            // getInt returns 0 when the key is missing, so the first image is shown.
            mPosition = bundle.getInt("preview_position");
        }
        initViewPager();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // mPosition is zero-based: opening at index 2 of 5 images shows "第3张，共5张".
        int page = mPosition + 1;
        tvPosition.setText("第" + page + "张，共" + pictures.size() + "张");
    }

    private void initViewPager() {
        adapter = new PreviewAdapter(getSupportFragmentManager(), pictures);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page index to the one-based number shown in the counter.
                position++;
                tvPosition.setText("第" + position + "张，共" + pictures.size() + "张");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, so getItem
     * runs only for a page whose fragment does not exist yet.
     */
    private class PreviewAdapter extends FragmentPagerAdapter {

        private List<ImgUrl> mDataList;

        PreviewAdapter(FragmentManager fragmentManager, List<ImgUrl> pictureList) {
            super(fragmentManager);
            mDataList = pictureList;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets only the image URL string of its ImgUrl.
            return PreviewFragment.newInstance(mDataList.get(position).getImgurl());
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

    }

}
