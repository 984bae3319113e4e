/*
 * Shows a banner image, a title and a three-column grid of second-level goods types handed in
 * through the fragment arguments. Tapping an item does one of two things, chosen by the type
 * string the host activity reports: it returns the chosen type to the activity as a result, or it
 * opens the search result screen. newInstance packs the list, name and banner URL into the
 * arguments, and initView unpacks them together with that type string. initData and the click
 * handler rely on the fields that initView sets. Of the network callbacks, only the failure
 * callbacks do anything, and they show errors.
 */
package com.zensadex.haha.fragment.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.SearchResultHomeActivity;
import com.zensadex.haha.adapter.SortSmallAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodsTypeTwo;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;

public class SortListFragment extends BaseFragment {


    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.lv_sort)
    MyRecyclerView lvSort;
    private String banner, typeName ,loadType;
    private List<GoodsTypeTwo> twos;

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * serializable, or this line throws ClassCastException.
     */
    public static SortListFragment newInstance(List<GoodsTypeTwo> twos, String name, String bannerUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        bundle.putString("url", bannerUrl);
        bundle.putSerializable("twos", (Serializable) twos);
        SortListFragment fragment = new SortListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort_list;
    }

    @Override
    protected void initView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        lvSort.setLayoutManager(manager);

        Bundle bundle = getArguments();
        // Missing keys fall back to an empty string, so the banner URL and the title are never
        // null here; twos has no fallback and is null when absent.
        typeName = bundle.getString("type", "");
        banner = bundle.getString("url", "");
        twos = (List<GoodsTypeTwo>) bundle.getSerializable("twos");
        // The click handler calls equals on loadType, so a null type from the host activity would
        // make any tap throw.
        loadType =getSortActivity().getType();
    }

    @Override
    protected void initData() {
        GlideLoader.setImage(getActivity(), banner, ivBanner);
        tvTypeTitle.setText(typeName);
        loadTypeTwo();
    }

    private void loadTypeTwo() {
        // When isListNotNull rejects twos, no adapter is built and no click handling is attached.
        if (isListNotNull(twos)) {
            SortSmallAdapter adapter = new SortSmallAdapter(lvSort, twos, R.layout.item_sort);
            adapter.setOnItemClickListener(new OnItemClickListener<GoodsTypeTwo>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, GoodsTypeTwo two, int position) {
                    Bundle bundle = new Bundle();
                    // Store search mode hands the picked name and both ids back with RESULT_OK and
                    // closes the screen, so the activity that started this one for a result
                    // receives them.
                    if (loadType.equals("search_home_store")) {

                        bundle.putString("input_content", two.getGtcname());
                        bundle.putString("gcid", two.getGcid());
                        bundle.putString("gtcid", two.getGtcid());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        getSortActivity().setResult(Activity.RESULT_OK, intent);
                        getSortActivity().finish();
                    } else if (loadType.equals("search_home_haha")) {
                        bundle.putString("type",loadType);
                        bundle.putString("gtcid",two.getGtcid());
                        startActivity(SearchResultHomeActivity.class, bundle);
                        getSortActivity().finish();
                    } else if (loadType.equals("search_home_guang")) {
                        bundle.putString("type",loadType);
                        bundle.putString("gtcid",two.getGtcid());
                        startActivity(SearchResultHomeActivity.class, bundle);
                        getSortActivity().finish();
                    }


                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, GoodsTypeTwo two, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
        }
    }
    /**
     * Successful responses are ignored; this fragment builds its content only from its arguments.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {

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
