/*
 * Fills each row with "LV" plus lrsum on the left and lrintegral on the right, so an lrsum of 3
 * and an lrintegral of 200 show LV3 and 200.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.LevelRule;

import java.util.List;

public class LevelRuleIntroAdapter extends BaseRecyclerViewAdapter<LevelRule.Intro> {

    public LevelRuleIntroAdapter(RecyclerView recyclerView, List<LevelRule.Intro> datas, int layoutId) {
        super(recyclerView, datas, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, LevelRule.Intro intro, final int position) {
        // Concatenating with the empty string turns lrintegral into text, so setText receives its
        // string form.
        helper.setText(R.id.tv_content_left, "LV" + intro.getLrsum())
                .setText(R.id.tv_content_right, "" + intro.getLrintegral())
        ;

    }
}
