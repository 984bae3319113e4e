/*
 * Shows one category of discussions in a pull-to-refresh list with paging, likes and sharing. A
 * DiscussType from the arguments supplies the category id for every list request. The first load,
 * a manual pull, and login or logout broadcasts all restart from page 1 through the same refresh
 * listener. Responses arrive in onSuccess, onFailure or onNetError keyed by request id, and each
 * of these stops the refresh indicator. The last acted-on discussion, its position and the built
 * share content are kept in fields so that the like responses and the share dialog callbacks can
 * use them later.
 */
package com.zensadex.haha.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.discuss.DiscussDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.DiscussAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.bean.DiscussType;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.inter.OnLoginStatusChangeListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.OnMessageReceiver;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DiscussListFragment extends BaseFragment
        implements AutoLoadRecyclerView.OnLoadMoreListener, ShareDialog.OnShareListener, OnItemClickListener<Discuss>, DiscussAdapter.OnDiscussOperationListener, OnLoginStatusChangeListener {

    private static final String TAG = DiscussListFragment.class.getSimpleName();

    @BindView(R.id.lv_list)
    AutoLoadRecyclerView lvList;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private DiscussAdapter adapter;
    private DiscussType type;
    private List<Discuss> discusses;
    private Discuss discuss;
    /**
     * Row index of the discussion last liked or shared; the like responses update and redraw this
     * row.
     */
    private int position;
    /**
     * Share content built in onShare and reused by whichever platform the share dialog reports.
     */
    private UMWeb web;
    /**
     * Registered in initView for the login and logout actions and unregistered in onDestroyView.
     * Because registration happens each time the view is created, the two calls must stay paired.
     */
    private OnMessageReceiver receiver;

    public static DiscussListFragment newInstance(DiscussType type) {

        Bundle args = new Bundle();
        args.putSerializable("type", type);

        DiscussListFragment fragment = new DiscussListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_abs_list;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type stays null without arguments, and every list request reads type.getPtid(), so
            // the fragment has to be created through newInstance.
            type = (DiscussType) bundle.getSerializable("type");
        }

        refreshLayout.setOnRefreshListener(refreshListener);

        adapter = new DiscussAdapter(lvList, new ArrayList<Discuss>(), R.layout.item_discuss);
        adapter.setOnItemClickListener(this);
        adapter.setOnDiscussOperationListener(this);

        receiver = new OnMessageReceiver(this);
        getBaseActivity().registerReceiver(receiver, "com.zensadex.haha.ACTION_USER_LOGIN", "com.zensadex.haha.ACTION_USER_LOGOUT");
    }

    @Override
    public void onDestroyView() {
        // Unregistering here mirrors the registration in initView, so each view lifetime holds
        // exactly one receiver.
        getBaseActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // startRefresh is given the listener, so the first load runs the same page-1 request as a
        // manual pull.
        refreshLayout.startRefresh(refreshListener);  // 首次加载数据
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1803:
                L.w(TAG, "DISCUSS_LIST: " + data);
                // On page 1 an empty Discuss is appended after the real items. Later pages pass a
                // fresh empty Discuss to loadMoreList along with the new items.
                if (page == 1) {
                    discusses = getGson().fromJson(data, new TypeToken<List<Discuss>>(){}.getType());
                    if (isListNotNull(discusses)) {
                        if (isListHasData(discusses)) {
                            tvNoData.setVisibility(View.GONE);
                            discusses.add(new Discuss());
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                        // The size checked here includes the empty entry appended above.
                        if (discusses.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                        adapter.replaceAll(discusses);
                    }
                } else {
                    List<Discuss> moreDiscuss = getGson().fromJson(data, new TypeToken<List<Discuss>>(){}.getType());
                    if (isListNotNull(moreDiscuss)) {
                        discusses.addAll(moreDiscuss);
                        adapter.loadMoreList(moreDiscuss, new Discuss());

                        // A later page of 10 or more keeps paging on by setting the listener
                        // again.
                        if (moreDiscuss.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                    }
                }
                break;
            case 1810:
                T.showShort(getActivity(), "喜欢成功");
                // The like flag and count change in the local list, and only that row is redrawn.
                // For example, a count of 7 becomes 8 here, and a later cancel brings it back to
                // 7.
                discusses.get(position).setIscollection(1);
                discusses.get(position).setCollectionsum(discusses.get(position).getCollectionsum() + 1);
                adapter.notifyItemChanged(position);
                break;
            case 1812:
                T.showShort(getActivity(), "取消喜欢成功");
                discusses.get(position).setIscollection(0);
                discusses.get(position).setCollectionsum(discusses.get(position).getCollectionsum() - 1);
                adapter.notifyItemChanged(position);
                break;
        }
        // Runs after every id, matched or not, so a like response also ends any refresh in
        // progress.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only a failed later page of the list steps page back, so the next load-more retries the
        // same page.
        if (id == 1803 && page > 1) --page;
        refreshLayout.stopRefresh();
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        if (id == 1803 && page > 1) --page;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent; onFailure and onNetError undo it for the
        // list request.
        page++;
        QRequest.discussList(page, type.getPtid(), callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Discuss discuss, int position) {
        Bundle bundle = new Bundle();
        // Only the discussion id is passed to the detail screen.
        bundle.putString("id", discuss.getDpid());

        startActivity(DiscussDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Discuss discuss, int position) {
        return false;
    }

    /**
     * Kept in a field so the pull gesture, initData, onLogin and onLogout share one page-1 request
     * path.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.discussList(page, type.getPtid(), callback);
        }
    };

    @Override
    public void onShare(Discuss discuss, int position) {
        this.position = position;
        this.discuss = discuss;

        // The share content is built before the dialog opens. The title is the poster's name plus
        // a suffix meaning "'s shared discussion", the thumbnail is the poster's image, and the
        // description is the discussion text.
        web = new UMWeb(discuss.getShareurl());
        web.setTitle(discuss.getMname() + "分享的讨论");
        web.setThumb(new UMImage(getActivity(), discuss.getMimg()));
        web.setDescription(discuss.getDpcontent());

        ShareDialog share = new ShareDialog(getActivity(), this);
        share.show();
    }

    @Override
    public void onReply(Discuss discuss, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", discuss.getDpid());
        startActivity(DiscussDetailActivity.class, bundle);
    }

    @Override
    public void onCollect(boolean isCollect, int position, Discuss discuss) {
        this.position = position;
        this.discuss = discuss;
        // Logged-out users are sent to the phone entry screen with request code 8885 and no
        // request is made. Otherwise isCollect picks delete or add, and both calls pass the same
        // second argument "3".
        if (MainApplication.app.isLogin()) {
            if (isCollect) {
                QRequest.collectDelete(discuss.getDpid(), "3", callback);
                getBaseActivity().showLoading("取消喜欢...");
            } else {
                QRequest.collect(discuss.getDpid(), "3", callback);
                getBaseActivity().showLoading("正在喜欢...");
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    /**
     * Both login and logout reload from page 1, so the list is fetched again under the new
     * session.
     */
    @Override
    public void onLogin() {
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onLogout() {
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so the share SDK can finish its platform
        // callbacks. This fragment handles no request code of its own.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Each platform method builds a new ShareAction from the web object made in the last onShare
     * call and reports to shareListener.
     */
    @Override
    public void onQQFriend() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onQQZone() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onWechatFriend() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onWechatCircle() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onWeibo() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onCopyLink() {

    }
}
