/*
 * Shows one of two rule tables, picked by the "type" extra: "1" loads level introductions and "2"
 * loads how points are added. initView reads the extra, defaulting to "1", and initData then uses
 * it. initData sets the title and column headers, creates the single adapter for that mode and
 * sends the matching request. onSuccess fills whichever adapter matches the response id.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LevelRuleAddMarkAdapter;
import com.zensadex.haha.adapter.LevelRuleIntroAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.LevelRule;
import com.zensadex.haha.net.QRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 类说明： 升级规则
 */

public class LevelRuleActivity extends BaseActivity {

    @BindView(R.id.lv_rule)
    RecyclerView lvRule;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Stays "1" when the activity starts without extras or without this key.
     */
    private String type = "1";

    private LevelRuleIntroAdapter introAdapter;
    private LevelRuleAddMarkAdapter markAdapter;
    private List<LevelRule.Intro> intros;
    private List<LevelRule.AddMark> addMarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_rule);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "1");
        }
        lvRule.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        // Reads type, so this depends on initView having run first. Any value other than "1" or
        // "2" creates no adapter and sends no request, which leaves the list empty.
        switch (type) {
            case "1":
                getCustomTitle().setCustomTitle(getString(R.string.level_introduce), true, null);
                // introAdapter is created only in this mode, and it is the adapter the 1178 branch
                // of onSuccess writes to. markAdapter pairs with 1177 in the same way.
                introAdapter = new LevelRuleIntroAdapter(lvRule, new ArrayList<>(), R.layout.item_level_rule);
                QRequest.levelIntro(callback);

                tvTitleLeft.setText("等级");
                tvTitleRight.setText("哈哈值");
                break;
            case "2":
                getCustomTitle().setCustomTitle(getString(R.string.how_add_point), true, null);
                markAdapter = new LevelRuleAddMarkAdapter(lvRule, new ArrayList<>(), R.layout.item_level_rule);
                QRequest.levelAddMark(callback);

                tvTitleLeft.setText("任务");
                tvTitleRight.setText("加分");
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1178:
                intros = getGson().fromJson(data, new TypeToken<List<LevelRule.Intro>>() {
                }.getType());
                // A null parse result leaves the current rows as they are.
                if (intros != null) {
                    introAdapter.replaceAll(intros);
                }
                break;
            case 1177:
                addMarks = getGson().fromJson(data, new TypeToken<List<LevelRule.AddMark>>() {
                }.getType());
                if (addMarks != null) {
                    // Same guard as the intro branch; markAdapter exists only when type is "2".
                    markAdapter.replaceAll(addMarks);
                }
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
}
