/*
 * Lists background music tracks with cover, title, singer, duration and a collect icon, plus a use
 * button shown only on the chosen track. The type string fixed at construction picks the mode: "0"
 * shows each track's own collected state, and any other value shows every track as collected.
 * Clicks go to one optional OnBGMUseListener. setBGMChoose marks a single track as chosen and
 * redraws the list.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.BGM;
import com.zensadex.haha.util.StringUtils;

import java.util.List;

public class BGMListAdapter extends BaseRecyclerViewAdapter<BGM> {

    /**
     * Mode flag compared with "0"; it must not be null, since equals is called on it.
     */
    private String type;

    public BGMListAdapter(RecyclerView recyclerView, List<BGM> dataList, int layoutId, String type) {
        super(recyclerView, dataList, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper helper, final BGM bgm, final int position) {
        helper.setGoodsThumb(R.id.iv_music_cover, bgm.getVbimg());
        // getVblongtime must be a numeric string of seconds, or parseInt throws
        // NumberFormatException before the minute:second text is built.
        helper.setText(R.id.tv_music_name, bgm.getVbtitle())
                .setText(R.id.tv_music_singer, bgm.getVbuser())
                .setText(R.id.tv_music_time, StringUtils.getMinSecFromSeconds(Integer.parseInt(bgm.getVblongtime())));

        if (type.equals("0")) {
            if (bgm.getIscollection()) {
                helper.setImageResource(R.id.iv_collect, R.mipmap.collected);
            } else {
                helper.setImageResource(R.id.iv_collect, R.mipmap.collection);
            }
        } else {
            helper.setImageResource(R.id.iv_collect, R.mipmap.collected);
        }

        //收藏背景音频
        helper.setOnClickListener(R.id.iv_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode "0" the listener gets the track's current collected state; in any other
                // mode it always gets true, which matches the collected icon shown there.
                if (type.equals("0")) {
                    if (onBGMUseListener != null) {
                        onBGMUseListener.onCollect(bgm.getIscollection(), bgm, position);
                    }
                } else {
                    if (onBGMUseListener != null) {
                        onBGMUseListener.onCollect(true, bgm, position);
                    }
                }

            }
        });

        //使用
        helper.setVisible(R.id.btn_use, bgm.isChoose());
        helper.setOnClickListener(R.id.btn_use, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBGMUseListener != null) {
                    onBGMUseListener.onBGMUse(bgm, position);
                }
            }
        });
    }

    /**
     * Sets choose to true only on the item at position and false on all others, so position 1 in a
     * list of three gives false, true, false. A position outside the list clears every item. A
     * full refresh follows so that each row's btn_use visibility updates.
     */
    public void setBGMChoose(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setChoose(position == i);
        }
        notifyDataSetChanged();
    }

    private OnBGMUseListener onBGMUseListener;

    public void setOnBGMUseListener(OnBGMUseListener onBGMUseListener) {
        this.onBGMUseListener = onBGMUseListener;
    }

    public interface OnBGMUseListener {
        void onBGMUse(BGM bgm, int position);

        void onCollect(boolean collect, BGM bgm, int position);
    }
}
