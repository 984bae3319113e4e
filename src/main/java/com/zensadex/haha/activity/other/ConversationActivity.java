/*
 * Opens a one-to-one chat screen from a deep-link intent. The target id, conversation type and
 * title come from the intent's data URI, and an optional serialized goods object comes from its
 * extras. initView must run before initData, because initData uses those fields. initData titles
 * the screen and adds the chat fragment. When goods were passed, it immediately sends a goods link
 * card to the target, then requests profile info for the other party, choosing the request by the
 * target id's first letter. onSuccess caches the returned name and avatar with the chat SDK and
 * retitles the screen; failures leave the first title in place.
 */
package com.zensadex.haha.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.RCDLinkerMessage;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.fragment.other.ConversationFragmentEx;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

import org.json.JSONException;

/**
 * Description:单聊界面.
 */
public class ConversationActivity extends BaseActivity {
    private static final String TAG = "ConversationActivity";

    private String mTargetId;//目标id
    private Conversation.ConversationType mConversationType;
    /**
     * Starts as an empty string so sendDefaultMessage sends nothing when no goods extras arrive;
     * only a non-null goods object replaces it.
     */
    private String gId = "";
    private String gName;
    private Good good;//会话关联的商品
    private String gimg;
    private String title;//target标题

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        mTargetId = intent.getData().getQueryParameter("targetId");

        // The last path segment is upper-cased and mapped to the enum constant, e.g. a URI ending
        // in /private yields PRIVATE; a segment matching no constant makes valueOf throw
        // IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");

        //获取goods_info
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            good = (Good) bundle.getSerializable("goods_info");
            if (good != null) {
                gId = good.getGid();
                gName = good.getGname();
                // Picks the card image: the goods' main image when non-empty, else the first
                // gallery image, else an empty string.
                if (!good.getGimg().isEmpty()) {
                    gimg = good.getGimg();
                } else {
                    if (good.getImgs().size() > 0) {
                        gimg = good.getImgs().get(0).getGiimg();
                    } else {
                        gimg = "";
                    }

                }
            } else {
                gId = "";
                gName = "";
                gimg = "";
            }

        }
    }

    @Override protected void initData() {
        // Shows the title from the URI, or 未设置 when it is empty, until a profile request succeeds
        // and replaces it.
        getCustomTitle().setCustomTitle(title.isEmpty() ? "未设置" : title, true, null);
        enterFragment(mConversationType, mTargetId);

        // The prefix check is case-sensitive: an id like E12 takes the expert request, C5 the
        // service request, and any other id, such as 42, is looked up as an ordinary user.
        if (mTargetId.startsWith("E")) {
            QRequest.getExpertInfo(gId, callback);
        } else if (mTargetId.startsWith("C")) {
            QRequest.getServiceInfo(gId, callback);
        } else {
            QRequest.userInfoOther(mTargetId, callback);
        }
    }

    /**
     * 加载会话页面 ConversationFragmentEx
     *
     * @param mConversationType 会话类型
     * @param mTargetId         会话 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        ConversationFragmentEx fragment = new ConversationFragmentEx();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the fragment add can then be lost on restore.
        transaction.commitAllowingStateLoss();

        // Runs right after the fragment is added, so the link card goes out each time the screen
        // opens with goods extras.
        sendDefaultMessage(gId);//跳转到聊天界面，自动发送默认信息

    }

    private void sendDefaultMessage(String gId) {
        if (!gId.isEmpty()) {
            // Builds a three-line text from the goods name, a product link carrying the goods id
            // and the current time in milliseconds, and a prompt to tap for details; the timestamp
            // makes each sent link differ.
            String strMessage = gName + "\n" + "http://goods.example/good-link?id=" + gId + "&timestamp=" + System.currentTimeMillis()
                    + "\n" + "点击查看商品详情";

            RCDLinkerMessage linkerMessage = new RCDLinkerMessage();
            linkerMessage.setContent(strMessage);
            linkerMessage.setGoodsImage(gimg);
            linkerMessage.setGoodsName(gName);
            // good is non-null here because gId only becomes non-empty after a goods object was
            // read.
            linkerMessage.setGoodsPrice(Utils.getPrice(good.getGprice()));
            linkerMessage.setGoodsId(gId);

            // The card is always sent as a PRIVATE conversation, whatever type the URI gave.
            Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, linkerMessage);

            RongIM.getInstance().sendMessage(message, null, null, new RongIMClient.SendMessageCallback() {
                @Override public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                }

                @Override public void onSuccess(Integer integer) {
                    T.showShort(mContext, "商品链接发送成功");
                }
            });
        }
    }

    /**
     * Each branch caches the fetched name and avatar of the other party and retitles the screen;
     * the current user's own info stays as it is.
     */
    @Override public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1165://获取用户信息
                User user = getGson().fromJson(data, User.class);
                UserInfo userInfo = new UserInfo(user.getMid(), user.getMnickname(), Uri.parse(user.getMimg()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                getCustomTitle().setCustomTitle(user.getMnickname(), true, null);
                break;
            case 1225://获取客服信息
                GoodService goodService = getGson().fromJson(data, GoodService.class);
                UserInfo serviceInfo = new UserInfo(goodService.getUid(), goodService.getUname(), Uri.parse(goodService.getImg()));
                RongIM.getInstance().refreshUserInfoCache(serviceInfo);
                getCustomTitle().setCustomTitle(goodService.getUname(), true, null);
                break;
            case 1226://获取专家信息
                GoodService expert = getGson().fromJson(data, GoodService.class);
                UserInfo expertInfo = new UserInfo(expert.getUid(), expert.getUname(), Uri.parse(expert.getImg()));
                RongIM.getInstance().refreshUserInfoCache(expertInfo);
                getCustomTitle().setCustomTitle(expert.getUname(), true, null);
                break;
            // Responses for any other request id are ignored.
            default:

                break;
        }
    }

    /**
     * Errors are dropped, so the chat keeps working with the title taken from the URI.
     */
    @Override public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override public void onNetError(int id) {

    }


}
