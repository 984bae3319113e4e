/*
 * Lists rare titles (kind "2") and lets the user wear or remove one, using the same request and
 * reply flow as the normal-level fragment but without a progress header. The list is requested
 * only when lazyLoad runs, and the adapter stays empty until the 1175 reply replaces its items.
 */
package com.zensadex.haha.fragment.person;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LevelAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Level;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 等级——稀有称号
 */

public class LevelRareFragment extends BaseFragment implements LevelAdapter.OnLevelWearListener {
    @BindView(R.id.lv_level_rare)
    MyRecyclerView lvLevelRare;
    private LevelAdapter adapter;
    private List<Level> levels;
    /**
     * "1" means wear and "0" means remove; it is set on each onWear call before the request.
     */
    private String state = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_rare;
    }

    @Override
    protected void initView() {
        lvLevelRare.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LevelAdapter(lvLevelRare, new ArrayList<Level>(), R.layout.item_level_title, "2");
        adapter.setOnLevelWearListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // Loading is deferred to lazyLoad rather than done in initData.
        requestLevelList();
    }

    public void requestLevelList() {
        QRequest.levelList("2", callback);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1175:   //等级列表
                levels = getGson().fromJson(data, new TypeToken<List<Level>>() {}.getType());
                if (levels != null) {
                    // A null parse result keeps whatever rows are already shown.
                    adapter.replaceAll(levels);
                }
                break;
            case 1179:   //佩戴称号
                // After a wear change, the host activity is told to refresh rather than this list
                // being updated here.
                getLevelActivity().refreshList();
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
    public void onWear(Level level, int position, boolean toWear) {
        if (toWear) {
            state = "1";
            getBaseActivity().showLoading("正在佩戴...");
        } else {
            state = "0";
            getBaseActivity().showLoading("正在摘下...");
        }
        // The level's deid and state are sent, and the reply returns as id 1179.
        QRequest.levelWear(level.getDeid(), state, callback);
    }
}
