// Stand-in for tb emoji's FaceFragment: a comment bar (picture button, input, emoji button, send)
// over an emoji panel; picking an emoji puts its code in the input, and the host activity, an
// OnKeyboardOperationListener, gets the picture and send taps.
package com.tb.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class FaceFragment extends Fragment {
    private OnKeyboardOperationListener listener;
    private String inputType = "0";
    private View contentView;
    private EditText etComment;
    private View layoutEmoji;

    public interface OnKeyboardOperationListener {
        void onPicture();

        void onSendComment(String content);
    }

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    /** "0": the bar offers a picture button; "1": text and emoji only. */
    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /** The page content above the bar; touching it closes the emoji panel and the keyboard. */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public EditText getEtComment() {
        return etComment;
    }

    public View getLayoutEmoji() {
        return layoutEmoji;
    }

    public void hideEmojiLayout() {
        if (layoutEmoji != null) layoutEmoji.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnKeyboardOperationListener) listener = (OnKeyboardOperationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView picture = button(c, "图片");
        picture.setVisibility("0".equals(inputType) ? View.VISIBLE : View.GONE);
        picture.setOnClickListener(v -> {
            if (listener != null) listener.onPicture();
        });
        etComment = new EditText(c);
        etComment.setHint("说点什么...");
        etComment.setOnClickListener(v -> layoutEmoji.setVisibility(View.GONE));
        TextView face = button(c, "表情");
        face.setOnClickListener(v -> {
            boolean show = layoutEmoji.getVisibility() != View.VISIBLE;
            if (show) hideKeyboard();
            layoutEmoji.setVisibility(show ? View.VISIBLE : View.GONE);
        });
        TextView send = button(c, "发送");
        send.setOnClickListener(v -> {
            if (listener != null) listener.onSendComment(etComment.getText().toString().trim());
        });
        bar.addView(picture);
        bar.addView(etComment, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(face);
        bar.addView(send);
        GridLayout grid = new GridLayout(c);
        grid.setColumnCount(7);
        for (final Map.Entry<String, String> e : SmileyParser.SMILEYS.entrySet()) {
            TextView item = button(c, e.getValue());
            item.setOnClickListener(v -> etComment.getText().insert(Math.max(0, etComment.getSelectionStart()), e.getKey()));
            grid.addView(item);
        }
        grid.setVisibility(View.GONE);
        layoutEmoji = grid;
        root.addView(bar);
        root.addView(grid);
        if (contentView != null) contentView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) hideEmojiLayout();
            return false;
        });
        return root;
    }

    private TextView button(Context c, String text) {
        TextView tv = new TextView(c);
        int pad = (int) (10 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        return tv;
    }

    private void hideKeyboard() {
        if (etComment == null) return;
        InputMethodManager imm = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
    }
}
