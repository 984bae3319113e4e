/*
 * Lets the user enter a referee code and submit it with QRequest.saveInvite, showing a loading
 * message while the request runs. Replies with id 2025 are handled: a success shows the returned
 * data through showError. A failure always shows its message and, when the code is "201", also
 * opens a dialog through Utils.showDialog.
 */
package com.zensadex.haha.activity.person;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.Utils;

import org.json.JSONException;

public class RefereeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.referee_edit)
    EditText refereeEdit;
    @BindView(R.id.btn_referee)
    Button btnReferee;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_referee);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.my_referee), true, null);
        // The button colour is set in code as RGB 255, 129, 0.
        btnReferee.setBackgroundColor(Color.rgb(255, 129, 0));
    }

    @Override
    protected void initData() {
        // The click listener is attached here, so the button does nothing until initData has run.
        btnReferee.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_referee:
                for (int i = 0; i < refereeEdit.getText().toString().length(); i++){

                }
                // The text is sent exactly as typed, including when it is empty.
                QRequest.saveInvite(refereeEdit.getText().toString(), callback);
                showLoading("正在提交，请稍后");
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2025:
                showError(data);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        switch (id) {
            case 2025:
                // code is compared with equals, so it must be non-null whenever a 2025 failure
                // arrives.
                if (code.equals("201")){
                    Utils.showDialog(this,msg);
                }

                break;
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

}
