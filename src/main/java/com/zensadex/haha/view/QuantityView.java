/*
 * Builds three children in code: a minus label, a number field and a plus label. An input filter
 * rejects any edit that would make the typed number exceed max, and the buttons step by one within
 * 1..max. getNum reads the field, and setNum writes it and moves the cursor to the end.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the number (also typed), "+". The buttons keep it between 1 and the max;
 * typing past the max is refused.
 */
public class QuantityView extends LinearLayout {
    private final EditText etNum;
    /**
     * No cap until setMax is called.
     */
    private int max = Integer.MAX_VALUE;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        TextView tvMinus = button("-", w);
        etNum = new EditText(context);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setGravity(Gravity.CENTER);
        etNum.setMinWidth(w * 3 / 2);
        etNum.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text as it would be after the edit: with "12" shown and 5 typed at the
            // end, "125" is checked.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            try {
                // Returning "" drops the edit and null accepts it. Parsing as long lets values
                // beyond the int range still compare against max. Text that does not parse, such
                // as an empty field, is accepted.
                return Long.parseLong(result) > max ? "" : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }});
        // The field starts at 1; max is still Integer.MAX_VALUE here, so the filter lets it
        // through.
        etNum.setText("1");
        TextView tvAdd = button("+", w);
        addView(tvMinus);
        addView(etNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvAdd);
        tvMinus.setOnClickListener(v -> {
            // Typing can leave 0 or an empty field, and minus does nothing then.
            if (getNum() > 1) setNum(getNum() - 1);
        });
        tvAdd.setOnClickListener(v -> {
            // Stops at max; with the default cap the plus button never stops.
            if (getNum() < max) setNum(getNum() + 1);
        });
    }

    private TextView button(String text, int w) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        // Square button, w pixels on each side.
        tv.setLayoutParams(new LayoutParams(w, w));
        return tv;
    }

    /**
     * The typed or counted number; 0 when the field is empty.
     */
    public int getNum() {
        try {
            // Trimmed first, so surrounding spaces do not break the parse.
            return Integer.parseInt(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setNum(int num) {
        // setText also passes through the filter, so a number above max is refused and the old
        // text stays.
        etNum.setText(String.valueOf(num));
        etNum.setSelection(etNum.getText().length());
    }

    /**
     * Caps the count; a number above it is lowered to it.
     */
    public void setMax(int max) {
        // The filter reads this field, so later typing is checked against the new cap.
        this.max = max;
        // Only the upper bound is enforced here; a current value below 1 is left as it is.
        if (getNum() > max) setNum(max);
    }
}
