/*
 * Lists the video files in the draft folder, lets the user delete one or all of them after a
 * confirm dialog, and opens a tapped draft on SVReleaseActivity. initData reads the folder once
 * and hands the list to DraftAdapter, which reports item taps and delete taps back to this page.
 * The empty-state text is shown when the folder is empty at start, after the last single delete,
 * and after clearing.
 */
package com.zensadex.haha.activity.shortvideo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.release.SVReleaseActivity;
import com.zensadex.haha.adapter.DraftAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * 功能：草稿箱页面
 */

public class DraftActivity extends BaseActivity implements DraftAdapter.OnDraftOperationListener, OnItemClickListener<File> {

    @BindView(R.id.lv_draft)
    RecyclerView lvDraft;

    /**
     * The same folder SVReleaseActivity saves drafts into; that page also uses this prefix to
     * decide that a released draft file is removed.
     */
    private String draftPath = FileUtils.DRAFT_PATH;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 清空按钮
     */
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * 视频文件列表
     */
    private List<File> fileList;
    /**
     * 适配器
     */
    private DraftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.draft_box), true, null);
        lvDraft.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        File file = new File(draftPath);
        File[] files = file.listFiles();
        // listFiles() returns null when the draft folder does not exist yet
        if (files != null && files.length > 0) {
            // Arrays.asList is copied into an ArrayList because its own list has a fixed size and
            // could not grow or shrink.
            fileList = new ArrayList<>(Arrays.asList(files));
        } else {
            fileList = new ArrayList<>();
        }

        if (!isListHasData(fileList)) {
            tvNoData.setVisibility(View.VISIBLE);
        }

        // Only reverses the order listFiles returned, which itself has no guaranteed order.
        Collections.reverse(fileList);
        // The adapter receives this same list object, and the clear-all task later reads fileList
        // to find the files to delete.
        adapter = new DraftAdapter(lvDraft, fileList, R.layout.item_draft);
        adapter.setOnDraftOperationListener(this);
        adapter.setOnItemClickListener(this);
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
     * 点击删除按钮
     *
     * @param file     草稿箱视频文件
     * @param position 视频对应position
     */
    @Override
    public void onDelete(final File file, final int position) {
        DialogUtils.showAlert(mContext, "温馨提示", "确认要删除" + file.getName() + "吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The row is removed at once, while the file delete is posted to run afterwards on
                // the main thread.
                adapter.removeAt(position);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteFile(file.getPath());
                    }
                });
                // Checked after removeAt, so deleting the last row shows the empty text and any
                // other delete hides it.
                if (adapter.getItemCount() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }).show();
    }

    /**
     * 点击条目
     *
     * @param parent   列表父布局
     * @param view     点击的Item布局
     * @param file     草稿箱视频文件
     * @param position 视频对应的position
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, File file, int position) {
        Bundle bundle = new Bundle();
        // Same "result" key as a fresh pick. SVReleaseActivity deletes this path only once the
        // draft is released.
        bundle.putString("result", file.getPath());
        startActivity(SVReleaseActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, File file, int position) {
        return false;
    }

    /**
     * 清空草稿箱
     */
    @OnClick(R.id.tv_clear)
    public void onViewClicked() {
        DialogUtils.showAlert(mContext, "温馨提示", "确认要清除草稿箱中的所有视频吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // In one posted task every file in fileList is deleted first, then the adapter is
                // emptied and the empty text shown.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (File file : fileList) {
                            FileUtils.deleteFile(file.getPath());
                        }
                        adapter.clear();
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).show();
    }
}
