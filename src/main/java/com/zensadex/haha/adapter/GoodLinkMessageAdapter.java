/*
 * Provides the chat view for RCDLinkerMessage, a goods link message, to the Rong IM kit, which is
 * tied to that content class by @ProviderTag. newView inflates the layout and caches its views in
 * a ViewHolder tag. bindView reads that tag to show the name, price and image inside a left or
 * right bubble. A tap opens the goods detail screen, and long presses are ignored.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.bean.RCDLinkerMessage;
import com.zensadex.haha.util.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RCDLinkerMessage.class)
public class GoodLinkMessageAdapter extends IContainerItemProvider.MessageProvider<RCDLinkerMessage> {
    /**
     * Caches the four child views found in newView, so bindView avoids repeated lookups.
     */
    class ViewHolder {
        TextView tvGoodName;
        TextView tvGoodPrice;
        LinearLayout layoutGoodMessage;
        ImageView ivGoodImage;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_link_message,null);
        ViewHolder holder = new ViewHolder();
        holder.tvGoodName = (TextView) view.findViewById(R.id.tv_good_name);
        holder.tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        holder.layoutGoodMessage = (LinearLayout)view.findViewById(R.id.layout_good_message);
        holder.ivGoodImage = (ImageView)view.findViewById(R.id.iv_good_image);

        // bindView casts the tag back to ViewHolder, so it needs a view created by this newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCDLinkerMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages use the right bubble. Every other direction uses the left bubble.
        if(message.getMessageDirection() == Message.MessageDirection.SEND){//消息方向，自己发送的
            holder.layoutGoodMessage.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }else{
            holder.layoutGoodMessage.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        holder.tvGoodName.setText(content.getGoodsName());
        holder.tvGoodPrice.setText(content.getGoodsPrice());
        GlideLoader.setImageSquare(v.getContext(),content.getGoodsImage(),holder.ivGoodImage);
    }

    @Override
    public Spannable getContentSummary(RCDLinkerMessage data) {
        // The same fixed text is returned for every goods link, whatever its content.
        return new SpannableString("[商品链接]");
    }

    @Override
    public void onItemClick(View view, int position, RCDLinkerMessage content, UIMessage message) {
        // The goods id is passed to GoodDetailActivity as a String extra under the key "id".
        Intent intent = new Intent(view.getContext(), GoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id" ,content.getGoodsId());
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, RCDLinkerMessage content, UIMessage message) {

    }
}
