/*
 * Shows one account's details. The id from the starting intent is sent through
 * QRequest.viewAccount, and the JSON reply that reaches onSuccess fills the name, gender and
 * platform texts and a grid of nine thumbnails. bindData loads the reply's images into the nine
 * ImageViews in order and hides the slots it does not use, while it appends every URL to imgUrls.
 * Tapping any thumbnail hands the whole imgUrls list to PreviewActivity. Failures and network
 * errors only show a message through the inherited showError and showNetError.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.Otherpaynum;
import com.zensadex.haha.bean.Seebuy;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The activity is its own click listener, so one onClick serves all nine thumbnails.
 */
public class SeeDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_seven)
    ImageView imgSeven;
    @BindView(R.id.img_eight)
    ImageView imgEight;
    @BindView(R.id.img_nine)
    ImageView imgNine;
    /**
     * Account id read in initView and sent with the lookup request.
     */
    private String id;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.plat)
    TextView plat;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.img_six)
    ImageView imgSix;
    private List<Otherpaynum> list;
    /**
     * Preview list for PreviewActivity. bindData appends one ImgUrl per image in reply order,
     * including images past the ninth that have no thumbnail slot.
     */
    private List<ImgUrl> imgUrls = new ArrayList<ImgUrl>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_detail);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("查看代购账号", true, null);
        // The two-argument getString returns "" when the extras have no "id" key, so the request
        // is still sent, with an empty id.
        id = getIntent().getExtras().getString("id", "");
        // The reply comes back through callback to onSuccess, onFailure or onNetError, tagged with
        // a numeric id; the loading indicator is shown right after the request starts.
        QRequest.viewAccount(id, callback);
        showLoading("正在查询，请稍后");

        initListener();
    }

    private void initListener() {
        imgOne.setOnClickListener(this);
        imgTwo.setOnClickListener(this);
        imgThree.setOnClickListener(this);
        imgFour.setOnClickListener(this);
        imgFive.setOnClickListener(this);
        imgSix.setOnClickListener(this);
        imgSeven.setOnClickListener(this);
        imgEight.setOnClickListener(this);
        imgNine.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Every case makes the same bigPic call, so the tapped thumbnail does not change what the
        // preview shows; the switch only limits the action to the nine image ids.
        switch (v.getId()) {
            case R.id.img_one:
                bigPic();
                break;
            case R.id.img_two:
                bigPic();
                break;
            case R.id.img_three:
                bigPic();
                break;
            case R.id.img_four:
                bigPic();
                break;
            case R.id.img_five:
                bigPic();
                break;
            case R.id.img_six:
                bigPic();
                break;
            case R.id.img_seven:
                bigPic();
                break;
            case R.id.img_eight:
                bigPic();
                break;
            case R.id.img_nine:
                bigPic();
                break;
        }
    }

    /**
     * Puts the full imgUrls list in "preview_urls" and 0 in "preview_position", so the preview
     * opens on the first image. The cast works on the list itself because imgUrls is an ArrayList,
     * which implements Serializable.
     */
    public void bigPic() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("preview_urls", (Serializable) imgUrls);
        bundle.putInt("preview_position", 0);
        startActivity(PreviewActivity.class, bundle);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Only replies tagged 2041 are handled; any other id falls through and nothing happens.
        switch (id) {
            case 2041:
                // Logs the raw reply at warning level under TAG.
                Log.w(TAG, data);
                // Gson maps the reply JSON onto Seebuy, and its getters feed the three text views
                // directly.
                Seebuy seeBuy = getGson().fromJson(data, Seebuy.class);
                name.setText(seeBuy.getName());
                sex.setText(seeBuy.getGender());
                plat.setText(seeBuy.getPlatform());
                List<Imgs> imgs = seeBuy.getImgs();
                bindData(imgs);
                break;
        }
    }

    /**
     * A failed lookup shows the server's message, and the fields keep their layout state.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Fills slots in order. With n images, where n is from 1 to 8, slots one to n get images and
     * the slots after n are set GONE. With 9 or more, all nine load and the rest exist only in
     * imgUrls. With zero images, every slot is hidden. For 3 images, imgOne to imgThree load the
     * first three URLs and imgFour to imgNine become GONE.
     */
    private void bindData(List<Imgs> imgsList) {
        // Logs the image count under TAG followed by "size".
        Log.w(TAG + "size", imgsList.size() + "");
        List<String> urls = new ArrayList<String>();
        // Each URL goes into imgUrls in reply order before any slot is filled, so the preview list
        // follows the thumbnail order.
        for (int i = 0; i < imgsList.size(); i++) {
            urls.add(imgsList.get(i).getUrl());
            imgUrls.add(new ImgUrl(imgsList.get(i).getUrl()));
        }
        if (imgsList.size() == 1) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            // GONE rather than INVISIBLE, so hidden slots take no layout space.
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 2) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 3) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 4) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 5) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 6) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 7) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            GlideLoader.setImage(this, imgsList.get(6).getUrl(), imgSeven);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 8) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            GlideLoader.setImage(this, imgsList.get(6).getUrl(), imgSeven);
            GlideLoader.setImage(this, imgsList.get(7).getUrl(), imgEight);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() >= 9) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            GlideLoader.setImage(this, imgsList.get(6).getUrl(), imgSeven);
            GlideLoader.setImage(this, imgsList.get(7).getUrl(), imgEight);
            GlideLoader.setImage(this, imgsList.get(8).getUrl(), imgNine);
        } else {
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        }
    }
}
