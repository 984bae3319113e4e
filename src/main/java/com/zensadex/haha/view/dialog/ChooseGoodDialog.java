/*
 * Shows a bottom-sheet list of the logged-in user's goods and lets the user mark one as chosen,
 * reporting it to an OnGoodChooseListener. onCreate sets up the window, then initView creates the
 * callback and adapter before initData requests the list with that callback. The reply fills the
 * shared goods list, which onItemClick later walks to move the chosen flag.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LiveChooseGoodAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChooseGoodDialog extends Dialog implements QCallback.OnCallbackListener, OnItemClickListener<Good> {

    private Context mContext;

    private QCallback callback;

    private LiveChooseGoodAdapter adapter;

    private OnGoodChooseListener onGoodChooseListener;

    /**
     * Holds the last parsed reply, which onItemClick iterates. Rows exist only after onSuccess has
     * filled both this list and the adapter.
     */
    private List<Good> goods;

    @BindView(R.id.lv_good)
    RecyclerView lvGood;

    /**
     * Inflating and binding happen in the constructor, so lvGood is ready when onCreate calls
     * initView.
     */
    public ChooseGoodDialog(Context context, OnGoodChooseListener onGoodChooseListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.onGoodChooseListener = onGoodChooseListener;
        setContentView(R.layout.dialog_choose_good);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        initView();
        initData();
    }

    private void initView() {
        callback = new QCallback(mContext);
        callback.setOnCallbackListener(this);

        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LiveChooseGoodAdapter(lvGood, new ArrayList<>(),
                R.layout.item_good_live_choose, 0);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Uses the current user's mid from MainApplication rather than a caller-supplied id, so
        // user info must be loaded before the dialog is shown.
        QRequest.getShopMyGood("1", "10000",
                MainApplication.app.getUserInfo().getMid(), callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        // Matches by gid, not by object identity: every good whose gid equals the tapped one is
        // marked chosen and all others are cleared. Example: with gids A, B and C and a tap on B,
        // only B ends up chosen.
        for (Good g : goods) {
            if (good.getGid().equals(g.getGid())) {
                g.setChoose(true);
            } else {
                g.setChoose(false);
            }
        }
        // Refreshes the whole list because any row's flag may have changed, not just the tapped
        // position.
        adapter.notifyDataSetChanged();
        if (onGoodChooseListener != null) {
            onGoodChooseListener.onGoodChoose(good);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        return false;
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Parses every successful reply as a goods list whatever its id, since this dialog sends
        // only the one request. Gson yields null for a JSON null body, which the check skips.
        goods = new Gson().fromJson(data, new TypeToken<List<Good>>() {
        }.getType());
        if (goods != null) {
            adapter.replaceAll(goods);
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    /**
     * Implemented by the opener to receive the good picked in onItemClick.
     */
    public interface OnGoodChooseListener {
        void onGoodChoose(Good good);
    }
}
