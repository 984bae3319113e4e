/*
 * Shows a single message taken from the launching intent's title, time and content extras. It
 * makes no network request of its own, so its request callbacks are left empty.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.DateUtils;

import org.json.JSONException;

/**
 * One system message: the "title", "time" and "content" extras.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("消息详情", true, null);
        // The time extra is formatted by DateUtils.getStandardDate before display; title and
        // content are shown unchanged.
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_title)).setText(bundle.getString("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtils.getStandardDate(bundle.getString("time")));
        ((TextView) findViewById(R.id.tv_content)).setText(bundle.getString("content"));
    }

    /**
     * Nothing to load, since all content arrives through the intent.
     */
    @Override
    protected void initData() {
    }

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
