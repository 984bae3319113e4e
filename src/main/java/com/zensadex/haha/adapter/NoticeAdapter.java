/*
 * Binds notices into a load-more list. Notice rows show the sender's nickname and avatar, a
 * formatted time, the title, and the content with emoji codes turned into smileys by the parser.
 * The footer row gets the inherited footer status.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.tb.emoji.SmileyParser;
import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Notice;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

public class NoticeAdapter extends LoadMoreRecyclerViewAdapter<Notice> {
    private SmileyParser parser;

    public NoticeAdapter(RecyclerView recyclerView, List<Notice> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
        // The parser comes from getInstance and is fetched once per adapter, then reused for every
        // bind.
        parser = SmileyParser.getInstance();
    }

    @Override
    public void convert(ViewHolderHelper helper, Notice notice, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_notice:
                helper.setText(R.id.tv_name, notice.getMnickname())
                        .setHead(R.id.iv_head, notice.getMimg())
                        .setText(R.id.tv_time, DateUtils.getStandardDate(notice.getCreatetime()))
                        .setText(R.id.tv_notice_type, notice.getTitle())
                        .setText(R.id.tv_content, parser.strToSmiley(notice.getContent()));
                // A title containing the first marker string hides the content line; every other
                // title, whether or not it contains the second string, shows it. The content text
                // is still set before it is hidden.
                if (notice.getTitle().contains("赞")){
                    helper.setVisible(R.id.tv_content,false);
                }else if (notice.getTitle().contains("评论")){
                    helper.setVisible(R.id.tv_content,true);
                }else {
                    helper.setVisible(R.id.tv_content,true);
                }
                break;
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
        }
    }
}
