/*
 * Each row shows a name and unit labels for a low box and a high box, and the two input boxes
 * accept only what InputMoneyFilter allows. Every box is stored in a map under the row's name
 * followed by that box's hint. The getters and the two clear methods look up boxes by fixed keys.
 * They work only after rows whose name and hint make those keys have been bound. If a key was
 * never stored, the map returns null and calling a method on it throws.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.EditText;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.PopupChoose;
import com.zensadex.haha.util.InputMoneyFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupChooseAdapter extends BaseRecyclerViewAdapter<PopupChoose> {

    /**
     * The key is the row name plus the box hint. Binding again under the same key overwrites the
     * stored box, so the map holds the box most recently bound for each key.
     */
    private Map<String, EditText> map = new HashMap<>();

    public PopupChooseAdapter(RecyclerView recyclerView, List<PopupChoose> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, PopupChoose popupChoose, int position) {
        holder.setText(R.id.tv_name, popupChoose.getName())
                .setText(R.id.tv_unit_low, popupChoose.getUnit())
                .setText(R.id.tv_unit_highest, popupChoose.getUnit());
        EditText etLow = holder.getConvertView().findViewById(R.id.et_lowest);
        EditText etHigh = holder.getConvertView().findViewById(R.id.et_highest);
        // setFilters replaces the box's whole filter array, so a recycled box ends up with exactly
        // one InputMoneyFilter.
        etLow.setFilters(new InputFilter[]{new InputMoneyFilter()});
        etHigh.setFilters(new InputFilter[]{new InputMoneyFilter()});
        // getHint returns a CharSequence. Concatenating it with the name turns it into a String,
        // which gives keys like the literals used below.
        map.put(popupChoose.getName() + etLow.getHint(), etLow);
        map.put(popupChoose.getName() + etHigh.getHint(), etHigh);
    }

    public String getPriceLow() {
        // This returns whatever is in the box right now, which may be empty. Each getter below
        // reads one fixed key in the same way.
        return map.get("价格最低").getText().toString();
    }

    public String getPriceHigh() {
        return map.get("价格最高").getText().toString();
    }

    public String getWeightLow() {
        return map.get("克数最低").getText().toString();
    }

    public String getWeightHigh() {
        return map.get("克数最高").getText().toString();
    }

    public String getSizeLow() {
        return map.get("尺寸最低").getText().toString();
    }

    public String getSizeHigh() {
        return map.get("尺寸最高").getText().toString();
    }

    public void clearTextHaha() {
        // All six boxes are cleared. Every key must be present, or this throws part way through.
        map.get("价格最低").setText("");
        map.get("价格最高").setText("");
        map.get("克数最低").setText("");
        map.get("克数最高").setText("");
        map.get("尺寸最低").setText("");
        map.get("尺寸最高").setText("");
    }

    public void clearTextGuang() {
        // Only the two price boxes are cleared. The other four keys are never read here, so this
        // works even when those rows were never bound.
        map.get("价格最低").setText("");
        map.get("价格最高").setText("");
    }
}
