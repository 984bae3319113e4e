/*
 * Builds one review row per ordered Good, with comment text, a star rating and a three-column
 * picture grid. User input is written back into the Good objects in mDataList, where the hosting
 * OrderAppraiseActivity can read it. Each bind creates a fresh ImageSelectorAdapter for the row's
 * grid and stores it in adapters at the row's position. mPosition records which row's grid was
 * last tapped, and refreshAdapter combines the two to redraw that grid after its pictures change.
 * The recycler's context must be an OrderAppraiseActivity, or the constructor's cast throws
 * ClassCastException.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderAppraiseActivity;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

//==========
//评价订单适配器
//==========


public class AppraiseAdapter extends BaseRecyclerViewAdapter<Good> {

    /**
     * Callback for choosing pictures; it is set through setAdapterInterface but never invoked
     * inside this class.
     */
    private AdapterInterface adapterInterface;
    private OrderAppraiseActivity context;
    private Good entity;

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    private String sizes = "";
    /**
     * Row position of the last grid tap, written in onAddPicClick and read by refreshAdapter; it
     * starts at 0.
     */
    private int mPosition;//下标
    private List<String> images = new ArrayList<>();
    /**
     * Picture-grid adapters indexed by row position, padded with nulls for rows not yet bound.
     */
    private List<ImageSelectorAdapter> adapters;


    public AppraiseAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
        context = (OrderAppraiseActivity) recyclerView.getContext();
        adapters = new ArrayList<>();
    }

    @Override
    public void convert(ViewHolderHelper helper, final Good entity, final int position) {
        L.e("****123", images + "");
        this.entity = entity;
        final MyRecyclerView lvPicture = (MyRecyclerView) helper.getConvertView().findViewById(R.id.lv_picture);
        final EditText etContact = (EditText) helper.getConvertView().findViewById(R.id.et_contact);

        // EditTexts are recycled between rows, so the previous bind's watcher is kept in the
        // view's tag and removed first. Otherwise the setText below would fire it and copy this
        // row's text into the earlier row's Good.
        Object oldWatcher = etContact.getTag(R.id.et_contact);
        if (oldWatcher instanceof TextWatcher) {
            etContact.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is restored from the Good before the new watcher is attached, so this setText
        // does not write anything back.
        etContact.setText(entity.getEtText());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Copies the whole field into the Good on every keystroke, so the Good holds the
            // current text without waiting for focus loss.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //逐字输入时会调用此方法
                entity.setEtText(etContact.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etContact.addTextChangedListener(watcher);
        etContact.setTag(R.id.et_contact, watcher);

        // getImg() must hold at least one entry, because index 0 supplies the product picture.
        helper.setText(R.id.tv_good_name, entity.getGname())
                .setText(R.id.tv_good_price, setPrice(entity.getGpricetype(), entity))
                .setText(R.id.tv_good_quantity, setQuantity(entity.getGpricetype(), entity))
                .setImage(R.id.iv_good_pic, entity.getImg().get(0).getGiimg());

        RatingBar bar = (RatingBar) helper.getConvertView().findViewById(R.id.rating_bar);
        bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                L.e("******", (int) ratingCount + "***");
                // The rating is truncated to an int, so 3.5 stars is stored as 3.
                mDataList.get(position).setBar((int) ratingCount);
            }
        });

        FullyGridLayoutManager imageManager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        lvPicture.setLayoutManager(imageManager);
        ImageSelectorAdapter selectorAdapter = new ImageSelectorAdapter(context, new ImageSelectorAdapter.OnAddPicClickListener() {

            @Override
            public void onAddPicClick(int type, int itemPosition) {
                // Records which row's grid was tapped so that refreshAdapter can find it later.
                mPosition = position;
                // Only type 1, delete, is handled; any other type just records mPosition.
                switch (type) {
                    case 1:
                        //删除
                        images = entity.getImages();
                        L.e("****123删除图片", String.valueOf(images));

                        // Removes entry itemPosition from the list returned by the Good's
                        // getImages.
                        images.remove(itemPosition);
                        imgeSize(images, position);
                        // Finds the selector adapter by item position; each bind stores it at
                        // that position.
                        adapters.get(position).notifyItemRemoved(itemPosition);
                        break;
                }
            }
        }, 3);
        lvPicture.setAdapter(selectorAdapter);
        // One selector adapter is kept per item position; a rebind replaces that position's entry.
        while (adapters.size() <= position) {
            adapters.add(null);
        }
        adapters.set(position, selectorAdapter);
    }

    public void imgeSize(List<String> strings, int pos) {
        // Stores strings as the image list of the Good at pos in mDataList.
        mDataList.get(pos).setImages(strings);
        L.e("****123entity.getImages", entity.getImages() + "");
    }

    public List<ImageSelectorAdapter> getAdapters() {
        return adapters;
    }

    /**
     * Refreshes the picture grid of the item whose grid was last tapped.
     */
    public void refreshAdapter() {
        // The row at mPosition must have been bound, so its entry is a real adapter and not
        // padding.
        adapters.get(mPosition).notifyDataSetChanged();
    }


    /**
     * Price type "1" shows getGprice; any other type shows getGoldprice, and both are formatted by
     * Utils.getPrice.
     */
    public String setPrice(String gpricetype, Good good) {
        //gpricetype为1是金额
        if (gpricetype.equals("1")) {
            //金额
            return Utils.getPrice(good.getGprice());
        } else {
            return Utils.getPrice(good.getGoldprice());
        }
    }

    /**
     * With price type "1" the quantity is "x" plus gshare, so gshare 2 gives "x2"; every other
     * type shows "x1".
     */
    public String setQuantity(String gpricetype, Good good) {
        //gpricetype为1是金额
        if (gpricetype.equals("1")) {
            //金额
            return "x" + good.getGshare();
        } else {
            return "x1";
        }
    }

    public interface AdapterInterface {
        void chooseImage(int position, List<String> s, ImageSelectorAdapter adapter);
    }
}
