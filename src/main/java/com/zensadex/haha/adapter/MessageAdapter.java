/*
 * Binds chat conversations from the Rong IM library into rows showing a portrait, a title, the
 * last-received time, a preview of the latest message and an unread badge. setMessageList swaps in
 * a new list and refreshes every row.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.RCDLinkerMessage;
import com.zensadex.haha.util.DateUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class MessageAdapter extends BaseRecyclerViewAdapter<Conversation> {

    public MessageAdapter(RecyclerView recyclerView, List<Conversation> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    public void setMessageList(List<Conversation> list) {
        // The list reference is assigned, not copied, so later changes the caller makes to it
        // appear on the next bind.
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper helper, final Conversation conversation, int position) {
        helper.setHead(R.id.iv_message_picture, conversation.getPortraitUrl());
        // An empty title falls back to a fixed placeholder text.
        if (conversation.getConversationTitle().isEmpty()) {
            helper.setText(R.id.tv_message_title, "未设置");
        } else {
            helper.setText(R.id.tv_message_title, conversation.getConversationTitle());
        }
        // received time is in milliseconds; drop the last three digits to get seconds
        String time = ""+conversation.getReceivedTime();
        // For example, 1500000000123 becomes "1500000000"; a time with fewer than three digits
        // makes substring throw.
        helper.setText(R.id.tv_message_time, DateUtils.getStandardDate(time.substring(0,time.length()-3)));
        MessageContent content = conversation.getLatestMessage();
        // Text messages show their own content, and the other listed kinds show a bracketed label;
        // an unlisted kind, or null, leaves the preview text set by whatever the view last showed.
        if (content instanceof TextMessage) {
            helper.setText(R.id.tv_message_content, ((TextMessage) content).getContent());
        } else if (content instanceof VoiceMessage) {
            helper.setText(R.id.tv_message_content, "[语音]");
        } else if (content instanceof ImageMessage) {
            helper.setText(R.id.tv_message_content, "[图片]");
        } else if (content instanceof FileMessage) {
            helper.setText(R.id.tv_message_content, "[文件]");
        } else if (content instanceof LocationMessage) {
            helper.setText(R.id.tv_message_content, "[位置]");
        } else if (content instanceof RCDLinkerMessage) {
            helper.setText(R.id.tv_message_content, "[商品链接]");
        }
        int count = conversation.getUnreadMessageCount();
        // An unread count above zero shows the badge and tints the preview in the theme colour;
        // zero hides the badge and uses the hint colour.
        if (count>0){
            helper.setText(R.id.tv_badge_num,count+"").setVisible(R.id.tv_badge_num,true);
            helper.setTextColor(R.id.tv_message_content,R.color.theme_color);
        }else {
            helper.setText(R.id.tv_badge_num,count+"").setVisible(R.id.tv_badge_num,false);
            helper.setTextColor(R.id.tv_message_content,R.color.hint_text);
        }

    }

}
