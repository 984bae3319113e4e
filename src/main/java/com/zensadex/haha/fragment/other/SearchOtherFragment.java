/*
 * Shows the search results of one category inside the search results screen, with pull-to-refresh
 * and paging in blocks of ten. The category code passed to newInstance picks one adapter and item
 * list (short videos, lives, discussions, users or goods), and the other four stay unused. A
 * refresh or load-more sends a home search for the parent activity's keyword, and onSuccess either
 * replaces the list or appends to it, depending on the page. Row actions such as follow,
 * favourite, chat and resale store the row in mPosition and send a request; onSuccess later edits
 * that row according to the request id.
 */
package com.zensadex.haha.fragment.other;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.discuss.DiscussDetailActivity;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.SearchResultActivity;
import com.zensadex.haha.activity.person.PersonCenterActivity;
import com.zensadex.haha.activity.shortvideo.SVPlayActivity;
import com.zensadex.haha.adapter.CollectionPersonAdapter;
import com.zensadex.haha.adapter.DiscussAdapter;
import com.zensadex.haha.adapter.LiveHomeAdapter;
import com.zensadex.haha.adapter.MarketGoodAdapter;
import com.zensadex.haha.adapter.MarketGoodSearchAdapter;
import com.zensadex.haha.adapter.SearchSVAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as the click listener of whichever adapter is built and as the list's load-more listener.
 * Replies to every request sent with the inherited callback come back through onSuccess, onFailure
 * and onNetError below.
 */
public class SearchOtherFragment extends BaseFragment
        implements OnItemClickListener<Object>, AutoLoadRecyclerView.OnLoadMoreListener {
    private static final String TAG = SearchOtherFragment.class.getSimpleName();
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.lv_list)
    AutoLoadRecyclerView lvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Each adapter is created only for its own category in initAdapter, and the list beside it is
     * filled from the parsed first page. For any other category both stay null and must not be
     * touched.
     */
    private LiveHomeAdapter liveAdapter;
    private List<Live> lives;
    private SearchSVAdapter svAdapter;
    private List<ShortVideo> shortVideos;
    private DiscussAdapter discussAdapter;
    private List<Discuss> discusses;
    private CollectionPersonAdapter personAdapter;
    private List<User> users;
    private MarketGoodSearchAdapter goodAdapter;
    private List<Good> goods;
    /**
     * Category code read from the arguments. The values "1" to "5" select short videos, lives,
     * discussions, users and goods, and the code is also passed to the home search request.
     */
    private String type;
    /**
     * Row of the most recent follow, favourite, service or resale action. Only one row is held at
     * a time, so a reply is applied to whichever row was set last.
     */
    private int mPosition = 0;
    /**
     * Favourite target kind, set by the video ("2") or discussion ("3") handler. It is sent with
     * the request and read back in onSuccess to pick the list that the 1810 and 1812 replies
     * belong to.
     */
    private String collectType;

    /**
     * The category is stored in the arguments bundle rather than a field, so it survives the
     * fragment being recreated by the system.
     */
    public static SearchOtherFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SearchOtherFragment fragment = new SearchOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_abs_list;
    }

    @Override
    protected void initView() {
        // Precondition: the arguments come from newInstance. Without them, type stays null, and
        // both initAdapter and initData need it to be non-null.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type", "");
        }
        refreshLayout.setOnRefreshListener(refreshListener);
        // Runs after type is read, because the adapter chosen depends on it.
        initAdapter();
    }

    /**
     * Builds only the adapter for the current category, each starting from an empty list and given
     * lvList. An unknown code builds none. Videos, discussions and goods also get an operation
     * listener for their row buttons.
     */
    private void initAdapter() {
        switch (type) {
            case "1":
                svAdapter = new SearchSVAdapter(lvList, new ArrayList<ShortVideo>(), R.layout.item_short_video);
                svAdapter.setOnItemClickListener(this);
                svAdapter.setOnShortVideoOperationListener(svListener);
                break;
            case "2":
                liveAdapter = new LiveHomeAdapter(lvList, new ArrayList<Live>(), R.layout.item_home_live);
                liveAdapter.setOnItemClickListener(this);
                break;
            case "3":
                discussAdapter = new DiscussAdapter(lvList, new ArrayList<Discuss>(), R.layout.item_discuss);
                discussAdapter.setOnItemClickListener(this);
                discussAdapter.setOnDiscussOperationListener(discussListener);
                break;
            case "4":
                personAdapter = new CollectionPersonAdapter(lvList, new ArrayList<User>(), R.layout.item_collection_person);
                personAdapter.setOnItemClickListener(this);
                break;
            case "5":
                goodAdapter = new MarketGoodSearchAdapter(lvList, new ArrayList<Good>(), R.layout.item_good_three);
                goodAdapter.setOnItemClickListener(this);
                goodAdapter.setOnGoodOperationListener(goodListener);
                break;
        }
    }

    /**
     * Short videos load as soon as the view is ready, and the inherited isFirstLoad flag is
     * cleared at that point. lazyLoad skips this category, so the first page is requested once.
     */
    @Override
    protected void initData() {
        if (type.equals("1")) {
            refreshLayout.startRefresh(refreshListener);
            isFirstLoad = false;
        }
    }

    /**
     * Every other category starts its first load here. Type "1" is skipped because initData has
     * already requested it.
     */
    @Override
    protected void lazyLoad() {
        if (!type.equals("1")) {
            refreshLayout.startRefresh(refreshListener);
        }
    }

    /**
     * Shared by the swipe gesture, initData, lazyLoad and refreshList, so every full reload goes
     * through the same request.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to 1 is what makes onSuccess treat the reply as a fresh list rather than
            // an appended page.
            page = 1;
            QRequest.homeSearch(page, type, getParent().getKeyword(), callback);
        }
    };

    /**
     * Dispatches on the request id given with the callback. The 1227 search reply is split by
     * page. The other ids answer row actions: they edit the item at mPosition in the fragment's
     * list and then ask the adapter to redraw that row.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1227: // home search
                // page still holds the value used for the request, so page 1 replaces everything
                // and any later page appends.
                if (page == 1) {
                    responseDataRefresh(data);
                } else {
                    responseDataLoad(data);
                }
                break;
            case 2007: // unfollow
                T.showShort(getActivity(), "取消关注成功");
                // The follow flag is set locally rather than re-read. Follow flags exist only in
                // the video list, which is why only svAdapter is notified.
                shortVideos.get(mPosition).setIsfollow(0);
                svAdapter.notifyItemChanged(mPosition);
                break;
            case 2006: // follow
                T.showShort(getActivity(), "添加关注成功");
                shortVideos.get(mPosition).setIsfollow(1);
                svAdapter.notifyItemChanged(mPosition);
                break;
            case 1812: // remove from favourites
                if (collectType.equals("3")) {
                    // collectType tells which list was acted on. The flag and count change locally
                    // without re-reading from the server; for example, a discussion showing 5
                    // favourites drops to 4.
                    discusses.get(mPosition).setIscollection(0);
                    discusses.get(mPosition).setCollectionsum(discusses.get(mPosition).getCollectionsum() - 1);
                    discussAdapter.notifyItemChanged(mPosition);
                } else if (collectType.equals("2")) {
                    shortVideos.get(mPosition).setIscollection(0);
                    shortVideos.get(mPosition).setCollectionsum(shortVideos.get(mPosition).getCollectionsum() - 1);
                    svAdapter.notifyItemChanged(mPosition);
                }
                T.showShort(getActivity(), "取消喜欢成功");
                break;
            case 1810: // add to favourites
                if (collectType.equals("3")) {
                    discusses.get(mPosition).setIscollection(1);
                    discusses.get(mPosition).setCollectionsum(discusses.get(mPosition).getCollectionsum() + 1);
                    discussAdapter.notifyItemChanged(mPosition);
                } else if (collectType.equals("2")) {
                    shortVideos.get(mPosition).setIscollection(1);
                    shortVideos.get(mPosition).setCollectionsum(shortVideos.get(mPosition).getCollectionsum() + 1);
                    svAdapter.notifyItemChanged(mPosition);
                }
                T.showShort(getActivity(), "喜欢成功");
                break;
            case 1165: // seller info
                // Seller profile requested by onService for goods whose sid is not "0". Its id,
                // nickname and image open a chat that also carries the good at mPosition.
                User otherUser = getGson().fromJson(data, User.class);
                String mid = otherUser.getMid();
                String mname = otherUser.getMnickname();
                String portrait = otherUser.getMimg();
                RongCloudEvent.startServiceChat(getActivity(), mid, mname, portrait, goods.get(mPosition));
                break;
            case 1404: // add good to favourites
                T.showShort(getActivity(), "添加喜欢成功，可在 个人中心-我的喜欢-商品列表 中查看");
                // Goods keep a boolean favourite flag and a collectioncount field, unlike the 0/1
                // flags and collectionsum of videos and discussions.
                goods.get(mPosition).setIscollection(true);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() + 1);
                goodAdapter.notifyItemChanged(mPosition);
                break;
            case 1213: // remove good from favourites
                T.showShort(getActivity(), "取消喜欢成功");
                goods.get(mPosition).setIscollection(false);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() - 1);
                goodAdapter.notifyItemChanged(mPosition);
                break;
            case 1223: // customer service
                // Customer service details for goods whose sid is "0". The same chat call as in
                // the seller case is used, with the service account's id, name and image.
                GoodService service = getGson().fromJson(data, GoodService.class);
                String rcId = service.getRcid();
                String rcName = service.getUname();
                String rcImg = service.getImg();
                RongCloudEvent.startServiceChat(getActivity(), rcId, rcName, rcImg, goods.get(mPosition));
                break;
            case 1210: // resale
                // The share count is raised before the pictures are fetched. Only when the
                // download completes does the listener hand the images and the good's name to
                // Utils.shareToWechatCircle and close the downloading indicator.
                goods.get(mPosition).setGshare(goods.get(mPosition).getGshare() + 1);
                goodAdapter.notifyItemChanged(mPosition);
                GlideLoader glideLoader = GlideLoader.init(getActivity());
                glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                    @Override
                    public void onGlideComplete(ArrayList<Uri> uris) {
                        Utils.shareToWechatCircle(getActivity(), uris, goods.get(mPosition).getGname());
                        getBaseActivity().dismissDownloading();
                    }
                });
                GlideLoader.init(getActivity()).downloadPics(getActivity(), goods.get(mPosition).getImgs());
                // The indicator is shown once the download has been started, and it is dismissed
                // only from the completion listener above.
                getBaseActivity().showDownloading();
                break;
        }
        // Runs for every id, including row actions that did not start a refresh, so the spinner
        // stops after any successful reply.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Errors from any request, whether a search or a row action, end up here. The refresh
        // indicator is stopped in case a search was in progress.
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
    }

    /**
     * Rebuilds the list for page 1. A null parse leaves the adapter as it was. An empty list shows
     * the no-result text and hands the adapter that empty list. Otherwise a blank item is appended
     * after the real ones, and load-more is attached only when the page holds ten or more items.
     */
    private void responseDataRefresh(String data) {
        switch (type) {
            case "1":
                shortVideos = getGson().fromJson(data, new TypeToken<List<ShortVideo>>() {
                }.getType());
                if (isListNotNull(shortVideos)) {
                    if (isListHasData(shortVideos)) {
                        // Fewer than ten results means there is no next page, so the load-more
                        // listener is not attached here.
                        if (shortVideos.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                        tvNoData.setVisibility(View.GONE);
                        // The blank trailing item stays at the last index, and responseDataLoad
                        // relies on this by inserting new pages at size() - 1. For example, 10
                        // videos become a list of 11, with the blank item at index 10.
                        shortVideos.add(new ShortVideo());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_result));
                    }
                    // onSuccess indexes this list with adapter positions, so its order must match
                    // the rows shown.
                    svAdapter.replaceAll(shortVideos);
                }
                break;
            case "2":
                lives = getGson().fromJson(data, new TypeToken<List<Live>>() {
                }.getType());
                if (isListNotNull(lives)) {
                    if (isListHasData(lives)) {
                        if (lives.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                        tvNoData.setVisibility(View.GONE);
                        lives.add(new Live());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_result));
                    }
                    liveAdapter.replaceAll(lives);
                }
                break;
            case "3":
                discusses = getGson().fromJson(data, new TypeToken<List<Discuss>>() {
                }.getType());
                if (isListNotNull(discusses)) {
                    if (isListHasData(discusses)) {
                        if (discusses.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                        tvNoData.setVisibility(View.GONE);
                        discusses.add(new Discuss());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_result));
                    }
                    discussAdapter.replaceAll(discusses);
                }
                break;
            case "4":
                users = getGson().fromJson(data, new TypeToken<List<User>>() {
                }.getType());
                if (isListNotNull(users)) {
                    if (isListHasData(users)) {
                        if (users.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                        tvNoData.setVisibility(View.GONE);
                        users.add(new User());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_result));
                    }
                    personAdapter.replaceAll(users);
                }
                break;
            case "5":
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        if (goods.size() >= 10) {
                            lvList.setOnLoadMoreListener(this);
                        }
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_result));
                    }
                    goodAdapter.replaceAll(goods);
                }
                break;
        }
    }

    /**
     * Handles pages after the first. The new items go to the adapter's loadMoreList, and videos,
     * discussions and goods also go into the fragment's own list before its trailing empty item.
     */
    private void responseDataLoad(String data) {
        switch (type) {
            case "1":
                List<ShortVideo> moreVideos = getGson().fromJson(data, new TypeToken<List<ShortVideo>>() {
                }.getType());
                if (isListNotNull(moreVideos)) {
                    // Inserts before the blank trailing item so that it stays last. Continuing the
                    // example, 4 more videos go in at index 10, the list grows to 15 and the blank
                    // item moves to index 14.
                    shortVideos.addAll(shortVideos.size() - 1, moreVideos);
                    svAdapter.loadMoreList(moreVideos, new ShortVideo());
                    // A short page ends paging by removing the listener. A full page of ten keeps
                    // it, so the next scroll to the end calls onLoadMore again.
                    if (moreVideos.size() < 10) {
                        lvList.setOnLoadMoreListener(null);
                    } else {
                        lvList.setOnLoadMoreListener(this);
                    }
                }
                break;
            case "2":
                List<Live> moreLives = getGson().fromJson(data, new TypeToken<List<Live>>() {
                }.getType());
                if (isListNotNull(moreLives)) {
                    liveAdapter.loadMoreList(moreLives, new Live());
                    if (moreLives.size() < 10) {
                        lvList.setOnLoadMoreListener(null);
                    } else {
                        lvList.setOnLoadMoreListener(this);
                    }
                }
                break;
            case "3":
                List<Discuss> moreDiscusses = getGson().fromJson(data, new TypeToken<List<Discuss>>() {
                }.getType());
                if (isListNotNull(moreDiscusses)) {
                    discusses.addAll(discusses.size() - 1, moreDiscusses);
                    discussAdapter.loadMoreList(moreDiscusses, new Discuss());
                    if (moreDiscusses.size() < 10) {
                        lvList.setOnLoadMoreListener(null);
                    } else {
                        lvList.setOnLoadMoreListener(this);
                    }
                }
                break;
            case "4":
                List<User> moreUsers = getGson().fromJson(data, new TypeToken<List<User>>(){
                }.getType());
                if (isListNotNull(moreUsers)) {
                    personAdapter.loadMoreList(moreUsers, new User());
                    if (moreUsers.size() < 10) {
                        lvList.setOnLoadMoreListener(null);
                    } else {
                        lvList.setOnLoadMoreListener(this);
                    }
                }
                break;
            case "5":
                List<Good> moreGoods = getGson().fromJson(data, new TypeToken<List<Good>>(){
                }.getType());
                if (isListNotNull(moreGoods)) {
                    goods.addAll(goods.size() - 1, moreGoods);
                    goodAdapter.loadMoreList(moreGoods, new Good());
                    if (moreGoods.size() < 10) {
                        lvList.setOnLoadMoreListener(null);
                    } else {
                        lvList.setOnLoadMoreListener(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so onSuccess sees a page greater than 1 and
        // appends.
        page++;
        QRequest.homeSearch(page, type, getParent().getKeyword(), callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        Bundle bundle = new Bundle();
        if (o instanceof ShortVideo) {
            bundle.putString("id", ((ShortVideo) o).getSvid());
            startActivity(SVPlayActivity.class, bundle);
        } else if (o instanceof Live) {

        } else if (o instanceof Discuss) {
            bundle.putString("id", ((Discuss) o).getDpid());
            startActivity(DiscussDetailActivity.class, bundle);
        } else if (o instanceof User) {
            bundle.putString("id", ((User) o).getMid());
            startActivity(PersonCenterActivity.class, bundle);
        } else if (o instanceof Good) {
            bundle.putString("id", ((Good) o).getGid());
            startActivity(GoodDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Row buttons of the video list. Follow and favourite require a login. Without one, the phone
     * input screen opens with request code 8885 and no request is sent.
     */
    private SearchSVAdapter.OnShortVideoOperationListener svListener = new SearchSVAdapter.OnShortVideoOperationListener() {
        @Override
        public void onFocus(ShortVideo shortVideo, int position) {
            mPosition = position;
            if (MainApplication.app.isLogin()) {
                // The stored follow flag decides between removing and adding the follow of the
                // video's author, identified by its mid.
                if (shortVideo.getIsfollow()) {
                    QRequest.focusDelete(shortVideo.getMid(), callback);
                    getBaseActivity().showLoading("取消关注...");
                } else {
                    QRequest.focus(shortVideo.getMid(), callback);
                    getBaseActivity().showLoading("正在关注...");
                }
            } else {
                startActivityForResult(InputPhoneActivity.class, 8885);
            }
        }

        @Override
        public void onComment(ShortVideo shortVideo, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", shortVideo.getSvid());
            startActivity(SVPlayActivity.class, bundle);
        }

        @Override
        public void onShare(ShortVideo shortVideo, int position) {

        }

        @Override
        public void onCollect(ShortVideo shortVideo, int position, boolean isCollect) {
            // collectType and mPosition are set before the request so that the favourite reply can
            // find this video.
            collectType = "2";
            mPosition = position;
            if (MainApplication.app.isLogin()) {
                // The choice uses the video's own stored favourite flag, not the isCollect
                // argument.
                if (shortVideo.getIscollection()) {
                    QRequest.collectDelete(shortVideo.getSvid(), collectType, callback);
                    getBaseActivity().showLoading("取消喜欢...");
                } else {
                    QRequest.collect(shortVideo.getSvid(), collectType, callback);
                    getBaseActivity().showLoading("正在喜欢...");
                }
            } else {
                startActivityForResult(InputPhoneActivity.class, 8885);
            }
        }
    };

    /**
     * Discussion row buttons. Reply opens the detail screen, and favourites need a login, as the
     * video ones do.
     */
    private DiscussAdapter.OnDiscussOperationListener discussListener = new DiscussAdapter.OnDiscussOperationListener() {
        @Override
        public void onShare(Discuss discuss, int position) {

        }

        @Override
        public void onReply(Discuss discuss, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", discuss.getDpid());
            startActivity(DiscussDetailActivity.class, bundle);
        }

        @Override
        public void onCollect(boolean isCollect, int position, Discuss discuss) {
            mPosition = position;
            collectType = "3";
            if (MainApplication.app.isLogin()) {
                // Here the adapter's isCollect value decides between removing and adding the
                // favourite.
                if (isCollect) {
                    QRequest.collectDelete(discuss.getDpid(), collectType, callback);
                    getBaseActivity().showLoading("取消喜欢...");
                } else {
                    QRequest.collect(discuss.getDpid(), collectType, callback);
                    getBaseActivity().showLoading("正在喜欢...");
                }
            } else {
                startActivityForResult(InputPhoneActivity.class, 8885);
            }
        }
    };

    /**
     * Goods row buttons. Service and favourite need a login; resale does not.
     */
    private MarketGoodAdapter.OnGoodOperationListener goodListener = new MarketGoodAdapter.OnGoodOperationListener() {
        @Override
        public void onService(Good good, int position) {
            mPosition = position;
            if (MainApplication.app.isLogin()) {
                // A sid of "0" asks for customer service using the signed-in user's own mid. Any
                // other sid asks for the profile of the shop's owner, whose reply opens a chat
                // with that seller.
                if (good.getSid().equals("0")) {
                    QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                    getBaseActivity().showLoading("获取客服...");
                } else {
                    String mid = good.getShop().getMid();
                    QRequest.userInfoOther(mid, callback);
                    getBaseActivity().showLoading("获取卖家...");
                }
            } else {
                startActivityForResult(InputPhoneActivity.class, 8885);
            }
        }

        @Override
        public void onCollect(Good good, int position) {
            mPosition = position;
            if (MainApplication.app.isLogin()) {
                // Toggles by the good's stored flag. The reply then flips the flag and moves the
                // count by one.
                if (good.iscollection()) {
                    QRequest.collectionGoodCancel(good.getGid(), callback);
                    getBaseActivity().showLoading("取消喜欢...");
                } else {
                    QRequest.collection(good.getGid(), callback);
                    getBaseActivity().showLoading("添加喜欢...");
                }
            } else {
                startActivityForResult(InputPhoneActivity.class, 8885);
            }
        }

        @Override
        public void onResale(Good good, int position) {
            mPosition = position;
            // No loading indicator is shown here. The count update, download and share all happen
            // when the resale reply arrives in onSuccess.
            QRequest.resale(good.getGid(), callback);
        }
    };

    /**
     * Precondition: the hosting activity is a SearchResultActivity, otherwise the cast fails with
     * ClassCastException. It supplies the current search keyword.
     */
    private SearchResultActivity getParent() {
        return (SearchResultActivity) getActivity();
    }

    /**
     * Public entry point for a full reload. It shows the refresh indicator and fetches page 1 with
     * the parent's current keyword.
     */
    public void refreshList() {
        refreshLayout.startRefresh(refreshListener);
    }
}
