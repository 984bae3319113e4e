/*
 * Provides a text editor whose title, hint, line limit and length cap depend on a type string
 * passed in the extras, prefilled with a default text. Saving trims the input and refuses an empty
 * result with a toast. For edit_name and edit_real_name, the text is sent to the server. onSuccess
 * then writes it into the application's cached user before finishing. For every other type, the
 * text goes straight back to the caller in the input_content result extra.
 */
package com.zensadex.haha.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.EditTextWatcher;
import com.zensadex.haha.util.T;

import org.json.JSONException;

public class EditActivity extends BaseActivity {
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.iv_delete) ImageView ivDelete;
    /**
     * Both are read from the extras, with an empty-string default when a key is missing.
     */
    private String type;
    private String defaultContent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
    }

    @Override protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "");
            defaultContent = bundle.getString("default_content", "");
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                if (!content.isEmpty()) {
                    // Only the nickname and real-name fields go through the server here; company,
                    // licence, ID card and store fields are returned to the caller unchanged apart
                    // from trimming.
                    switch (type) {
                        case "edit_name":
                            QRequest.modifyName(content, callback);
                            // The loading view is shown after the request is queued; onSuccess,
                            // onFailure or onNetError then decide what follows.
                            showLoading("正在保存...");
                            break;
                        case "edit_real_name":
                            QRequest.modifyRealName(content, callback);
                            showLoading("正在保存...");
                            break;
                        default:
                            Intent intent = new Intent();
                            intent.putExtra("input_content", content);
                            // The caller receives the trimmed text under input_content.
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                    }
                } else {
                    T.showShort(mContext, "请输入内容才可以保存");
                }
            }
        });

        new EditTextWatcher(etContent, ivDelete);
    }

    @Override protected void initData() {
        etContent.setText(defaultContent);
        if (!defaultContent.isEmpty()) {
            // Places the cursor after the prefilled text, e.g. a five-character default puts the
            // selection at index 5.
            etContent.setSelection(defaultContent.length());
        }

        // Each case sets a title and hint and replaces the field's filters with a single
        // LengthFilter, so typing stops at the cap. The caps are 20 for company name and licence
        // number, 7 for real name, 18 for ID card and 8 for store name and nickname. Store intro
        // allows 120 and store telephone 15. An unknown type keeps the layout's defaults.
        switch (type) {
            case "edit_company_name":
                getCustomTitle().setCustomTitle(getString(R.string.company_name), true, null);
                etContent.setHint("请输入企业名称");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "edit_business_license":
                getCustomTitle().setCustomTitle(getString(R.string.business_license_num), true, null);
                etContent.setHint("请输入营业执照号");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "edit_real_name":
                getCustomTitle().setCustomTitle(getString(R.string.real_name), true, null);
                etContent.setHint("请输入您的真实姓名");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                break;
            case "edit_id_card":
                getCustomTitle().setCustomTitle(getString(R.string.id_card_num), true, null);
                etContent.setHint("请输入您的身份证号");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
            case "edit_store_name":
                getCustomTitle().setCustomTitle(getString(R.string.store_name), true, null);
                etContent.setHint("请输入店铺名称");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                break;
            case "edit_name":
                getCustomTitle().setCustomTitle(getString(R.string.title_modify_nickname), true, null);
                etContent.setHint("请输入您的昵称");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                break;
            case "edit_store_intro":
                // The store intro is the one case that does not call setMaxLines(1), so it may
                // span several lines.
                getCustomTitle().setCustomTitle(getString(R.string.store_intro), true, null);
                etContent.setHint("请输入店铺介绍");
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                break;
            case "edit_store_tel":
                getCustomTitle().setCustomTitle(getString(R.string.store_telephone), true, null);
                etContent.setHint("请输入店铺服务电话");
                etContent.setMaxLines(1);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                break;
            default:
                break;
        }
    }

    @Override public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1133://修改真实姓名
                T.showShort(mContext, "保存成功");

                // Stores the trimmed field text in the shared user object, then passes that object
                // back through setUserInfo so the setter's handling applies to the updated value.
                MainApplication.app.getUserInfo().setMname(etContent.getText().toString().trim());
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());

                Intent intent = new Intent();
                // Unlike the local return path, this extra holds the field text untrimmed.
                intent.putExtra("input_content", etContent.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 1131://修改昵称
                T.showShort(mContext, "保存成功");
                MainApplication.app.getUserInfo().setMnickname(etContent.getText().toString().trim());
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                // The nickname path returns RESULT_OK with no data, so the new name is only
                // available from the application's user info.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override public void onFailure(String msg, String code, int id) throws JSONException {
        // Shows the server's message and leaves the screen open so the user can edit and retry.
        showError(msg);
    }

    @Override public void onNetError(int id) {
        showNetError();
    }
}
