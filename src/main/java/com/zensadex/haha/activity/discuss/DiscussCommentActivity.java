/*
 * Shows one numbered comment ("floor") of a discussion, taken from the intent extras, with its
 * replies below it, and lets a logged-in user post a reply through an embedded emoji input
 * fragment. initView reads the comment and wires up the reply list, scroll view and input panel.
 * initData fills the header and requests the replies. Network results come back through onSuccess
 * keyed by request id: 1807 fills the reply adapter, and 1808 reloads the replies and marks the
 * result OK for the caller.
 */
package com.zensadex.haha.activity.discuss;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.tb.emoji.FaceFragment;
import com.tb.emoji.SmileyParser;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.DiscussReplyAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.bean.DiscussReply;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.FooterLayout;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussCommentActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener,
	FaceFragment.OnKeyboardOperationListener {

	@BindView(R.id.tv_comment_name) TextView tvCommentName;
	@BindView(R.id.tv_comment_content) TextView tvCommentContent;
	@BindView(R.id.iv_comment_picture) ImageView ivCommentPicture;
	@BindView(R.id.iv_comment_head) CircularImage ivCommentHead;
	@BindView(R.id.tv_comment_time) TextView tvCommentTime;
	@BindView(R.id.lv_reply) MyRecyclerView lvReply;
	@BindView(R.id.scroll_view) AutoLoadScrollView scrollView;
	@BindView(R.id.layout_goods_footer) FooterLayout layoutGoodsFooter;
	@BindView(R.id.frame_layout) FrameLayout frameLayout;
	@BindView(R.id.tv_no_data) TextView tvNoData;

	/**
	 * Comes from the "discuss_comment" extra; its cmid, dpid and serial key every request made
	 * here, so the caller must supply it.
	 */
	private DiscussComment comment;
	/**
	 * Replaced only when a 1807 response passes isListNotNull; otherwise it keeps the previous
	 * list.
	 */
	private List<DiscussReply> replies;
	private DiscussReplyAdapter adapter;
	private String strReply;

	/**
	 * Added into frame_layout in initView; its send and picture actions come back through
	 * onSendComment and onPicture.
	 */
	private FaceFragment faceFragment;

	private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Adds a 10dp gap under the last reply only. The last index comes from the list saved
			// by the latest 1807 response that filled the adapter.
			if (parent.getChildPosition(view) == replies.size()-1)
				outRect.bottom = ScreenUtils.dp2px(mContext, 10);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_comment);
	}

	@Override
	protected void initView() {
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			comment = (DiscussComment) bundle.getSerializable("discuss_comment");
		}
		// The title is the serial plus "楼", so serial 3 shows "3楼".
		getCustomTitle().setCustomTitle(comment.getSerial()+"楼", true, null);
		lvReply.setLayoutManager(new LinearLayoutManager(mContext));
		lvReply.addItemDecoration(decoration);
		scrollView.setOnLoadMoreListener(this);

		faceFragment = FaceFragment.Instance();
		faceFragment.setInputType("1");
		faceFragment.setContentView(scrollView);
		getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, faceFragment).commit();

		// Starts empty and bound to lvReply; rows appear only once replaceAll runs on a reply
		// response.
		adapter = new DiscussReplyAdapter(lvReply, new ArrayList<DiscussReply>(), R.layout.item_discuss_reply_inside);
	}

	@Override
	protected void initData() {
		bindData(comment);

		requestReplyList();
	}

	@SuppressLint("SetTextI18n")
	private void bindData(DiscussComment comment) {
		tvCommentName.setText(comment.getMname());
		// A non-empty cmimg shows the picture and hides the text, and an empty one does the
		// reverse; the text is set either way, so visibility alone decides what is seen.
		if (comment.getCmimg().isEmpty()) {
			ivCommentPicture.setVisibility(View.GONE);
			tvCommentContent.setVisibility(View.VISIBLE);
		} else {
			ivCommentPicture.setVisibility(View.VISIBLE);
			tvCommentContent.setVisibility(View.GONE);
		}
		tvCommentContent.setText(SmileyParser.getInstance().strToSmiley(comment.getCmcontent()));
		GlideLoader.setImage(mContext, comment.getCmimg(), ivCommentPicture);
		GlideLoader.setPortrait(mContext, comment.getMimg(), ivCommentHead);
		// For serial 5 this reads "第5楼 | " followed by the formatted creation time.
		tvCommentTime.setText("第"+ comment.getSerial() + "楼 | " + DateUtils.getStandardDate(comment.getCreatetime()));
		layoutGoodsFooter.isBottom();
	}

	@Override
	public void onSuccess(String data, int id) throws JSONException {
		switch (id) {
			case 1807:
				// The reply array sits under "replist" in the response; the TypeToken gives Gson
				// the generic List<DiscussReply> type, which a plain class literal cannot express.
				List<DiscussReply> list = getGson().fromJson(new JSONObject(data).optString("replist"), new TypeToken<List<DiscussReply>>(){}.getType());
				if (isListNotNull(list)) {
					replies = list;
					adapter.replaceAll(replies);
				}
				break;
			case 1808:
				// Reloads from page 1 so the new reply shows, and RESULT_OK tells the opening
				// screen that something changed.
				requestReplyList();
				setResult(RESULT_OK);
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
	public void onLoadMore() {

	}

	private void requestReplyList() {
		// Each load resets page to 1, so the request always fetches the first page for this
		// comment's cmid and serial.
		page = 1;
		QRequest.discussCommentDetail(page, comment.getCmid(), comment.getSerial()+"", callback);
	}

	private void sendReply(String reply) {
		QRequest.replyRelease(comment.getCmid(), comment.getDpid(), reply, "1", callback);

		// The panel is hidden, the loader shown and the input cleared as soon as the request is
		// queued, without waiting for its result.
		faceFragment.hideEmojiLayout();
		showLoading("正在回复...");

		faceFragment.getEtComment().setText("");
	}

	@Override
	public void onPicture() {

	}

	@Override
	public void onSendComment(String content) {
		if (MainApplication.app.isLogin()) {
			// Only an empty string is refused here; text made only of spaces is not empty and gets
			// sent.
			if (content.isEmpty()) {
				T.showShort(mContext, "请输入评论内容");
			} else {
				sendReply(content);
			}
		} else {
			startActivityForResult(InputPhoneActivity.class, 8885);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes a visible emoji panel first; the screen is left only on a press made while
		// the panel is hidden.
		if (faceFragment.getLayoutEmoji().getVisibility() == View.VISIBLE) {
			faceFragment.hideEmojiLayout();
		} else {
			super.onBackPressed();
		}
	}
}
