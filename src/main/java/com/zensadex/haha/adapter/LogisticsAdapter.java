/*
 * Lists logistics companies in a RecyclerView with a letter header before each group. Rows are
 * built in code as a vertical pair: an initial label above the company name. The list is sorted
 * once, in the constructor. Both headers and getScrollPosition derive initials from lccode, so
 * they depend on that sort keeping equal initials together. A tap on a name reports the row's
 * current position and company through onBackContactInteface.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensadex.haha.bean.Logistics;
import com.zensadex.haha.view.ContactComparator;

import java.util.Collections;
import java.util.List;

/**
 * Logistics companies sorted by the initial of lccode; the first company of each initial shows
 * the letter above it. A tap hands the row back through onBackContactInteface.
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.Holder> {

    private final Context mContext;
    private final List<Logistics> list;
    private onBackContactInteface onBackListener;

    public LogisticsAdapter(Context context, List<Logistics> list) {
        mContext = context;
        this.list = list;
        // Collections.sort reorders the caller's list in place, so the caller sees the same order
        // afterwards.
        Collections.sort(list, new ContactComparator());
    }

    public void setOnBackListener(onBackContactInteface onBackListener) {
        this.onBackListener = onBackListener;
    }

    /** Position of the first company whose initial is character, or -1. */
    public int getScrollPosition(String character) {
        for (int i = 0; i < list.size(); i++) {
            if (initial(i).equalsIgnoreCase(character)) {
                return i;
            }
        }
        return -1;
    }

    private String initial(int position) {
        String code = list.get(position).getLccode();
        // Codes that are null or empty count as "#". Otherwise the first character is upper-cased,
        // so "sf" yields "S".
        return code == null || code.isEmpty() ? "#" : code.substring(0, 1).toUpperCase();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12 dp in pixels, e.g. 36 px at density 3. The letter label uses a third of it
        // vertically, 12 px.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView letter = new TextView(mContext);
        letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
        letter.setPadding(pad, pad / 3, pad, pad / 3);
        TextView name = new TextView(mContext);
        name.setTextColor(Color.parseColor("#333333"));
        name.setPadding(pad, pad, pad, pad);
        row.addView(letter);
        row.addView(name);
        return new Holder(row, letter, name);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final Logistics logistics = list.get(position);
        String initial = initial(position);
        holder.letter.setText(initial);
        // The header shows only where the initial changes. For initials S, S, Y it is visible at 0
        // and 2 and gone at 1. Both states are set on every bind because recycled rows keep their
        // old visibility.
        holder.letter.setVisibility(position == 0 || !initial.equals(initial(position - 1)) ? View.VISIBLE : View.GONE);
        holder.name.setText(logistics.getLccompany());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    // getAdapterPosition gives the row's position at click time rather than at
                    // bind time. It is -1 if the row has been removed.
                    onBackListener.onBackLis(holder.getAdapterPosition(), logistics.getLccompany());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView name;

        Holder(View itemView, TextView letter, TextView name) {
            super(itemView);
            this.letter = letter;
            this.name = name;
        }
    }

    /**
     * Callback for a chosen company, given its adapter position and lccompany.
     */
    public interface onBackContactInteface {
        void onBackLis(int position, String name);
    }
}
