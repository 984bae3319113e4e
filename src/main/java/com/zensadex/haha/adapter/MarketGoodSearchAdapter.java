/*
 * Binds goods from search results into a load-more list. The footer row gets the inherited footer
 * status. Item rows get prices, a date, counts, a name led by an inline badge image, collect and
 * play indicators, and three action controls. The action clicks go to a listener of
 * MarketGoodAdapter's OnGoodOperationListener type, so one implementation can serve both adapters.
 */
package com.zensadex.haha.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class MarketGoodSearchAdapter extends LoadMoreRecyclerViewAdapter<Good> {

    public MarketGoodSearchAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final Good good, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_good_three:
                // The old price is set and styled with setLine here, but is hidden further down
                // when it is empty.
                helper.setText(R.id.tv_now_price, Utils.getPrice(good.getGprice()))
                        .setText(R.id.tv_old_price, Utils.getPrice(good.getGoldprice()))
                        .setLine(R.id.tv_old_price)
                        .setText(R.id.tv_time, DateUtils.getStandardDate(good.getCreatetime()))
                        .setText(R.id.tv_collect, "喜欢" + good.getCollectioncount())
                        .setText(R.id.tv_resale, "转售" + good.getGshare());
                helper.setVisible(R.id.layout_sale_out, good.getIspay());

                Bitmap bitmap3 ;
                SpannableStringBuilder ssb3 ;
                // The badge text depends on whether sid equals "0"; the chosen text is rendered
                // into a bitmap that is used as an inline image.
                if (good.getSid().equals("0")){
                   bitmap3= Utils.getBitmapFromTextView(mContext,"99天退换");
                }else {
                    bitmap3= Utils.getBitmapFromTextView(mContext,"3天退换");
                }
                // The two leading spaces give the ImageSpan a character to replace: the span from
                // 0 to 1 covers the first space, and the second space stays as a gap before the
                // name.
                ssb3 = new SpannableStringBuilder("  " + good.getGname());
                ssb3.setSpan( new ImageSpan(mContext,bitmap3), 0, 1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_good_name, ssb3);

                if (good.getGoldprice().isEmpty()) {
                    helper.setVisible(R.id.tv_old_price, false);
                } else {
                    helper.setVisible(R.id.tv_old_price, true);
                }
                if (good.iscollection()) {
                    helper.setDrawableStart(R.id.tv_collect,R.mipmap.collected);
                }else {
                    helper.setDrawableStart(R.id.tv_collect,R.mipmap.collection);
                }
                // Only the first image is shown, and only when the list is non-empty; otherwise
                // the thumbnail view keeps whatever it last displayed.
                if (good.getImgs().size()>0){
                    helper.setImage(R.id.iv_thumb,((Imgs) good.getImgs().get(0)).getGiimg());
                }
                // The play indicator is shown only when the good has a non-empty video url.
                if (good.getGvideo().isEmpty()) {
                    helper.setVisible(R.id.iv_play,false);
                }else {
                    helper.setVisible(R.id.iv_play,true);
                }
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

    /**
     * A public field, so it can also be assigned directly; while it is null, clicks are dropped.
     */
    public MarketGoodAdapter.OnGoodOperationListener onGoodOperationListener;

    public void setOnGoodOperationListener(MarketGoodAdapter.OnGoodOperationListener onGoodOperationListener) {
        this.onGoodOperationListener = onGoodOperationListener;
    }
}
