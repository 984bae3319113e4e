/*
 * Fills each row with an AddMark's task on the left and its point gain on the right. The gain text
 * is built as "+" + point + "分" and passed through StringUtils.setMarkTextColor, so a point of 5
 * gives "+5分".
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.LevelRule;
import com.zensadex.haha.util.StringUtils;

import java.util.List;

public class LevelRuleAddMarkAdapter extends BaseRecyclerViewAdapter<LevelRule.AddMark> {

    public LevelRuleAddMarkAdapter(RecyclerView recyclerView, List<LevelRule.AddMark> datas, int layoutId) {
        super(recyclerView, datas, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, LevelRule.AddMark addMark, final int position) {
        // Both setters chain on the helper, so the two columns are filled in one statement.
        helper.setText(R.id.tv_content_left, addMark.getTask())
                .setText(R.id.tv_content_right, StringUtils.setMarkTextColor("+" + addMark.getPoint() + "分"))
        ;


    }
}
