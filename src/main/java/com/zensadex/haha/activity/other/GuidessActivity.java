/*
 * Single-image variant of the guide. A tap on ivGuide writes false under is_user_guide_showed
 * through D, starts MainActivity, and finishes so that Back does not return here.
 */
package com.zensadex.haha.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.D;

import org.json.JSONException;

/**
 * First-run guide: a tap stores that the guide was shown and goes on to MainActivity.
 */
public class GuidessActivity extends BaseActivity {
    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidess);
    }

    @Override
    protected void initView() {
        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same key and value that GuidesActivity writes, so whichever guide runs leaves
                // the same stored state.
                D.getInstance(mContext).putBoolean("is_user_guide_showed", false);
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Sends no requests, so the network callbacks stay empty.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {
    }
}
