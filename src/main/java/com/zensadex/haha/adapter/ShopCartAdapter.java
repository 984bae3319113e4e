/*
 * Drives a two-level shopping cart list in which each Store is a group row and each of its Good
 * items is a child row, all read straight from the list passed to setList. Every clickable row
 * view, plus the select-all and calculate buttons the host wires through getAdapterListener, goes
 * to one shared click listener that finds its target from the view id and the tag bound while the
 * view was built. Selection and quantity changes go through ShoppingCartBiz, and setCalculateInfo
 * then pushes fresh totals to the OnShoppingCartChangeListener. Deletion, checkout and cart-wide
 * counts are handed to the OnShopCartOperationListener, and the host calls deleteGood or
 * updateShopCartInfo to keep the list in step.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.inter.OnShoppingCartChangeListener;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.ShoppingCartBiz;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Starts empty so the count methods return zero before setList is called; after that it is the
     * caller's own list, so removals made by deleteGood are visible to the caller too.
     */
    private List<Store> mListGoods = new ArrayList<>();
    private OnShoppingCartChangeListener mChangeListener;
    /**
     * Select-all state last returned by ShoppingCartBiz; it is passed back on the next select-all
     * tap and reported through selectAll().
     */
    private boolean isSelectAll = false;
    private ShopCartAdapter.OnShopCartOperationListener onShopCartOperationListener;

    public ShopCartAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and reports its totals at once; it does not call
     * notifyDataSetChanged, so the host must refresh a list view that is already showing.
     */
    public void setList(List<Store> mListGoods) {
        this.mListGoods = mListGoods;
        setCalculateInfo();
    }

    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener listener) {
        this.mChangeListener = listener;
    }

    /**
     * Lets the host attach the shared listener to its own select-all and calculate buttons, whose
     * ids are handled in onClick but never inflated by this adapter.
     */
    public View.OnClickListener getAdapterListener() {
        return listener;
    }

    @Override
    public int getGroupCount() {
        return mListGoods.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mListGoods.get(groupPosition).getGoods().size();
    }

    @Override
    public Store getGroup(int groupPosition) {
        return mListGoods.get(groupPosition);
    }

    @Override
    public Good getChild(int groupPosition, int childPosition) {
        return mListGoods.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a new
        // row is inflated.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_elv_group_test, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.imageView2);
            holder.tvShopName = (TextView) convertView.findViewById(R.id.tvShopNameGroup);
            holder.ivCheckGroup = (ImageView) convertView.findViewById(R.id.ivCheckGroup);
            holder.viewDivider = convertView.findViewById(R.id.view_divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvShopName.setText(mListGoods.get(groupPosition).getSname());
        // The checkbox image follows the store's own selected flag, which ShoppingCartBiz updates
        // on group or child taps.
        ShoppingCartBiz.checkItem(mListGoods.get(groupPosition).isGroupSelected(), holder.ivCheckGroup);
        // A sid of 0 gets the store_self icon, and in onClick its name opens no store page; any
        // other sid gets store_person.
        if (mListGoods.get(groupPosition).getSid() == 0) {
            holder.ivLogo.setImageResource(R.mipmap.store_self);
        } else {
            holder.ivLogo.setImageResource(R.mipmap.store_person);
        }
        // The tags tell the shared listener what was tapped: the Store object for the name, and
        // the boxed group index for the checkbox, which is parsed back with Integer.parseInt.
        holder.tvShopName.setTag(mListGoods.get(groupPosition));
        holder.ivCheckGroup.setTag(groupPosition);
        holder.ivCheckGroup.setOnClickListener(listener);
        holder.tvShopName.setOnClickListener(listener);
        // Only the first group hides its top divider; the else branch is needed because a recycled
        // row may have hidden it before.
        if (groupPosition == 0) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_elv_child_test, parent, false);
            holder.tvGoodName = (TextView) convertView.findViewById(R.id.tvItemChild);
            holder.ivGood = (ImageView) convertView.findViewById(R.id.ivGoods);
            holder.tvDel = (TextView) convertView.findViewById(R.id.tvDel);
            holder.ivCheckGood = (ImageView) convertView.findViewById(R.id.ivCheckGood);
            holder.rlEditStatus = (RelativeLayout) convertView.findViewById(R.id.rlEditStatus);
            holder.llGoodInfo = (RelativeLayout) convertView.findViewById(R.id.llGoodInfo);
            holder.llGoodLeft = (LinearLayout) convertView.findViewById(R.id.llGoodLeft);
            holder.ivAdd = (ImageView) convertView.findViewById(R.id.ivAdd);
            holder.ivReduce = (ImageView) convertView.findViewById(R.id.ivReduce);
            holder.tvPriceNew = (TextView) convertView.findViewById(R.id.tvPriceNew);
            holder.tvPriceNew2 = (TextView) convertView.findViewById(R.id.tvPriceNew2);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.tvNum2 = (TextView) convertView.findViewById(R.id.tvNum2);
            holder.viewDivider = convertView.findViewById(R.id.view_divider);
            holder.invalid1 = (TextView) convertView.findViewById(R.id.tv_invalid_1);
            holder.invalid2 = (TextView) convertView.findViewById(R.id.tv_invalid_2);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final Good goods = mListGoods.get(groupPosition).getGoods().get(childPosition);
        boolean isChildSelected = mListGoods.get(groupPosition).getGoods().get(childPosition).isChildSelected();
        boolean isEdit = goods.isEditing();
        // price holds getNumber(), the quantity string used below for both the count text and the
        // line total.
        String price = goods.getNumber();
        String name = mListGoods.get(groupPosition).getGoods().get(childPosition).getGname();

        // Reads the first image entry, so each Good is expected to carry at least one image.
        GlideLoader.setImageSquare(mContext, goods.getImgs().get(0).getGiimg(), holder.ivGood);

        // The checkbox and delete tags encode the position as "group,child", for example "2,0" for
        // the first good of the third store, which onClick splits back into two ints.
        holder.ivCheckGood.setTag(groupPosition + "," + childPosition);
        holder.tvGoodName.setText(name);
        // The add, reduce and detail views carry the Good itself, so their handlers act on the
        // object and need no position.
        holder.ivAdd.setTag(goods);
        holder.ivReduce.setTag(goods);
        holder.llGoodInfo.setTag(goods);
        holder.tvDel.setTag(groupPosition + "," + childPosition);
        holder.tvDel.setTag(groupPosition + "," + childPosition);
        ShoppingCartBiz.checkItem(isChildSelected, holder.ivCheckGood);

        // For price type "1" the quantity can be changed: the stepper area shows and the counts
        // show getNumber cut to an int, so "3.0" gives "x3" and "3", next to the unit price as it
        // is.
        if (goods.getGpricetype().equals("1")) {
            holder.llGoodLeft.setVisibility(View.VISIBLE);
            holder.tvNum.setText("x" + (int) Double.parseDouble(price));
            holder.tvNum2.setText((int) Double.parseDouble(price) + "");
            holder.tvPriceNew.setText(Utils.getPrice(goods.getGprice()));
            holder.tvPriceNew2.setText(Utils.getPrice(goods.getGprice()));
        } else {
            // Other price types show a fixed quantity of 1 and fold getNumber into the price:
            // gprice "12.5" with number "2" gives 25.0, which reaches Utils.getPrice as "25.0"; a
            // non-numeric gprice or number throws NumberFormatException here.
            holder.llGoodLeft.setVisibility(View.GONE);
            holder.tvNum.setText("x1");
            holder.tvNum2.setText("1");
            holder.tvPriceNew.setText(Utils.getPrice(Double.parseDouble(goods.getGprice()) * Double.parseDouble(price)+""));
            holder.tvPriceNew2.setText(Utils.getPrice(Double.parseDouble(goods.getGprice()) * Double.parseDouble(price)+""));
        }

        // Edit mode swaps the info block for the edit controls; INVISIBLE rather than GONE keeps
        // the hidden block's space in the layout.
        if (isEdit) {
            holder.llGoodInfo.setVisibility(View.INVISIBLE);
            holder.rlEditStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llGoodInfo.setVisibility(View.VISIBLE);
            holder.rlEditStatus.setVisibility(View.INVISIBLE);
        }
        // The last child of each store hides its divider.
        if (childPosition == mListGoods.get(groupPosition).getGoods().size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
        // A good counts as invalid when getIspay is true or isshelves is anything but "1"; the
        // same test in onClick stops it from being selected.
        if (goods.getIspay() || !goods.getIsshelves().equals("1")) {
            holder.invalid1.setVisibility(View.VISIBLE);
            holder.invalid2.setVisibility(View.VISIBLE);
        } else {
            holder.invalid1.setVisibility(View.GONE);
            holder.invalid2.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, but all of them are the one shared listener and
        // the tags above were refreshed, so a recycled row acts on its current data.
        holder.ivCheckGood.setOnClickListener(listener);
        holder.tvDel.setOnClickListener(listener);
        holder.ivAdd.setOnClickListener(listener);
        holder.ivReduce.setOnClickListener(listener);
        holder.llGoodInfo.setOnClickListener(listener);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves child taps to the listeners on the inner views rather than to the
        // list's own child click.
        return false;
    }

    /**
     * Caches the group row's views found at inflation; one holder is stored as each row's tag.
     */
    private class GroupViewHolder {
        private ImageView ivCheckGroup;
        private ImageView ivLogo;
        private TextView tvShopName;
        private View viewDivider;
    }

    /**
     * Caches the child row's views in the same way as the group holder.
     */
    private class ChildViewHolder {
        private TextView tvGoodName;
        private ImageView ivGood;
        private ImageView ivAdd;
        private ImageView ivReduce;
        private ImageView ivCheckGood;
        private RelativeLayout rlEditStatus;
        private RelativeLayout llGoodInfo;
        private TextView tvDel;
        private View viewDivider;
        private TextView tvPriceNew;
        private TextView tvPriceNew2;
        private TextView tvNum;
        private TextView tvNum2;
        private LinearLayout llGoodLeft;
        private TextView invalid1;
        private TextView invalid2;
    }

    /**
     * One listener serves every row and the host's buttons, switching on the view id; each branch
     * decodes the tag that getGroupView or getChildView set for that id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_select_all:
                    // ShoppingCartBiz gets the current select-all state and the tapped image and
                    // returns the new state; the list is refreshed so every checkbox redraws.
                    isSelectAll = ShoppingCartBiz.selectAll(mListGoods, isSelectAll, (ImageView) v);
                    setCalculateInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.btn_calculate:
                    // The button text picks the action: the text 全部删除 routes to onDeleteGoods and
                    // any other text to onCalculate, in both cases only when ShoppingCartBiz finds
                    // a selected good; otherwise a toast asks the user to pick goods.
                    if (((Button) v).getText().toString().equals("全部删除")) {
                        if (ShoppingCartBiz.hasSelectedGoods(mListGoods)) {
                            if (onShopCartOperationListener != null)
                                onShopCartOperationListener.onDeleteGoods();
                        } else {
                            T.showShort(mContext, "请选择您需要删除的商品");
                        }
                    } else {
                        if (ShoppingCartBiz.hasSelectedGoods(mListGoods)) {
                            if (onShopCartOperationListener != null)
                                onShopCartOperationListener.onCalculate();
                        } else {
                            T.showShort(mContext, "请选择您需要结算的商品");
                        }
                    }

                    break;
                case R.id.ivCheckGood:
                    String tag = String.valueOf(v.getTag());
                    if (tag.contains(",")) {
                        String[] temp = tag.split(",");
                        int groupPos = Integer.parseInt(temp[0]);
                        int childPos = Integer.parseInt(temp[1]);
                        Good good = mListGoods.get(groupPos).getGoods().get(childPos);
                        // Paid or off-shelf goods ignore the tap; otherwise selectOne returns the
                        // new select-all state, which selectAll() reports before the totals are
                        // recomputed.
                        if (!good.getIspay() && good.getIsshelves().equals("1")) {
                            isSelectAll = ShoppingCartBiz.selectOne(mListGoods, groupPos, childPos);
                            selectAll();
                            setCalculateInfo();
                            notifyDataSetChanged();
                        }
                    }
                    break;
                case R.id.ivCheckGroup:
                    // The group tag is the Integer set in getGroupView, turned back into an int
                    // through its string form.
                    int groupPos = Integer.parseInt(String.valueOf(v.getTag()));
                    isSelectAll = ShoppingCartBiz.selectGroup(mListGoods, groupPos);
                    selectAll();
                    setCalculateInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.tvDel:
                    String positionDel = String.valueOf(v.getTag());
                    if (positionDel.contains(",")) {
                        String[] tempDel = positionDel.split(",");
                        int groupPosDel = Integer.parseInt(tempDel[0]);
                        int childPosDel = Integer.parseInt(tempDel[1]);
                        // Only the position and the good's scid are reported; nothing is removed
                        // here, so the host is expected to call deleteGood once the deletion is
                        // done.
                        if (onShopCartOperationListener != null) {
                            onShopCartOperationListener.onDeleteGood(groupPosDel, childPosDel, mListGoods.get(groupPosDel).getGoods().get(childPosDel).getScid());
                        }
                    }
                    break;
                case R.id.ivAdd:
                    // ShoppingCartBiz updates the count shown in tvNum2, found through the tapped
                    // view's parent, so the add and reduce icons must share a parent with tvNum2;
                    // totals are recomputed, but the list is not refreshed.
                    ShoppingCartBiz.addOrReduceGoodsNum(true, (Good) v.getTag(), (TextView) ((View) v.getParent()).findViewById(R.id.tvNum2));
                    setCalculateInfo();
                    break;
                case R.id.ivReduce:
                    ShoppingCartBiz.addOrReduceGoodsNum(false, (Good) v.getTag(), (TextView) ((View) v.getParent()).findViewById(R.id.tvNum2));
                    setCalculateInfo();
                    break;
                case R.id.llGoodInfo:
                    // Opens the good's detail page with its gid under the "id" key.
                    Good good = (Good) v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", good.getGid());
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    break;
                case R.id.tvShopNameGroup:
                    Store store = (Store) v.getTag();
                    // Stores with sid 0 open nothing; others open the store page with mid and with
                    // sid as a string.
                    if (store.getSid() != 0) {
                        //跳店铺详情页
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("mid", store.getMid());
                        bundle1.putString("sid", store.getSid() + "");
                        Intent intent1 = new Intent(mContext, StoreOtherActivity.class);
                        intent1.putExtras(bundle1);
                        mContext.startActivity(intent1);
                    }
                    break;
            }
        }
    };

    /**
     * 全选和反选
     */
    private void selectAll() {

        // Only passes the current isSelectAll value on to the change listener and selects nothing
        // itself; callers set isSelectAll from ShoppingCartBiz first.
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
        }
    }

    /**
     * 计算商品
     */
    public void setCalculateInfo() {
        // ShoppingCartBiz returns the totals as three strings, passed in order to onDataChange; a
        // null result or a missing listener skips the callback.
        String[] result = ShoppingCartBiz.getShoppingCount(mListGoods);
        if (mChangeListener != null && result != null) {
            mChangeListener.onDataChange(result[0], result[1], result[2]);
        }
    }

    /**
     * 更新购物车信息
     */
    public void updateShopCartInfo() {
        // Cart-wide counts from getShopCartCountAll go out as the total and invalid numbers; no
        // code in this adapter calls this, so the host triggers it.
        String[] result = ShoppingCartBiz.getShopCartCountAll(mListGoods);
        if (onShopCartOperationListener != null && result != null) {
            onShopCartOperationListener.onUpdateInfo(result[0], result[1]);
        }
    }

    /**
     * Implemented by the host, which does the actual deleting, checkout and count display; the
     * adapter only raises these events from its click listener and updateShopCartInfo.
     */
    public interface OnShopCartOperationListener {
        /**
         * 删除商品
         */
        void onDeleteGood(int groupPos, int childPos, String scid);

        /**
         * 全部删除
         */
        void onDeleteGoods();

        /**
         * 结算
         */
        void onCalculate();

        /**
         * 更新购物车信息
         *
         * @param totalNum   总计
         * @param invalidNum 失效
         */
        void onUpdateInfo(String totalNum, String invalidNum);
    }

    /**
     * Removes the child and, if its store is left empty, the store too, then refreshes; later
     * positions shift down by one, and totals are not recomputed here.
     */
    public void deleteGood(int groupPos, int childPos) {
        mListGoods.get(groupPos).getGoods().remove(childPos);
        if (mListGoods.get(groupPos).getGoods().size() == 0) {
            mListGoods.remove(groupPos);
        }
        notifyDataSetChanged();
    }

    /**
     * Each store's editing flag is flipped, and each good's flag is flipped on its own, so goods
     * stay in step with their store only if they started in step.
     */
    public String editAllCart() {
        boolean isEdit = false;
        for (int x = 0; x < mListGoods.size(); x++) {
            Store store = mListGoods.get(x);
            if (!store.isEditing()) {
                isEdit = true;
            } else {
                isEdit = false;
            }
            store.setEditing(isEdit);
            for (Good goods : store.getGoods()) {
                goods.setIsEditing(!goods.isEditing());
            }
        }
        notifyDataSetChanged();
        // The result reflects only the last store's new state: the first label when it is now
        // editing, the second otherwise, including when the list is empty.
        return isEdit ? "完成" : "编辑";
    }

    public void setOnShopCartOperationListener(ShopCartAdapter.OnShopCartOperationListener onShopCartOperationListener) {
        this.onShopCartOperationListener = onShopCartOperationListener;
    }
}
