/*
 * Binds system messages in a plain recycler list. Each row shows the title, the content with emoji
 * codes turned into smileys by the shared SmileyParser, and the creation time formatted by
 * DateUtils. The title colour depends on istatus. setMessageList replaces the whole list and
 * redraws it.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.tb.emoji.SmileyParser;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.SystemMsg;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

public class SystemMsgAdapter extends BaseRecyclerViewAdapter<SystemMsg> {
    private SmileyParser parser = SmileyParser.getInstance();

    public SystemMsgAdapter(RecyclerView recyclerView, List<SystemMsg> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);

    }


    @Override
    public void convert(ViewHolderHelper helper, SystemMsg systemMsg, int posi) {
        helper.setText(R.id.tv_message_title, systemMsg.getItitle()).
                setText(R.id.tv_message_content, parser.strToSmiley(systemMsg.getIcontent())).setText(R.id.tv_message_time,
                DateUtils.getStandardDate(systemMsg.getCreatetime()));
        // istatus 0 gives the title the home_text colour. Any other value dims it to hint_text,
        // the colour the content uses in both cases.
        if (systemMsg.getIstatus() == 0) {
            helper.setTextColor(R.id.tv_message_title, R.color.home_text);
            helper.setTextColor(R.id.tv_message_content, R.color.hint_text);

        } else {
            helper.setTextColor(R.id.tv_message_title, R.color.hint_text);
            helper.setTextColor(R.id.tv_message_content, R.color.hint_text);
        }

    }

    /**
     * Stores the reference to the given list instead of copying it, so later changes to msgs
     * appear after the next notify.
     */
    public void setMessageList(List<SystemMsg> msgs) {
        this.mDataList = msgs;
        notifyDataSetChanged();
    }

}
