/*
 * Runs a search screen made of three parts: a keyword field, a cloud of hot-search tags loaded
 * over the network, and a search history stored on the device. Every search goes through
 * startSearch, whether it comes from the search button, the Enter key, a hot tag or a history row.
 * startSearch opens a result screen chosen by the current type and puts the keyword at the top of
 * the history. It then posts a message whose handler removes duplicates, refreshes the list and
 * saves it as JSON under "history_search". initView must run before any search, because it creates
 * the histories list and adapter that startSearch and the handler use.
 */
package com.zensadex.haha.activity.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.SearchResultV3Activity;
import com.zensadex.haha.adapter.HistoryAdapter;
import com.zensadex.haha.adapter.TagAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Tag;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.inter.OnTagSelectListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.FlowTagLayout;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SearchActivity extends BaseActivity implements View.OnKeyListener {

    /**
     * Message code that makes the handler dedupe, redisplay and save the history list.
     */
    private static final int ADD_LOCAL_HISTORY = 1234;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.lv_history)
    MyRecyclerView lvHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.lv_tag)
    FlowTagLayout lvTag;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Time of the last accepted Enter press; 0 means none yet, so the first press always passes
     * the 800 ms check in onKey.
     */
    private long mTimeStampFirst = 0;
    /**
     * Hot-search tags from the network reply; the tag listener indexes into this list by selected
     * position.
     */
    private List<Tag> tags;
    private MyPopupWindow searchTypeWindow;
    private List<String> histories;
    private HistoryAdapter historyAdapter;
    /**
     * Search category, "1" by default. It decides the hint, whether the type selector shows and
     * which result screen startSearch opens, and it is passed on in the result extras.
     */
    private String type = "1";
    private AlertDialog clearHistory;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_LOCAL_HISTORY:
                    histories = Utils.removeDuplicate(histories);
                    historyAdapter.notifyDataSetChanged();
                    D.getInstance(mContext).putString("history_search", getGson().toJson(histories));
                    tvNoData.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        // Missing extras keep the default type "1", and a bundle without a "type" key also yields
        // "1".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type","1");
        }
        getCustomTitle().setCustomTitle("", true, null);

        lvHistory.setLayoutManager(new LinearLayoutManager(mContext));

        initListener();
        initHistory();
    }

    private void initListener() {
        etKeyword.setOnKeyListener(this);
        // Only type "1" gets the category selector, which lets the user switch type through the
        // popup; other types keep their type and get the other hint.
        if (type.equals("1")) {
            tvSearchType.setVisibility(View.VISIBLE);
            etKeyword.setHint(getString(R.string.input_interesting_hint));
        } else {
            tvSearchType.setVisibility(View.GONE);
            etKeyword.setHint(getString(R.string.input_interesting_good_hint));
        }
    }

    @Override
    protected void initData() {
        // Fetches hot searches; the reply is handled in onSuccess, which acts only on id 1405.
        QRequest.hotSearch(callback);
    }

    @OnClick({R.id.tv_search, R.id.iv_delete, R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty field shows a prompt instead of searching; whitespace-only text is not
                // empty and does start a search.
                if (etKeyword.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    startSearch(etKeyword.getText().toString());
                }
                break;
            case R.id.iv_delete:
                // Clearing empties the in-memory list and stores an empty string, which
                // initHistory treats as no history on the next start.
                clearHistory = DialogUtils.showAlert(mContext, "温馨提示", "确定要清除历史搜索记录吗？", (dialogInterface, i) -> {
                    histories.clear();
                    historyAdapter.notifyDataSetChanged();
                    D.getInstance(mContext).putString("history_search", "");
                    tvNoData.setVisibility(View.VISIBLE);
                    dialogInterface.dismiss();
                });
                clearHistory.show();
                break;
            case R.id.tv_search_type:
                // The keyboard is hidden first and the popup is posted 200 ms later, so the
                // drop-down is placed under tvSearchType after the keyboard has had time to close.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSearchTypeLayout();
                    }
                }, 200);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // The 800 ms window lets only one Enter through per burst. For example, presses at t=1000
        // and t=1500 search once, because the stamp stays 1000, while a press at t=1900 searches
        // again since 1900-1000 > 800.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // ignore repeated enter presses within 800 ms
            long iCurTime = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 800) {
                mTimeStampFirst = iCurTime;
                if (etKeyword.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    startSearch(etKeyword.getText().toString());
                }
            }
        }
        // Returning false leaves the key event to the EditText's normal handling.
        return false;
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // Tags are shown only when the reply parsed into a non-empty list; a selection
            // searches with the hsname of the tag at the first selected position.
            case 1405:
                tags = getGson().fromJson(data, new TypeToken<List<Tag>>() {
                }.getType());
                if (isListHasData(tags)) {
                    TagAdapter adapter = new TagAdapter(mContext, 4);
                    lvTag.setTagCheckedMode(1);
                    lvTag.setAdapter(adapter);
                    lvTag.setOnTagSelectListener(new OnTagSelectListener() {
                        @Override
                        public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                            startSearch(tags.get(selectedList.get(0)).getHsname());
                        }
                    });
                    adapter.onlyAddAll(tags);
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

    private void initHistory() {
        // History is stored as a JSON array of strings. An empty stored value, meaning none yet or
        // cleared, starts a fresh list and shows the no-data text.
        String history = D.getInstance(mContext).getString("history_search", "");
        if (history.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            histories = new ArrayList<>();
            historyAdapter = new HistoryAdapter(lvHistory, histories, R.layout.item_history_search);
        } else {
            histories = getGson().fromJson(history, new TypeToken<List<String>>() {
            }.getType());
            historyAdapter = new HistoryAdapter(lvHistory, histories, R.layout.item_history_search);
            tvNoData.setVisibility(View.GONE);
        }
        // Tapping a history row runs that keyword again; long presses return false and are not
        // consumed.
        historyAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String o, int position) {
                startSearch(o);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String o, int position) {
                return false;
            }
        });
    }

    private void startSearch(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("type", type);
        // Types "6" and "7" open the home result screen, and "8" opens the V3 result screen with
        // only the keyword. Every other type, including "1" to "5", opens SearchResultActivity
        // with both keyword and type.
        if (type.equals("6") ) {
            startActivity(SearchResultHomeActivity.class, bundle);
        } else if (type.equals("7")) {
            startActivity(SearchResultHomeActivity.class, bundle);
        } else if (type.equals("8")) {
            SearchResultV3Activity.startIntent(this,keyword);
        } else {
            startActivity(SearchResultActivity.class, bundle);
        }
        // The keyword is put in front before the handler runs, so the newest search sits at the
        // top of the list that is then deduped and saved.
        histories.add(0, keyword);
        handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
    }

    private void showSearchTypeLayout() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_search_type, null);
        popupView.findViewById(R.id.layout_video).setOnClickListener(typeListener);
        popupView.findViewById(R.id.layout_live).setOnClickListener(typeListener);
        popupView.findViewById(R.id.layout_discuss).setOnClickListener(typeListener);
        popupView.findViewById(R.id.layout_person).setOnClickListener(typeListener);
        popupView.findViewById(R.id.layout_good).setOnClickListener(typeListener);
        popupView.findViewById(R.id.view_outside).setOnClickListener(typeListener);

        // The window is built once, with a transparent background, focus and dismissal on outside
        // touch; later calls show the existing window again.
        if (searchTypeWindow == null) {
            searchTypeWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypeWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            searchTypeWindow.setFocusable(true);
            searchTypeWindow.setOutsideTouchable(true);
            searchTypeWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            searchTypeWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchTypeWindow.update();
            searchTypeWindow.showAsDropDown(tvSearchType);
        } else {
            searchTypeWindow.showAsDropDown(tvSearchType);
        }
    }

    /**
     * Each category row sets its type, while view_outside matches no case and leaves the type
     * unchanged; every click then closes the popup.
     */
    private View.OnClickListener typeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_good:
                    setSearchType("5");
                    break;
                case R.id.layout_video:
                    setSearchType("1");
                    break;
                case R.id.layout_live:
                    setSearchType("2");
                    break;
                case R.id.layout_discuss:
                    setSearchType("3");
                    break;
                case R.id.layout_person:
                    setSearchType("4");
                    break;
            }
            searchTypeWindow.dismiss();
        }
    };

    /**
     * Updates the label and then the field. A value outside "1" to "5" keeps the old label but
     * still replaces type.
     */
    private void setSearchType(String type) {
        switch (type) {
            case "1":
                tvSearchType.setText(getString(R.string.video));
                break;
            case "2":
                tvSearchType.setText(getString(R.string.live));
                break;
            case "3":
                tvSearchType.setText(getString(R.string.discuss));
                break;
            case "4":
                tvSearchType.setText(getString(R.string.user));
                break;
            case "5":
                tvSearchType.setText(getString(R.string.good));
                break;
        }
        this.type = type;
    }
}
