/*
 * WheelViewAdapter over a fixed array: each item is shown as centred single-line text, converted
 * with String.valueOf. It recycles any TextView that WheelView passes back. Observers can
 * register, but the array cannot change after construction.
 */
package com.zensadex.haha.area.view.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensadex.haha.area.view.inter.WheelViewAdapter;

/** Wheel rows showing the items of an array as text. */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // The array's length is the item count, and WheelView clamps every index it asks for to
        // this range.
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView tv = (TextView) getEmptyItem(convertView, parent);
        // String.valueOf turns a null element into the text "null" rather than failing.
        tv.setText(String.valueOf(items[index]));
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // A reused TextView keeps its styling and only has its text cleared. Only views of another
        // type, or none, cause a new styled TextView to be built.
        if (convertView instanceof TextView) {
            ((TextView) convertView).setText("");
            return convertView;
        }
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // setTextSize without a unit is in scaled pixels, so the rows follow the user's font size.
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setSingleLine();
        return tv;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are held in a DataSetObservable, which rejects null and registering the same
        // observer twice.
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
