/*
 * Screen that shows the user's invite code and the people they invited. initData sends one
 * invFriends request. Its success for id 2014 reads my_inv_code into the code label and the data
 * array into a MyInvite list. It numbers the list from 1 and shows either the list or a no-data
 * label. The copy button passes the shown code to Utils.copy. The other button opens a styled
 * dialog with a single image.
 */
package com.zensadex.haha.activity.person;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.InviteFriendsAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.MyInvite;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<MyInvite> {
    @BindView(R.id.invite_text)
    TextView inviteText;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.btn_back_money)
    Button btnBackMoney;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The latest parsed invite list. onSuccess replaces it and never sets it to null.
     */
    private List<MyInvite> invites;
    private String TAG=InviteFriendActivity.class.getSimpleName();

    private InviteFriendsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_invite_friend);
    }


    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.my_referee), true, null);
        btnCopy.setBackgroundColor(Color.rgb(255,192,0));
        btnCopy.setOnClickListener(this);
        btnBackMoney.setOnClickListener(this);
        // The adapter starts with an empty list and is filled only through replaceAll in
        // onSuccess.
        adapter = new InviteFriendsAdapter(recyclerView, new ArrayList<MyInvite>());
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The loading state started here is ended by dismissLoading at the end of onSuccess.
        showLoading("正在查询");
        // Both arguments are fixed strings, so the screen makes this one request and loads no
        // more.
        QRequest.invFriends("1", "10", callback);
    }



    @SuppressLint("SetTextI18n")
    private void bindData(Order order) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy:
                // Copies whatever the label shows now. Before the request returns, that is the
                // label's initial text.
                Utils.copy(inviteText.getText().toString(),this);
                Utils.showDialog(this,"已复制邀请码");
                break;
            case R.id.btn_back_money:
                Dialog dia = new Dialog(this,R.style.InviteDialog);
                dia.setContentView(R.layout.dialog_theme_custom);
                ImageView img= (ImageView) dia.findViewById(R.id.img);
                img.setBackgroundResource(R.drawable.ic_back_money);
                dia.setCanceledOnTouchOutside(true);
                Window w = dia.getWindow();
                // x and y are offsets from the window's gravity position.
                // onWindowAttributesChanged applies them before show, which here shifts the dialog
                // 40 along y.
                WindowManager.LayoutParams lp = w.getAttributes();
                lp.x = 0;
                lp.y = 40;
                dia.onWindowAttributesChanged(lp);
                dia.show();
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2014:
                // data is read as a JSON string with optString, then parsed by Gson as a list of
                // MyInvite.
                JSONObject js = new JSONObject(data);
                String datas = js.optString("data");
                inviteText.setText(js.optString("my_inv_code"));
                Log.w(TAG+"我邀请的人",datas);
                invites = getGson().fromJson(datas,
                        new TypeToken<List<MyInvite>>() {
                        }.getType());
                // a missing or empty "data" field parses to null
                if (invites == null) {
                    invites = new ArrayList<>();
                }
                // Numbers each entry from 1. For example, three invites get xid "1", "2" and "3".
                for (int i=0;i<invites.size();i++){
                    invites.get(i).setXid(""+(i+1));
                }
                // With an empty list the adapter is not touched, so it keeps its empty start list
                // and only the no-data label is shown.
                if (invites.size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    adapter.replaceAll(invites);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;

        }
        // Runs after the switch, so any success id ends the loading state.
        dismissLoading();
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
    public void onItemClick(ViewGroup parent, View view, MyInvite myInvite, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, MyInvite myInvite, int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

}
