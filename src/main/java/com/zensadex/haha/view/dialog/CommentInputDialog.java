/*
 * Bottom input bar for writing a comment or a reply, opened with the soft keyboard showing.
 * setTypeAndHintText chooses which listener method receives the text and sets the hint. The send
 * button and the ENTER key both trim the text and refuse an empty one with a toast. Otherwise they
 * pass it to onTextComment or onTextReply, clear the field and dismiss. ENTER handling keeps a
 * timestamp so that repeated key callbacks submit at most once per 800 ms.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.T;

public class CommentInputDialog extends Dialog implements View.OnKeyListener, View.OnFocusChangeListener {

    private static final String TAG = CommentInputDialog.class.getSimpleName();
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.edit_comment)
    EditText etComment;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Values for type. type starts at 0, so without a call to setTypeAndHintText the text goes to
     * onTextComment.
     */
    public static final int COMMENT_SHORT = 0;

    public static final int REPLY_SHORT = 1;

    private BaseActivity activity;
    private Context mContext;
    private OnCommentReleaseListener onCommentReleaseListener;

    private int type;

    /**
     * onKey 两次返回bug
     */
    private long mTimeStampFirst = 0;

    /**
     * The context must be a BaseActivity, since it is cast to one here. Inflating and binding also
     * happen here, so etComment exists when setTypeAndHintText is called before show.
     */
    public CommentInputDialog(Context context, OnCommentReleaseListener onCommentReleaseListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        activity = (BaseActivity) mContext;
        this.onCommentReleaseListener = onCommentReleaseListener;
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this);
    }

    public void setTypeAndHintText(int type,String text){
        this.type=type;
        // text must be non-null. An empty string falls back to the default hint, which invites the
        // user to share their view.
        if(text.isEmpty()){
            etComment.setHint("说说您的看法...");
        }
        else{
            etComment.setHint(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Asks for the keyboard to be visible as soon as the dialog window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etComment.setOnKeyListener(this);
        etComment.setOnFocusChangeListener(this);
        // The image and emoji buttons are hidden, and onViewClicked's switch has no case for them,
        // so only btn_send acts.
        ivEmoji.setVisibility(View.GONE);
        ivImage.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_image, R.id.iv_emoji, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                KeyboardUtils.hideSoftInput(view);
                String comment = etComment.getText().toString().trim();
                // The toast asks the user to enter content.
                if (comment.isEmpty()) {
                    T.showShort(mContext, "请输入内容");
                } else {
                    if (onCommentReleaseListener != null) {
                        // For a type other than the two constants no listener method runs, but the
                        // field is still cleared and the dialog dismissed.
                        switch (type){
                            case COMMENT_SHORT:
                                onCommentReleaseListener.onTextComment(comment);
                                break;
                            case REPLY_SHORT:
                                onCommentReleaseListener.onTextReply(comment);
                                break;
                        }
                    }
                    etComment.setText("");
                    dismiss();
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Hides the keyboard on every ENTER, including repeats that are ignored below.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long iCurTime = System.currentTimeMillis();
            // An OnKeyListener sees both the key-down and the key-up of one press, so ENTER
            // arrives twice; the very first ENTER is accepted and stamped. Example: a press
            // accepted at 1000 ms has its up event at 1040 ms, giving 40, which is not over 800,
            // so it is dropped. Another ENTER at 2500 ms gives 1500 and is handled.
            if (mTimeStampFirst == 0) {
                mTimeStampFirst = iCurTime;
                String comment = etComment.getText().toString().trim();
                if (comment.isEmpty()) {
                    T.showShort(mContext, "请输入内容");
                } else {
                    if (onCommentReleaseListener != null) {
                        switch (type){
                            case COMMENT_SHORT:
                                onCommentReleaseListener.onTextComment(comment);
                                break;
                            case REPLY_SHORT:
                                onCommentReleaseListener.onTextReply(comment);
                                break;
                        }
                    }
                    etComment.setText("");
                    dismiss();
                }
            } else {
                // The stamp moves whenever a press is accepted, even if the text is empty and only
                // the toast shows.
                if (iCurTime - mTimeStampFirst > 800) {
                    mTimeStampFirst = iCurTime;
                    String comment = etComment.getText().toString().trim();
                    if (comment.isEmpty()) {
                        T.showShort(mContext, "请输入内容");
                    } else {
                        if (onCommentReleaseListener != null) {
                            switch (type){
                                case COMMENT_SHORT:
                                    onCommentReleaseListener.onTextComment(comment);
                                    break;
                                case REPLY_SHORT:
                                    onCommentReleaseListener.onTextReply(comment);
                                    break;
                            }
                        }
                        etComment.setText("");
                        dismiss();
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard follows the field's focus: it is shown on gaining focus and hidden on
        // losing it.
        if (hasFocus) {
            KeyboardUtils.showSoftInput(v);
        } else {
            KeyboardUtils.hideSoftInput(v);
        }
    }

    /**
     * Implemented by the opener. One of its two methods receives the trimmed, non-empty text,
     * depending on type.
     */
    public interface OnCommentReleaseListener {
        void onTextComment(String comment);
        void onTextReply(String reply);
    }
}
