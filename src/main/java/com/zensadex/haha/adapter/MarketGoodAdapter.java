/*
 * Binds market goods into a multi-type list in which each good's showtype string picks a view
 * type, and that type picks a layout. Types 1 to 3 share the item_good_three layout, and any other
 * showtype gets the footer layout. convert then fills either the footer status or a good row. In a
 * good row the reward area switches between a money commission and an item reward. The service,
 * resale and collect controls forward clicks, with the good and its position, to one optional
 * operation listener.
 */
package com.zensadex.haha.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.MultiItemRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.MultiItemTypeSupport;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class MarketGoodAdapter extends MultiItemRecyclerViewAdapter<Good> {

    /**
     * Item-type codes returned by getItemViewType; ONE to THREE map to the same item layout and
     * LOAD_MORE maps to the footer.
     */
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;

    public MarketGoodAdapter(RecyclerView recyclerView, List<Good> dataList) {
        super(recyclerView, dataList,
                new MultiItemTypeSupport<Good>() {
                    @Override
                    public int getLayoutId(int itemType) {
                        switch (itemType) {
                            case THREE:
                            case TWO:
                            case ONE:
                                return R.layout.item_good_three;
                            default:
                                return R.layout.abs_footer_layout;
                        }
                    }

                    @Override
                    public int getItemViewType(int position, Good good) {
                        // Tests showtype against "1", "2" and "3" in that order; any other value,
                        // the empty string included, yields LOAD_MORE and so the footer layout. A
                        // null showtype throws on equals.
                        return good.getShowtype().equals("1") ? ONE : good.getShowtype().equals("2") ? TWO : good.getShowtype().equals("3") ? THREE : LOAD_MORE;
                    }
                });
    }

    /**
     * Builds the same type-to-layout mapping as the two-argument constructor, so the row layouts
     * come from the item type and not from the layoutId argument.
     */
    public MarketGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId) {
        super(recyclerView, dataList,
                new MultiItemTypeSupport<Good>() {
                    @Override
                    public int getLayoutId(int itemType) {
                        switch (itemType) {
                            case THREE:
                            case TWO:
                            case ONE:
                                return R.layout.item_good_three;
                            default:
                                return R.layout.abs_footer_layout;
                        }
                    }

                    @Override
                    public int getItemViewType(int position, Good good) {
                        return good.getShowtype().equals("1") ? ONE : good.getShowtype().equals("2") ? TWO : good.getShowtype().equals("3") ? THREE : LOAD_MORE;
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final ViewHolderHelper helper, final Good good, final int position) {
        // The layout id here is the one chosen by getLayoutId for this row's item type.
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_good_three:
                helper.setText(R.id.danjia, "单价：")
                        .setText(R.id.tv_now_price, Utils.getPrice(good.getGprice()))
                        .setText(R.id.tv_time, good.getCreatetime_data())
                        .setText(R.id.buy_num, good.getCount())
                        .setText(R.id.tv_resale, "转售" + good.getGshare());
                // The money branch is taken when commissiontype is "0" or the commission item text
                // is empty; otherwise the item text is shown. Both getters must return non-null,
                // because equals is called on them.
                if (good.getCommissiontype().equals("0") || good.getCommission_item().equals("")){
                    helper.setText(R.id.tv_old_price, Utils.getPrice(good.getCommission()));
                    helper.setTextColor(R.id.tv_old_price,R.color.ing_order);
                    helper.setVisible(R.id.money_reward, true);
                    helper.setVisible(R.id.things_reward, false);
                }else {
                    String str = good.getCommission_item();
                    // Text longer than five characters is cut to its first three characters plus
                    // "...", so a seven-character item shows as three characters and the dots;
                    // text of five characters or fewer is shown whole.
                    if(str.length()>5){
                        str = str.substring(0, 3) + "...";
                    }
                    helper.setText(R.id.tv_old_price,str);
                    helper.setTextColor(R.id.tv_old_price,R.color.lingshi_color);
                    helper.setVisible(R.id.money_reward, false);
                    helper.setVisible(R.id.things_reward, true);
                }
                helper.setText(R.id.tv_good_name, "       " + good.getGname());
                // The sale-out overlay's visibility follows the good's ispay flag directly.
                helper.setVisible(R.id.layout_sale_out, good.getIspay());
               if (good.getGoldprice().isEmpty()) {
                    helper.setVisible(R.id.tv_old_price, true);
                } else {
                    helper.setVisible(R.id.tv_old_price, true);
                }
                // The collect icon reflects the collection flag at bind time, so after onCollect
                // the row must be rebound for the icon to change.
                if (good.iscollection()) {
                    helper.setDrawableStart(R.id.tv_collect, R.mipmap.new_collected);
                } else {
                    helper.setDrawableStart(R.id.tv_collect, R.mipmap.new_collect);
                }
                helper.setImage(R.id.pimg, good.getPimg());
                // The thumbnail is set only for a non-empty image url; otherwise this call leaves
                // the thumbnail view untouched.
                if (!good.getGimg().isEmpty()) {
                    helper.setImage(R.id.iv_thumb, good.getGimg());
                }
                if (good.getGvideo().isEmpty()) {
                    helper.setVisible(R.id.iv_play, false);
                } else {
                    helper.setVisible(R.id.iv_play, false);
                }
                // Each click listener captures this bind's good and position, and the listener
                // null check runs at click time, so a listener registered later still reaches rows
                // that are already bound.
                helper.setOnClickListener(R.id.tv_service, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onService(good, position);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_resale, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onResale(good, position);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onCollect(good, position);
                        }
                    }
                });
                break;
        }
    }


    public interface OnGoodOperationListener {
        void onService(Good good, int position);

        void onResale(Good good, int position);

        void onCollect(Good good, int position);
    }

    /**
     * Optional receiver for the three row actions; while it is null, clicks are ignored.
     */
    private OnGoodOperationListener onGoodOperationListener = null;

    public void setOnGoodOperationListener(OnGoodOperationListener onGoodOperationListener) {
        this.onGoodOperationListener = onGoodOperationListener;
    }
}
