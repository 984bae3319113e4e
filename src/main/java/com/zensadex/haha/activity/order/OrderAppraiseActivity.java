/*
 * Lets the user review every good in an order at once and submits the scores, texts, anonymity
 * flags and photos in one saveAllEvaluate request. initView takes the Order from the intent, shows
 * its goods through AppraiseAdapter and requests an upload token, which arrives as reply 1220.
 * Tapping tv_next joins the per-good fields into comma lists. With no photos it submits at once;
 * otherwise it starts one QiNiuUtils upload per photo and submits only after onUploadComplete has
 * grouped the returned URLs into one entry per good. Reply 1221 posts an order-count refresh event
 * and finishes with RESULT_OK.
 */
package com.zensadex.haha.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.AppraiseAdapter;
import com.zensadex.haha.adapter.ImageSelectorAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAppraiseActivity extends BaseActivity implements View.OnClickListener,
        AppraiseAdapter.AdapterInterface, QiNiuUtils.OnUploadCompleteListener {

    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private AppraiseAdapter adapter;
    private Order order;
    private int position;// 点击的图片
    private List<String> images;// 选择图片(初始化数据)
    private ImageSelectorAdapter selectorAdapter;

    private ArrayList<String> picUriList = new ArrayList<>();
    /**
     * One entry per good, in goods order: the joined URLs of that good's photos, or "" when it has
     * none.
     */
    private ArrayList<String> imgList=new ArrayList<>();
    /**
     * Every local photo path from all goods, rebuilt on each tap; only whether it is empty is
     * checked.
     */
    private ArrayList<String> orderList = new ArrayList<>();
    /**
     * Joined per-good lists built in onClick and reused when the last upload completes.
     */
    private String econtents,gids,escores,osgids,isanonymouss;
    /**
     * Index of the good whose uploaded URLs are being collected; reset to 0 on each tap, failure
     * or network error.
     */
    private int size = 0;
    /**
     * Upload token from reply 1220; it stays "" until that reply arrives and is passed unchanged
     * to every upload.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appraise);
    }


    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_comment), true, null);
        order = (Order) getIntent().getSerializableExtra("order");
        // The intent must carry the Order under "order". onClick later reads getBar, getEtText,
        // getAnonymous and getImages from the same goods list handed to the adapter here.
        adapter = new AppraiseAdapter(recyclerView, order.getGoods(), R.layout.item_order_appraise);
        adapter.setAdapterInterface(this);
        tvNext.setOnClickListener(this);
        // Requested here, at setup, so the token reply can arrive before the user publishes.
        QRequest.getQiNiuToken(callback);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1220:
                JSONObject json = new JSONObject(data);
                token = json.optString("token");
                break;
            case 1221:
                // RESULT_OK tells the calling screen the review was saved, and the posted
                // REFRESH_ORDER_NUM message lets listeners update order counts.
                AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        // Resetting size lets a retry group uploads starting again from the first good.
        size = 0;
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        size = 0;
    }

    // 按商品顺序拼接逗号分隔的各项列表，先上传图片再提交评价
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next: {
                // Each attempt starts its image counting afresh.
                size = 0;
                imgList.clear();
                qiniuList.clear();
                orderList.clear();
                // All five lists are joined in goods order with no trailing comma, so position k
                // in each refers to the same good. For example, gids 12 and 15 become "12,15". A
                // comma in a review text is sent as a full-width one so it cannot split the list.
                StringBuilder gid = new StringBuilder();
                StringBuilder escore = new StringBuilder();
                StringBuilder osid = new StringBuilder();
                StringBuilder econtent = new StringBuilder();
                StringBuilder isanonymous = new StringBuilder();
                for (int i = 0; i < order.getGoods().size(); i++) {
                    if (i < order.getGoods().size() - 1) {
                        gid.append(order.getGoods().get(i).getGid() + ",");
                    } else {
                        gid.append(order.getGoods().get(i).getGid());
                    }
                }
                for (int i = 0; i < order.getGoods().size(); i++) {
                    if (i < order.getGoods().size() - 1) {
                        escore.append(order.getGoods().get(i).getBar() + ",");
                    } else {
                        escore.append(order.getGoods().get(i).getBar());
                    }
                }
                for (int i = 0; i < order.getGoods().size(); i++) {
                    if (i < order.getGoods().size() - 1) {
                        osid.append(order.getGoods().get(i).getOsgid() + ",");
                    } else {
                        osid.append(order.getGoods().get(i).getOsgid());
                    }
                }
                for (int i = 0; i < order.getGoods().size(); i++) {
                    L.e("***********",order.getGoods().size()+"**");
                    if (i < order.getGoods().size() - 1) {
                        econtent.append(order.getGoods().get(i).getEtText().replace(",", "，") + ",");
                        L.e("***********",order.getGoods().get(i).getEtText()+"**");
                    } else {
                        econtent.append(order.getGoods().get(i).getEtText().replace(",", "，"));
                        L.e("***********",order.getGoods().get(i).getEtText()+"**");
                    }
                }
                for (int i = 0; i < order.getGoods().size(); i++) {
                    if (i < order.getGoods().size() - 1) {
                        isanonymous.append(order.getGoods().get(i).getAnonymous() + ",");
                    } else {
                        isanonymous.append(order.getGoods().get(i).getAnonymous());
                    }
                }
                // A joined string that is only whitespace is sent as "". For example, a single
                // good whose text is "  " gives econtents "" rather than "  ".
                if (TextUtils.isEmpty(gid.toString().trim())){
                    gids = "";
                }else {
                    gids = gid.toString();
                }

                if (TextUtils.isEmpty(escore.toString().trim())) {
                    escores = "";
                }else {
                    escores = escore.toString();
                }
                if (TextUtils.isEmpty(osid.toString().trim())) {
                    osgids = "";
                }else {
                    osgids = osid.toString();
                }
                if (TextUtils.isEmpty(econtent.toString().trim())) {
                    econtents = "";
                }else {
                    econtents = econtent.toString();
                }
                if (TextUtils.isEmpty(isanonymous.toString().trim())) {
                    isanonymouss = "";
                }else {
                    isanonymouss = isanonymous.toString();
                }
                // Flattened only to learn whether any good has photos.
                for (int j = 0; j < order.getGoods().size(); j++) {
                    if (order.getGoods().get(j).getImages().size() > 0) {
                        for (int i = 0; i < order.getGoods().get(j).getImages().size(); i++) {
                            orderList.add(order.getGoods().get(j).getImages().get(i));
                        }
                    }
                }
                // With no photos there are no uploads to wait for, so the review is sent now with
                // an empty image string.
                if (orderList.size() == 0) {
                    QRequest.saveAllEvaluate(gids,osgids,escores,econtents,"",isanonymouss,callback);
                }

                for (int j = 0; j < order.getGoods().size(); j++) {
                    if (order.getGoods().get(j).getImages().size() > 0) {
                        for (int i = 0; i < order.getGoods().get(j).getImages().size(); i++) {
                            // This activity is the listener for each upload. URLs are grouped by
                            // how many have arrived, not by path, so each good's entry holds
                            // whichever URLs came in while size pointed at it.
                            QiNiuUtils.init(mContext).uploadPic(order.getGoods().get(j).getImages().get(i), token, this);
                        }
                    }
                }
                // The loading indicator is shown in both branches; onUploadFail dismisses it.
                showLoading("正在发布");
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void chooseImage(int position, List<String> images, ImageSelectorAdapter adapter) {
        this.images = new ArrayList<>();
        this.position = position;
        this.images = images;
        selectorAdapter = adapter;
    }

    /**
     * URLs already uploaded for the good at index size.
     */
    ArrayList<String> qiniuList=new ArrayList<>();

    /**
     * Collects URLs for one good at a time. Take goods with 2 and 1 images: after two URLs,
     * imgList[0] is filled and size becomes 1. After the third, imgList[1] is filled and size
     * becomes 2, which equals the goods count, so the review is sent. A good without images
     * gets an empty entry and is passed over.
     */
    @Override
    public void onUploadComplete(String url) {
        qiniuList.add(url);
        // Goods before the next one with photos get "" entries and are passed over, so size then
        // points at a good that has photos.
        while (order.getGoods().get(size).getImages().isEmpty()) {
            imgList.add(size++, "");
        }
        if (qiniuList.size()== order.getGoods().get(size).getImages().size()){// 当前商品的图片已全部上传
            // imgList holds exactly size entries here, so adding at index size appends; the fresh
            // list starts the next good's group.
            imgList.add(size,StringUtils.joinWithCommas(qiniuList));
            qiniuList=new ArrayList<>();
            size ++;
        }
        // Trailing goods without photos are filled with "" here, and the bounds check stops at the
        // end of the goods list.
        while (size < order.getGoods().size() && order.getGoods().get(size).getImages().isEmpty()) {
            imgList.add(size++, "");
        }
        if (size == order.getGoods().size()) {// 所有商品的图片已上传，提交评价
            // Entries are joined in goods order by StringUtils.joinWithBars, so the k-th group
            // lines up with the k-th gid.
            QRequest.saveAllEvaluate(gids,osgids,escores,econtents,StringUtils.joinWithBars(imgList),isanonymouss,callback);
        }
    }


    @Override
    public void onUploadFail() {
        // The review is not sent; the next tap on publish starts over.
        dismissLoading();
        T.showShort(mContext,"上传失败请重新上传");
    }

}
