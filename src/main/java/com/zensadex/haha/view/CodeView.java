/*
 * Shows a 4-digit code in four bordered boxes while a transparent EditText stacked over them takes
 * the focus and keyboard input. afterTextChanged mirrors each text change into the boxes and
 * compares the new length with lastLength to tell typing from deleting. The listener is optional
 * and is told only of a full code or a shrink.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a 4-digit code: four boxes show the digits typed into a transparent field laid over
 * them. The listener hears when the fourth digit is typed and when a digit is deleted.
 */
public class CodeView extends FrameLayout implements TextWatcher {
    private static final int LENGTH = 4;
    private final EditText etCode;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * The text length seen on the previous change; it starts at 0.
     */
    private int lastLength;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            // The border width is 1dp cut to whole pixels, so at density 1.5 it is 1 pixel.
            border.setStroke((int) d, Color.GRAY);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row equally among the boxes, each 48dp high with
            // 8dp on either side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * d), 1);
            lp.setMargins((int) (8 * d), 0, (int) (8 * d), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etCode = new EditText(context);
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter keeps the text to at most 4 characters, matching the number of boxes.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text, a transparent background and a hidden cursor leave only the boxes
        // visible. The field still receives taps and keys because it is added after the row and so
        // lies on top.
        etCode.setTextColor(Color.TRANSPARENT);
        etCode.setBackgroundColor(Color.TRANSPARENT);
        etCode.setCursorVisible(false);
        etCode.addTextChangedListener(this);
        addView(etCode, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * d)));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getTextContent() {
        return etCode.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
        }
        // lastLength is updated even when no listener is set, so deletion detection stays correct
        // once one is added. For example, "123" then backspace gives length 2 < 3 and calls
        // deleteContent; typing a fourth digit calls inputComplete.
        boolean deleted = s.length() < lastLength;
        lastLength = s.length();
        if (inputCompleteListener == null) return;
        if (s.length() == LENGTH) {
            inputCompleteListener.inputComplete();
        } else if (deleted) {
            inputCompleteListener.deleteContent();
        }
    }
}
