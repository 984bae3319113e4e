/*
 * Screen for sending feedback text. Submitting sends the trimmed text with QRequest.feedback and
 * shows a loading state. Success for id 1135 closes the screen. Leaving by the title's back button
 * or the system back key asks for confirmation when text has been typed, and leaves straight away
 * when the field is empty.
 */
package com.zensadex.haha.activity.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.T;

import org.json.JSONException;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initView() {
        // Passing this as the title listener sends the title's left button to onClick, where its
        // id is handled as btn_title_left.
        getCustomTitle().setCustomTitle(getString(R.string.title_feedback), true, this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Trimmed once for both branches, so text made only of spaces counts as empty. It will
        // neither be sent nor trigger the leave prompt.
        String content = etContact.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_title_left:
                // The confirm dialog closes the screen only on its positive action, so dismissing
                // the dialog keeps the typed text.
                if (!content.isEmpty()) {
                    DialogUtils.showAlert(mContext, "离开此页", "确认清除当前编辑的数据并离开此页面吗", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }).show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_submit:
                // Empty feedback shows a hint and returns without a request or loading state.
                if (content.isEmpty()) {
                    T.showShort(mContext, "输入您宝贵的意见和建议才可以提交哦~");
                    return;
                }
                QRequest.feedback(content, callback);
                showLoading("正在提交...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Only request id 1135 is handled. Other ids are ignored.
        switch (id) {
            case 1135:
                T.showShort(mContext, "提交成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showError("网络异常，提交失败");
    }
    /**
     * Uses the same rule as the title back button. With no text it falls back to the default back
     * behaviour, and with text it asks first.
     */
    @Override
    public void onBackPressed() {
        String content = etContact.getText().toString().trim();
        if (!content.isEmpty()) {
            DialogUtils.showAlert(mContext, "温馨提示", "确认清除当前编辑的数据并离开此页面吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }
}
