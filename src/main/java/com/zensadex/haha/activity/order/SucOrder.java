/*
 * Success screen shown after an order. It reads the goods id from the goodId extra and offers a
 * way back to MainActivity. On request it fetches the customer-service contact for that goods and
 * opens a chat with it; the contact reply comes through the shared callback as id 2022.
 */
package com.zensadex.haha.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.net.QRequest;

import org.json.JSONException;

public class SucOrder extends BaseActivity implements View.OnClickListener {

    private String gid;
    @BindView(R.id.back_main)
    TextView backMain;
    @BindView(R.id.talk_now)
    TextView talkNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_success_order);
    }

    @Override
    protected void initView() {
        // Extras must be present. A missing goodId leaves gid empty, and it is still sent to
        // getCustom.
        Bundle extras = getIntent().getExtras();
        gid = extras.getString("goodId", "");
        initListener();
    }

    private void initListener() {
        backMain.setOnClickListener(this);
        talkNow.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_main:
                // Starts MainActivity without finishing this screen.
                startActivity(MainActivity.class);
                break;
            case R.id.talk_now:
                QRequest.getCustom(gid, callback);
                showLoading("获取客服...");
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2022:
                Log.w(TAG, data);
                // The GoodService reply supplies the chat id, display name and avatar, which are
                // passed in that order to startServiceChat.
                GoodService gs = getGson().fromJson(data, GoodService.class);
                String rcId = gs.getRcid();
                String rcName = gs.getUname();
                String rcImg = gs.getImg();
                RongCloudEvent.startServiceChat(SucOrder.this, rcId, rcName, rcImg, null);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
