/*
 * Edits a list of start times. The list arrives through the intent, is de-duplicated and shown in
 * an adapter, and each entry can then be added, changed through an hour and minute picker, or
 * deleted after a confirmation dialog. The position field decides what the picker does: -1, set by
 * the add button, appends a new entry, while an index set by an item click overwrites that entry's
 * start time. The right title button returns the adapter's list under "result" with RESULT_OK, but
 * only when the list has entries; otherwise the activity closes without setting a result.
 */
package com.zensadex.haha.activity.three;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.adapter.ChooseTimeAdapter;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnItemLongClickListener;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChooseTimeActivity extends BaseActivity implements OnItemClickListener<SecKillV3>,
OnItemLongClickListener<SecKillV3> {

    @BindView(R.id.lv_time)
    MyRecyclerView lvTime;
    @BindView(R.id.btn_add_new_time)
    Button btnAddNewTime;

    /**
     * Holds either the de-duplicated input list or a new empty list; it is given to the adapter
     * and is the list that deletions remove from.
     */
    private List<SecKillV3> times;
    private ChooseTimeAdapter adapter;
    private int position = -1;
    private AlertDialog dialog;

    /**
     * The list goes in as a Serializable extra under "time", so the caller's list must be a
     * Serializable implementation such as ArrayList; the caller receives the outcome in
     * onActivityResult with request code 8844.
     */
    public static void startIntentForResult(Activity activity, List<SecKillV3> times) {
        Intent intent = new Intent(activity, ChooseTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("time", (Serializable) times);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 8844);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
    }

    @Override
    protected void initView() {
        List<SecKillV3> bundleTimes = (List<SecKillV3>) getIntent().getExtras().getSerializable("time");
        // A missing or empty list gives an empty, editable list; otherwise entries that share a
        // start time are collapsed before they are shown.
        if (bundleTimes != null && bundleTimes.size() > 0) {
            times = removeDuplicate(bundleTimes);
        } else {
            times = new ArrayList<SecKillV3>();
        }
        getCustomTitle().setCustomTitle("秒杀时间", true, null).setRightTitle("完成");
        lvTime.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        adapter = new ChooseTimeAdapter(this, times);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        lvTime.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title_right, R.id.btn_add_new_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                chooseFinishBack();
                break;
            case R.id.btn_add_new_time:
                // Resetting to -1 makes the picker append a new entry instead of editing the row
                // clicked last.
                position = -1;
                showDiscountPicker();
                break;
        }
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

    private void showDiscountPicker() {
        final List<String> hours = Utils.getHours();
        final List<String> minutes = Utils.getMinutes();
        // The second column gets the same minutes list for every hour, so any hour can pair with
        // any minute, and alls ends up with one entry per hour.
        List<List<String>> alls = new ArrayList<>();
        for (String s : hours) {
            alls.add(minutes);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Joins the selected hour and minute entries with a colon; for example, entries "09"
            // and "30" give "09:30".
            String time = hours.get(options1) + ":" + minutes.get(option2);
            // position is read when the user submits, so it reflects the latest item click or
            // add-button press.
            if (position == -1) {
                List<SecKillV3> times = new ArrayList<>();
                times.add(new SecKillV3(time));
                // Appending a one-element list adds the time at the end without the duplicate
                // check used at start-up, so a time equal to an existing one can be added here.
                adapter.setLoadMoreData(times);
            } else {
                List<SecKillV3> times = adapter.getAllData();
                // Edits the entry in place, then redraws the whole list.
                times.get(position).setStstarttime(time);
                adapter.notifyDataSetChanged();
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("折扣选择")
                .setSubCalSize(15)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(this, R.color.home_text))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.content_text))
                .setBgColor(ContextCompat.getColor(this, R.color.color_white))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.home_text))
                .build();
        pvOptions.setPicker(hours, alls);
        pvOptions.show();
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, SecKillV3 data, int position) {
        this.position = position;
        showDiscountPicker();
    }

    private void chooseFinishBack() {
        // With no entries the result is left unset, so the caller sees the default
        // RESULT_CANCELED.
        if (adapter != null && adapter.getAllData().size() > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", (Serializable) adapter.getAllData());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, SecKillV3 data, int position) {
        // The lambda's dialog parameter is the clicked dialog, not the field; the lambda captures
        // the long-pressed position and removes that entry from times.
        dialog = DialogUtils.showAlert(this, "删除秒杀时间", "确认删除该秒杀时间吗？", (dialog, which) -> {
            dialog.dismiss();
            times.remove(position);
            adapter.notifyDataSetChanged();
        });
        // Skips showing while the activity is finishing, so no window is opened on an activity
        // that is closing.
        if (!isFinishing()) {
            dialog.show();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the confirmation dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Removes later entries whose start time equals an earlier one, keeping the first occurrence
     * and the original order; the list passed in is changed in place and returned. Example:
     * [10:00, 12:00, 10:00, 12:00] becomes [10:00, 12:00].
     */
    private List<SecKillV3> removeDuplicate(List<SecKillV3> list) {
        for (int i = 0; i < list.size() - 1; i++) {  //限制循环次数,循环到最后一个元素就终止外层循环
            for (int j = list.size() - 1; j > i; j--) {//这里必须倒序遍历, list.size()每次都会变的
                if (list.get(j).getStstarttime().equals(list.get(i).getStstarttime())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
