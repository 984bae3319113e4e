/*
 * Hosts two pages of background music lists, each a BGMListFragment created with the NORMAL or
 * COLLECT type, and keeps the two header labels in step with the pager. The same index is shared
 * by fragments, textViews and the pager, so index 0 is the normal list and index 1 the collection.
 * Buttons open the draft box, recording or product screens, or the system picker for a video; a
 * picked clip of at most 31000 ms is handed to SVReleaseActivity. Enter in the search box runs a
 * keyword search on the normal list.
 */
package com.zensadex.haha.activity.shortvideo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.release.SVReleaseActivity;
import com.zensadex.haha.activity.three.ChooseGoodActivity;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.fragment.release.BGMListFragment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 功能：背景音乐列表页面
 */

public class BGMListActivity extends BaseActivity implements OnItemClickListener<File>, View.OnKeyListener {

    private static final String TAG = BGMListActivity.class.getSimpleName();
    /**
     * ViewPager
     */
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    /**
     * 热门音乐
     */
    @BindView(R.id.tv_hot_music)
    TextView tvHotMusic;
    /**
     * 我的收藏
     */
    @BindView(R.id.tv_my_collection)
    TextView tvMyCollection;
    /**
     * 拍摄
     */
    @BindView(R.id.layout_record)
    LinearLayout layoutRecord;
    /**
     * 上传
     */
    @BindView(R.id.layout_upload)
    LinearLayout layoutUpload;
    /**
     * 搜索框
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * 头部banner
     */
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    /**
     * Built once in initView; the refresh and search methods cast entries by index, so the order
     * set in getFragments must stay.
     */
    private List<Fragment> fragments; //Fragment列表
    private List<TextView> textViews; //TextView列表

    /**
     * Reset to empty when the picked clip is too long.
     */
    private String videoLocalPath = ""; //从本地上传视频路径

    /**
     * Type values passed to each fragment when it is created and again to refreshList.
     */
    public static final String NORMAL = "0";
    public static final String COLLECT = "1";
    /**
     * 返回键
     */
    @BindView(R.id.iv_return)
    RelativeLayout ivReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgm_list);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_choose_bgm), false, null);
        fragments = getFragments();
        initTextViewAndViewPager();
        // Key events from the search box go to onKey below.
        etSearch.setOnKeyListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({2131755346, 2131755347, 2131755348, 2131755349, 2131755350, 2131755351, 2131755353, 2131755354})
    public void onViewClicked(View view) {
        // Ids that have no case in this switch do nothing.
        switch (view.getId()) {
            case R.id.iv_return: {
                finish();
            }
            break;
            case R.id.tv_draft: //进入草稿箱
                startActivity(DraftActivity.class);
                break;
            case R.id.layout_record: //拍摄视频
                startActivity(SVRecordActivity.class);
                break;
            case R.id.layout_upload: //上传视频
            {
                // ACTION_PICK with a video type opens a picker; its answer returns to
                // onActivityResult under request code 8850.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(intent, 8850);
            }
            break;

            case R.id.layout_sale:
                startActivity(ChooseGoodActivity.class);
                break;
            case R.id.tv_hot_music: //点击热门音乐
                setTabLayout(0);
                break;
            case R.id.tv_my_collection: //点击我的收藏
                setTabLayout(1);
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

    @Override
    public void onItemClick(ViewGroup parent, View view, File file, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, File file, int position) {
        return false;
    }

    /**
     * 初始化ViewPager和TabLayout
     */
    private void initTextViewAndViewPager() {
        textViews = new ArrayList<>();
        textViews.add(tvHotMusic);
        textViews.add(tvMyCollection);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels in step when the page is swiped; tapping a label also lands
                // here, and setCurrentItem with the page already shown does not move it again.
                setTabLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 keeps both pages created while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setNoScroll(false);
    }

    /**
     * 设置顶部TextView样式
     *
     * @param position
     */
    private void setTabLayout(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            // The selected label is disabled and the other enabled; for position 1 tvMyCollection
            // is disabled and tvHotMusic enabled.
            textViews.get(i).setEnabled(i != position);
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 获取Fragment列表
     *
     * @return
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BGMListFragment.newInstance(NORMAL));
        fragments.add(BGMListFragment.newInstance(COLLECT));

        return fragments;
    }

    /**
     * 获取从文件夹上传的视频路径
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing, since data is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8850: {
                    Uri uri = data.getData();
                    videoLocalPath = FileUtils.getPathFromUri(mContext, uri);
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(videoLocalPath);
                    // The duration comes back as a string of milliseconds and is parsed below.
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);   //播放时长单位为毫秒

                    // 31000 ms is the cut-off: a 30500 ms clip goes on to the release page, while
                    // a 31200 ms clip is refused with the 30 s message.
                    if (Integer.parseInt(duration) > 31000) {
                        T.showShort(mContext, "选择的视频时长不能超过30s，请重新选择");
                        videoLocalPath = "";
                    } else {
                        Bundle bundle1 = new Bundle();
                        // Only the path is passed, with no bgm extra, so the release page hides
                        // its music views; the picked file lies outside the video and draft
                        // folders, so the release page never deletes it.
                        bundle1.putString("result", videoLocalPath);
                        startActivity(SVReleaseActivity.class, bundle1);
                    }
                }
                break;
            }
        }
    }

    /**
     * 刷新收藏音乐列表
     */
    public void refreshCollectionList() {
        ((BGMListFragment) fragments.get(1)).refreshList(COLLECT);
    }

    /**
     * 刷新所有音乐列表
     */
    public void refreshAllList() {
        ((BGMListFragment) fragments.get(0)).refreshList(NORMAL);
    }

    @Override
    public void onBackPressed() {
        // Unlike the release page, back closes this page at once with no dialog.
        super.onBackPressed();
    }

    /**
     * 搜索框监听，根据关键字搜索
     *
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter triggers the search; every path returns false, so the key event still reaches
        // the box's own handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //取消键盘
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // preventing double, using threshold of 800 ms
            long iCurTime = System.currentTimeMillis();
            // One Enter press can arrive as both a down and an up event; an event within 800 ms of
            // the last accepted one returns early, so with events at 1000, 1400 and 1900 ms the
            // first and last are accepted and the middle one is ignored.
            if (0 == mTimeStampFirst || iCurTime - mTimeStampFirst > 800) {
                mTimeStampFirst = iCurTime;
            } else {
                return false;
            }
            // The untrimmed text is checked, so spaces alone count as a keyword; only the normal
            // list at index 0 is searched.
            if (etSearch.getText().toString().isEmpty()) {
                T.showShort(mContext, "请输入关键字");
            } else {
                ((BGMListFragment) fragments.get(0)).searchList(etSearch.getText().toString());
            }
            return false;
        }
        return false;
    }
}
