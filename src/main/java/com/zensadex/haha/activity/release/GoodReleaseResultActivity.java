/*
 * Shows the outcome of publishing a product and offers follow-up actions. initData reads optional
 * picture paths and a product name from the intent extras. onClick handles the title's left
 * button, opening the store, publishing again or sharing the pictures with the name, and it
 * finishes this screen after every choice. The network callbacks are empty because this class
 * sends no requests.
 */
package com.zensadex.haha.activity.release;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.store.StoreActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Description:发布商品的结果
 */

public class GoodReleaseResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_see_detail)
    TextView tvSeeDetail;
    @BindView(R.id.btn_continue_release)
    Button btnContinueRelease;
    @BindView(R.id.btn_send_circle)
    Button btnSendCircle;
    /**
     * Local picture paths read from "good_img_paths"; this stays an empty list when the intent has
     * no extras.
     */
    private ArrayList<String> paths = new ArrayList<>();

    private String gName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_release_result);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_release_success), true, this);

        // Clicks are wired here rather than by the binding class, which only looks up the views.
        tvSeeDetail.setOnClickListener(this);
        btnContinueRelease.setOnClickListener(this);
        btnSendCircle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paths = (ArrayList<String>) bundle.getSerializable("good_img_paths");
            gName = bundle.getString("gname", "");
        }
    }

    @Override
    public void onClick(View v) {
        // finish() at the end runs for every id, including ids no case matches, so any tap closes
        // this screen after starting the chosen activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.tv_see_detail:
                startActivity(StoreActivity.class);
                break;
            case R.id.btn_continue_release:
                bundle.putString("type", "good_release");
                startActivity(GoodReleaseActivity.class, bundle);
                break;
            case R.id.btn_send_circle:
                ArrayList<Uri> uris = new ArrayList<>();
                // Each path becomes a content Uri through FileUtils.getImageContentUri before
                // sharing with the product name; with no paths, an empty list is shared.
                for (String path : paths) {
                    uris.add(FileUtils.getImageContentUri(mContext, new File(path)));
                }
                Utils.shareToWechatCircle(mContext, uris, gName);
                break;
        }
        finish();
    }

    /**
     * Left empty because nothing here issues a request.
     */
    @Override
    public void onSuccess(String response, int id) throws JSONException {

    }

    @Override
    public void onFailure(String error, String errCode, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }
}
