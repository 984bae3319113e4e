/*
 * Shows the user's normal-level progress together with a list of level titles of kind "1", and
 * lets the user wear or remove a title. initView attaches an empty LevelAdapter, and initData
 * requests the list straight away. In onSuccess, id 1175 replaces the adapter's items, while id
 * 1179 (a wear change) asks the hosting level activity to refresh. bindData fills the level text
 * and progress bar from a User.Grade and is public so a caller can supply that data. Errors and
 * network failures are shown through the base fragment's messages.
 */
package com.zensadex.haha.fragment.person;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.LevelRuleActivity;
import com.zensadex.haha.adapter.LevelAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Level;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 普通等级
 */

public class LevelGradeFragment extends BaseFragment implements LevelAdapter.OnLevelWearListener {

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_haha_reward)
    TextView tvHahaReward;
    @BindView(R.id.tv_level_introduce)
    TextView tvLevelIntroduce;
    @BindView(R.id.tv_how_add_point)
    TextView tvHowAddPoint;
    @BindView(R.id.lv_level_grade)
    MyRecyclerView lvLevelGrade;
    private LevelAdapter adapter;
    private List<Level> levels;
    /**
     * Last wear state sent: "1" to wear and "0" to remove. It is reassigned on each onWear call.
     */
    private String state = "";

    public LevelGradeFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_grade;
    }

    @Override
    protected void initView() {
        lvLevelGrade.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list so the view is ready before data arrives. It
        // receives the same "1" used in this fragment's list request, where the rare-title
        // fragment passes "2".
        adapter = new LevelAdapter(lvLevelGrade, new ArrayList<Level>(), R.layout.item_level_title, "1");
        adapter.setOnLevelWearListener(this);
    }

    @Override
    protected void initData() {
        requestLevelList();
        // Unlike the rare-title fragment, this one requests during initData rather than waiting
        // for lazyLoad, and then clears isFirstLoad.
        isFirstLoad = false;
    }

    public void requestLevelList() {
        QRequest.levelList("1", callback);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(User.Grade grade) {
        // For example, deslevel 3 and mintegral 120 give "LV3  120哈哈值", with two spaces between
        // the parts.
        tvLevel.setText("LV" + grade.getDeslevel() + "  " + grade.getMintegral() + "哈哈值");
        tvRest.setText("升级还需要"+grade.getChanextintegral()+"哈哈值");
        // The bar's maximum is nextintegral and its progress is mintegral. For example, 120
        // against a maximum of 200 fills 60 percent.
        progressBar.setMax(grade.getNextintegral());
        // The animated setProgress overload exists only from API 24 (N), so older devices use the
        // plain setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(grade.getMintegral(), true);
        } else {
            progressBar.setProgress(grade.getMintegral());
        }
    }

    @OnClick({R.id.tv_level_introduce, R.id.tv_how_add_point})
    public void onViewClicked(View view) {
        // Both links open the same rule screen, with the "type" extra set to "1" for the level
        // introduction and "2" for how to gain points.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_level_introduce: //等级介绍
                bundle.putString("type", "1");
                break;
            case R.id.tv_how_add_point: //如何加经验
                bundle.putString("type", "2");
                break;
        }
        startActivity(LevelRuleActivity.class, bundle);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1175:   //等级列表
                levels = getGson().fromJson(data, new TypeToken<List<Level>>() {}.getType());
                // A null parse result leaves the current rows untouched.
                if (levels != null) {
                    adapter.replaceAll(levels);
                }
                break;
            case 1179:   //佩戴称号
                // After a wear change, the host activity is asked to refresh instead of this row
                // being updated in place.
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
        // Sends the level's deid and the chosen state; the reply returns as id 1179.
        QRequest.levelWear(level.getDeid(), state, callback);
    }
}
