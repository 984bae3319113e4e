/*
 * Lists draft video files. Each row shows the file name, a relative time built from the
 * last-modified time, and a thumbnail loaded from a content URI for the file. Before binding, each
 * file's metadata is printed to standard output. A delete tap is forwarded to the optional
 * OnDraftOperationListener with the file and its bound position.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.FileUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class DraftAdapter extends BaseRecyclerViewAdapter<File> {
    public DraftAdapter(RecyclerView view, List<File> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    private OnDraftOperationListener onDraftOperationListener;

    /**
     * File properties such as existence, paths, size, permissions and type are written with
     * System.out on every bind, not only the first.
     */
    @Override
    public void convert(ViewHolderHelper helper, final File file, final int position) {
        System.out.println("文件名称：" + file.getName());
        System.out.println("文件是否存在：" + file.exists());
        System.out.println("文件的相对路径：" + file.getPath());
        System.out.println("文件的绝对路径：" + file.getAbsolutePath());
        System.out.println("文件可以读取：" + file.canRead());
        System.out.println("文件可以写入：" + file.canWrite());
        System.out.println("文件上级路径：" + file.getParent());
        System.out.println("文件大小：" + file.length() + "B");
        System.out.println("文件最后修改时间：" + new Date(file.lastModified()));
        System.out.println("是否是文件类型：" + file.isFile());
        System.out.println("是否是文件夹类型：" + file.isDirectory());
        // lastModified is in milliseconds. Dividing by 1000 gives seconds, matching the string of
        // seconds passed elsewhere: 1500000000000 ms becomes "1500000000".
        helper.setText(R.id.tv_video_name, file.getName())
                .setText(R.id.tv_video_time, DateUtils.getStandardDate(file.lastModified() / 1000 + ""));
        ImageView view=(ImageView)helper.getConvertView().findViewById(R.id.iv_video_cover);
        // The thumbnail source is the string form of the URI from FileUtils.getUriForFile, not the
        // raw file path.
        helper.setGoodsThumb(R.id.iv_video_cover, FileUtils.getUriForFile(mContext, file).toString());
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDraftOperationListener != null) {
                    onDraftOperationListener.onDelete(file, position);
                }
            }
        });
    }

    public void setOnDraftOperationListener(OnDraftOperationListener onDraftOperationListener) {
        this.onDraftOperationListener = onDraftOperationListener;
    }

    /**
     * Delete callback. position is the index from the bind, so it may be stale if the list changed
     * afterwards.
     */
    public interface OnDraftOperationListener {
        void onDelete(File file, int position);
    }
}
