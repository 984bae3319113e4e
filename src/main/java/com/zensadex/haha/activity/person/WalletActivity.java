/*
 * Shows the user's wallet: setup themes the status bar and title, attaches a pager holding one
 * WalletDetailFragment, and requests wallet data. A successful response under id 1189 is parsed
 * into User.Wallet, its wprice is shown in tvRest, and the object is stored through SaveInfo.
 * Tapping tv_exchange opens ExchangeActivity with request code 8845. A RESULT_OK return under that
 * code repeats the wallet request, so the shown balance is refreshed.
 */
package com.zensadex.haha.activity.person;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.fragment.person.WalletDetailFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    /**
     * Last wallet parsed from a response; it stays null until a successful 1189 response arrives.
     */
    private User.Wallet wallet;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
    }

    @Override
    protected void initView() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.status_bar_color_theme));
        }
        getCustomTitle()
                .setCustomTitle(getString(R.string.title_my_wallet), true, null)
                .setTitleTextColor(R.color.color_white)
                .setBackgroundColor(R.color.theme_color)
                .setBackButton(R.mipmap.back_white);

        // The fragment list must be built before initTabLayout, which hands this list to the
        // PagerAdapter.
        fragments = getFragments();
        initTabLayout();
    }

    @Override
    protected void initData() {
        QRequest.wallet(callback);
    }

    private void bindData(User.Wallet wallet){
        tvRest.setText(wallet.getWprice());
    }

    private void initTabLayout(){
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        startActivityForResult(ExchangeActivity.class, 8845);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id){
            case 1189:
                // A null parse result skips both the display update and the cached copy in
                // SaveInfo.
                wallet = getGson().fromJson(data, User.Wallet.class);
                if (wallet != null){
                    bindData(wallet);
                    SaveInfo.getInstance(mContext).setWallet(wallet);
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

    /**
     * Builds the pager's only page; each fragment added here becomes a page, in list order.
     */
    private List<Fragment> getFragments(){
        List<Fragment> fragments = new ArrayList<>();
        WalletDetailFragment selAllFragment = new WalletDetailFragment();
        fragments.add(selAllFragment);
        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled exchange, leave the shown balance as
        // it is.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 8845:
                    QRequest.wallet(callback);
                    break;
            }
        }
    }
}
