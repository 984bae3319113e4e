/*
 * Ties an EditText to an optional clear icon. The icon shows only while the field has focus and
 * holds text, and tapping it empties the field. The constructor registers this object as the
 * field's text and focus listener and as the icon's click listener. This replaces any focus or
 * click listener already set on them.
 */
package com.zensadex.haha.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextWatcher implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

	private EditText mEt;
	private ImageView mIvDelete;

	public EditTextWatcher(EditText et, ImageView ivDelete) {
		mEt = et;
		mIvDelete = ivDelete;
		mEt.addTextChangedListener(this);
		mEt.setOnFocusChangeListener(this);
		if(mIvDelete != null) {
			mIvDelete.setOnClickListener(this);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String strInput = mEt.getText().toString().trim();
		String strNew = strInput;
		if (!strInput.equals(strNew)) {
			mEt.setText(strNew);
			mEt.setSelection(strNew.isEmpty() ? 0 : strNew.length());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(mIvDelete != null) {
			if (mEt.length() > 0 && mEt.isFocused()) {
				mIvDelete.setVisibility(View.VISIBLE);
			} else {
				mIvDelete.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(mIvDelete != null) {
			if (hasFocus && mEt.length() > 0) {
				mIvDelete.setVisibility(View.VISIBLE);
			} else {
				mIvDelete.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Clearing fires afterTextChanged, which hides the icon because the length is now 0.
		mEt.setText("");
	}

	public String getText() {
		return mEt.getText().toString();
	}
}
