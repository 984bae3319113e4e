/*
 * Supplies tag views through BaseAdapter, inflating item_tag_search for each position and showing
 * the tag's hsname. The backing list is either a new empty list or, with the three-argument
 * constructor, the caller's own list, which getAttributeMembersEntities also returns. The
 * current-item accessors only store and return the selected tag, and isSelectedPosition reports no
 * preselected position.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.bean.Tag;
import com.zensadex.haha.inter.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;
    private LayoutInflater inflater;
    private Tag currentSelectedItem;
    private List<Tag> mAttributeMembersEntities;
    private List<Tag> mDataList;

    private int mType;


    public TagAdapter(Context context, int type) {

        mContext = context;
        this.mType = type;
        inflater = LayoutInflater.from(context);
        // mAttributeMembersEntities stays null here, so getAttributeMembersEntities returns null
        // after this constructor.
        mDataList = new ArrayList<>();


    }

    public TagAdapter(Context context, int type, List<Tag> attributeMembersEntities) {

        mContext = context;
        this.mType = type;
        inflater = LayoutInflater.from(context);
        mAttributeMembersEntities = attributeMembersEntities;
        // mDataList points to the caller's list, so onlyAddAll and clearAndAddAll change that list
        // too.
        mDataList = mAttributeMembersEntities;


    }

    public Tag getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setCurrentSelectedItem(Tag currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    public List<Tag> getAttributeMembersEntities() {
        return mAttributeMembersEntities;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }


    @Override
    public Object getItem(int position) {

        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call instead of reusing convertView.
        convertView = inflater.inflate(R.layout.item_tag_search, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_tag);
        Tag t = mDataList.get(position);
        textView.setText(t.getHsname());

        return convertView;
    }

    /**
     * Appends the tags and redraws. After the three-argument constructor this grows the caller's
     * list.
     */
    public void onlyAddAll(List<Tag> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void onlyAddAll(List<Tag> datas, String label) {
        notifyDataSetChanged();

    }

    public void clearAndAddAll(List<Tag> datas) {
        mDataList.clear();

    }


    /**
     * 是否是预选中的位置
     *
     * @param position 位置
     */
    @Override
    public boolean isSelectedPosition(int position) {

        // Always returns false, so no tag starts out selected.
        return false;
    }

    /**
     * Stores the new type and redraws the list.
     */
    public void changeType(int type) {
        this.mType = type;
        notifyDataSetChanged();
    }


    /**
     * Callback that receives the index of a tapped attribute.
     */
    public interface OnAttrClickListener {
        void onAttrClick(int index);
    }


}
