/*
 * Shows one order's details, fetched by the "osid" intent extra, and lets the buyer act on it.
 * initView reads osid, wires the list and the click listeners, and registers the WeChat API.
 * initData starts the detail request, and onSuccess stores the parsed Order in the order field;
 * bindData then fills the views and picks which buttons show from osstatus and isrefund. Every
 * action request reuses the same callback, and its numeric id decides what onSuccess, onFailure or
 * onNetError do. Before a payment request, a PayInfo snapshot is cached under "cache_pay_info";
 * the Alipay handler reads it back to open the result screen, and failed pay requests clear it.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.activity.three.VideoDetailActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.adapter.OrderListGoodAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing CheckInterface lets the goods adapter send its per-item refund and report actions
 * to orderRefund and orderReport here.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderListGoodAdapter.CheckInterface {

	private static final String TAG = "OrderDetailActivity";
	/**
	 * The same id creates the WeChat API object and is registered again just before each WeChat
	 * pay request is sent.
	 */
	private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	@BindView(R.id.iv_order_status)
	ImageView ivOrderStatus;
	@BindView(R.id.tv_order_status)
	TextView tvOrderStatus;
	@BindView(R.id.tv_receiver_name)
	TextView tvReceiverName;
	@BindView(R.id.tv_receiver_phone)
	TextView tvReceiverPhone;
	@BindView(R.id.tv_see_express)
	TextView tvSeeExpress;
	@BindView(R.id.tv_receiver_address)
	TextView tvReceiverAddress;
	@BindView(R.id.ly_store)
	LinearLayout lyStore;
	@BindView(R.id.iv_store_logo)
	ImageView ivStoreLogo;
	@BindView(R.id.iv_store_type)
	ImageView ivStoreType;
	@BindView(R.id.tv_store_name)
	TextView tvStoreName;
	@BindView(R.id.tv_see_detail)
	TextView tvSeeDetail;
	@BindView(R.id.lv_good)
	MyRecyclerView lvGood;
	@BindView(R.id.scroll_view)
	ObservableScrollView scrollView;
	@BindView(R.id.layout_center)
	LinearLayout layoutCenter;
	@BindView(R.id.tv_total_quantity)
	TextView tvTotalQuantity;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_contact_service)
	TextView tvContactService;
	@BindView(R.id.tv_see_comment)
	TextView tvSeeComment;
	@BindView(R.id.tv_order_num)
	TextView tvOrderNum;
	@BindView(R.id.tv_copy_order_num)
	TextView tvCopyOrderNum;
	@BindView(R.id.tv_order_time)
	TextView tvOrderTime;
	@BindView(R.id.tv_edit_price)
	TextView tvEditPrice;
	@BindView(R.id.tv_to_ship)
	TextView tvToShip;
	@BindView(R.id.tv_refund_apply)
	TextView tvRefundApply;
	@BindView(R.id.tv_delete_order)
	TextView tvDeleteOrder;
	@BindView(R.id.tv_cancel_order)
	TextView tvCancelOrder;
	@BindView(R.id.tv_orange_button)
	TextView tvOrangeButton;
	@BindView(R.id.layout_operation)
	RelativeLayout layoutOperation;
	@BindView(R.id.tv_close_order)
	TextView tvCloseOrder;
	/**
	 * Read once in initView and used as the key of the detail request.
	 */
	private String osid;
	/**
	 * Stays null until the detail response is parsed, and onClick does nothing while it is null.
	 */
	private Order order;
	/**
	 * A new adapter is built every time bindData runs.
	 */
	private OrderListGoodAdapter adapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
	}

	@Override
	protected void initView() {
		getCustomTitle().setCustomTitle(getString(R.string.title_order_detail), true, null);

		// The launching intent must carry extras holding an "osid" string, because getExtras() is
		// dereferenced directly.
		osid = getIntent().getExtras().getString("osid");
		lvGood.setLayoutManager(new LinearLayoutManager(mContext));

		initListener();

		registerWechatPay();
	}

	private void registerWechatPay() {
		api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
		api.registerApp(WECHAT_APP_ID);
	}

	private void initListener() {
		tvCancelOrder.setOnClickListener(this);
		tvDeleteOrder.setOnClickListener(this);
		tvContactService.setOnClickListener(this);
		tvCopyOrderNum.setOnClickListener(this);
		tvOrangeButton.setOnClickListener(this);
		tvSeeExpress.setOnClickListener(this);
		tvCloseOrder.setOnClickListener(this);
		lyStore.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The response comes back through callback to onSuccess, where it is parsed into the order
		// field and bound to the views.
		QRequest.getOrderDetail(osid, callback);
		showLoading("");
	}

	@SuppressLint("SetTextI18n")
	private void bindData(Order order) {
		// Each button's state comes from osstatus and isrefund. For example, status "2" with
		// isrefund "0" gives a visible "确认收货" button and a visible express button, while cancel
		// and delete stay hidden.
		tvOrangeButton.setText(orangeButtonText(order));
		setVisible(tvOrangeButton, orangeButton(order.getOsstatus(), order.getIsrefund()));
		setVisible(tvCancelOrder, cancelButton(order.getOsstatus()));
		setVisible(tvDeleteOrder, deleteButton(order.getOsstatus(), order.getIsrefund()));
		setVisible(tvSeeExpress, expressButton(order.getOsstatus(), order.getIsrefund()));

		// The adapter's last argument is true only for statuses "1", "2" and "3", and false for
		// every other status.
		if (order.getOsstatus().equals("1") | order.getOsstatus().equals("2") | order.getOsstatus().equals("3")) {
			adapter = new OrderListGoodAdapter(lvGood, order.getGoods(), R.layout.item_good_order, true);
		} else {
			adapter = new OrderListGoodAdapter(lvGood, order.getGoods(), R.layout.item_good_order, false);
		}
		// Registers this activity so the adapter's refund and report actions call orderRefund and
		// orderReport.
		adapter.setCheckInterface(this);
		adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, Good o, int position) {
				ShortVideoV3 videoV3 = new ShortVideoV3();
				// svid must be a decimal integer string, otherwise Integer.parseInt throws before
				// the video screen opens.
				videoV3.setSvid(Integer.parseInt(o.getSvid()));
				VideoDetailActivity.startIntent(OrderDetailActivity.this, videoV3);
			}

			@Override
			public boolean onItemLongClick(ViewGroup parent, View view, Good o, int position) {
				return false;
			}
		});
		setOrderStatusLogo(order);
		tvOrderStatus.setText(orderStatus(order));

		// All receiver fields come from the order's ordermain object.
		tvReceiverName.setText("收货人：" + order.getOrdermain().getDeliveryname());
		tvReceiverPhone.setText(StringUtils.cutDownPhoneNum(order.getOrdermain().getDeliverytel()));
		tvReceiverAddress.setText(order.getOrdermain().getDeliveryaddress());

		tvStoreName.setText(order.getShop().getSname());
		// A sid of 0 selects the store_self images. Otherwise stype "0" or "1" selects the person
		// or company type image. Any other stype leaves both images as they were.
		if (order.getShop().getSid() == 0) {
			ivStoreLogo.setImageResource(R.mipmap.store_self);
			ivStoreType.setImageResource(R.mipmap.store_type_self);
		} else if (order.getShop().getStype().equals("0")) {
			ivStoreLogo.setImageResource(R.mipmap.store_person);
			ivStoreType.setImageResource(R.mipmap.store_type_person);
		} else if (order.getShop().getStype().equals("1")) {
			ivStoreLogo.setImageResource(R.mipmap.store_person);
			ivStoreType.setImageResource(R.mipmap.store_type_company);
		}

		// The count is the sum of gshare over all goods, e.g. gshare values 2 and 3 give "共计5件商品".
		tvTotalQuantity.setText("共计" + getCount(order) + "件商品，合计：");
		tvTotalPrice.setText(Utils.getPrice("" + getPrice(order)));

		tvOrderNum.setText("订单号：" + order.getOsid());
		tvOrderTime.setText("订单日期：" + DateUtils.stampToDateMinute(order.getCreatetime()));
	}


	@Override
	public void onClick(View view) {
		// Clicks that arrive before the detail response has set order are ignored.
		if (order == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.ly_store:
				//店铺
				if (order.getShop().getSid() != 0) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("mid", order.getShop().getMid());
					bundle1.putString("sid", "" + order.getShop().getSid());
					startActivity(StoreOtherActivity.class, bundle1);
				}
				break;

			case R.id.tv_copy_order_num:
				//复制订单号
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(order.getOsid());
				T.showShort(mContext, "订单号已复制");
				break;

			case R.id.tv_contact_service:
				//联系客服
				if(MainApplication.app.isLogin()){
					// With sid 0 the request uses the current user's mid. Otherwise it uses the
					// seller's mid. The responses are parsed as GoodService or User in onSuccess,
					// and both open a RongCloud chat.
					if (order.getShop().getSid() == 0) {
						QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
						showLoading("获取客服...");
					} else {
						String mid = order.getShop().getMid();
						QRequest.userInfoOther(mid, callback);
						showLoading("获取卖家...");
					}
				}else{
					startActivityForResult(InputPhoneActivity.class, 8885);
				}
				break;

			case R.id.tv_see_express:
				//查看物流
				ExpressActivity.startIntent(OrderDetailActivity.this, order);
				break;

			case R.id.tv_delete_order:
				//删除订单
				DialogUtils.showAlert(mContext, "删除订单", "确认删除该订单吗？", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						QRequest.deleteOrder(order.getOsid(), callback);
						showLoading("正在删除...");
					}
				}).show();
				break;
			case R.id.tv_cancel_order:
				//取消订单
				DialogUtils.showAlert(mContext, "取消订单", "确认取消该订单吗？", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						QRequest.cancelOrder(order.getOsid(), callback);
						showLoading("正在取消...");
					}
				}).show();
				break;
			// Closing sends the same cancelOrder request as cancelling, with only the loading text
			// changed.
			case R.id.tv_close_order:
				//取消订单
				DialogUtils.showAlert(mContext, "取消订单", "确认取消该订单吗？", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						QRequest.cancelOrder(order.getOsid(), callback);
						showLoading("正在关闭...");
					}
				}).show();
				break;

			case R.id.tv_orange_button:
				//付款
				//提醒发货
				//确认收货
				//评价
				if (order.getOsstatus().equals("0")) {
					String orderId = order.getOmid();
					payWayDialog = new PayWayDialog(mContext, getPrice(order) + "", new PayWayDialog.OnPayListener() {
						@Override
						public void onPay(String payWay) {
							// payWay "1" starts Alipay and "0" starts WeChat Pay, while any other
							// value does nothing. setPayInfo runs before the request so the cache
							// is filled by the time the result arrives.
							if (payWay.equals("1")) {
								//支付宝支付
								setPayInfo(order, getPrice(order) + "");
								QRequest.aliPay(orderId, callback);
								showLoading("正在进行支付...");
							} else if (payWay.equals("0")) {
								//微信支付
								setPayInfo(order, getPrice(order) + "");
								QRequest.wechatPay(orderId, callback);
								showLoading("正在进行支付...");
							}
						}
					});
					// The dialog is shown only while mContext is non-null.
					if (mContext != null) {
						payWayDialog.show();
					}
				} else if (order.getOsstatus().equals("1")) {
					// Remind-to-ship and confirm-receipt show no loading indicator, and the
					// request is sent before the dialog is dismissed.
					DialogUtils.showAlert(mContext, "提醒发货", "确定提醒卖家发货吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							QRequest.remindShip(order.getOsid(), callback);
							dialogInterface.dismiss();
						}
					}).show();
				} else if (order.getOsstatus().equals("2")) {
					DialogUtils.showAlert(mContext, "确认收货", "是否确认收货？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							QRequest.sureOrder(order.getOsid(), callback);
							dialogInterface.dismiss();
						}
					}).show();
				} else if (order.getOsstatus().equals("3")) {
					//评价
					Bundle bundle = new Bundle();
					bundle.putSerializable("order", order);
					startActivityForResult(OrderAppraiseActivity.class, bundle, 8861);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onSuccess(String data, int id) throws JSONException {
		// Dispatches on the id given to QRequest. Ids 1147, 1148 and 1149 all report RESULT_OK to
		// the caller and close the screen.
		switch (id) {
			case 1146:
				L.e(TAG, data);
				// The field is assigned before bindData so that later clicks see a non-null order.
				order = getGson().fromJson(data, Order.class);
				bindData(order);
				break;
			case 1147:
				setResult(RESULT_OK);
				finish();
				break;
			case 1148:
				setResult(RESULT_OK);
				finish();
				break;

			case 1149:
				setResult(RESULT_OK);
				finish();
				break;

			case 1164:
				T.showShort(mContext, "已提醒卖家发货");
				break;

			case 1165:
				//联系客服
				User otherUser = getGson().fromJson(data, User.class);
				RongCloudEvent.startServiceChat(mContext, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(), null);
				break;
			case 1223:
				//联系客服
				GoodService service = getGson().fromJson(data, GoodService.class);
				RongCloudEvent.startServiceChat(mContext, service.getRcid(), service.getUname(), service.getImg(), null);
				break;
			case 1408:
				startAlipay(data);
				break;
			case 1409:
				// optString turns missing keys into empty strings instead of throwing. If api is
				// null, nothing is sent and no message is shown.
				JSONObject js = new JSONObject(data);
				if (api != null) {
					api.registerApp(WECHAT_APP_ID);
					PayReq req = new PayReq();
					req.appId = js.optString("appid");
					L.w("appId", req.appId);
					req.partnerId = js.optString("partnerid");
					L.w("partnerid", req.partnerId);
					req.prepayId = js.optString("prepayid");
					L.w("prepay_id", req.prepayId);
					req.nonceStr = js.optString("noncestr");
					L.w("nonceStr", req.nonceStr);
					req.timeStamp = js.optString("timestamp");
					L.w("timeStamp", req.timeStamp);
					// The package value is a fixed constant and is not read from the response.
					req.packageValue = "Sign=WXPay";
					L.w("package", req.packageValue);
					req.sign = js.optString("sign");
					L.w("paySign", req.sign);
					// The request is sent only if WeChat is installed, otherwise a toast asks the
					// user to install it.
					if (api.isWXAppInstalled()) {
						api.sendReq(req);
					} else {
						T.showShort(mContext, "请安装微信客户端");
					}
				}
				break;
			default:
				break;
		}
	}


	@Override
	public void onFailure(String msg, String code, int id) throws JSONException {
		// Every failure shows the error, but only the two pay ids also clear the cached PayInfo.
		showError(msg);
		switch (id) {
			case 1408:
				clearPayInfo();
				break;
			case 1409:
				clearPayInfo();
				break;
		}
	}

	@Override
	public void onNetError(int id) {
		// Same as onFailure: every id shows the network error, and only the pay ids clear the
		// cache.
		showNetError();
		switch (id) {
			case 1408:
				clearPayInfo();
				break;
			case 1409:
				clearPayInfo();
				break;
		}
	}

	/**
	 * GONE rather than INVISIBLE, so hidden buttons take no space in the operation bar.
	 */
	private void setVisible(View view, boolean visible) {
		if (visible) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}


	/**
	 * 底部按钮
	 *
	 * @param omstatus 0待付款，1待发货，2待收货，3交易完成，5交易取消
	 * @param isRefund 1已退款 0 正常
	 */
	private boolean orangeButton(String omstatus, String isRefund) {
		// Visible only for orders that are not refunded and have status 0, 1, 2 or 3. Refunded orders
		// always hide the button.
		boolean visible = true;
		if (isRefund.equals("0")) {
			switch (omstatus) {
				case "0":
				case "1":
				case "2":
				case "3":
					visible = true;
					break;
				case "4":
				default:
					visible = false;
					break;
			}
		} else {
			visible = false;
		}
		return visible;
	}

	/**
	 * 有退款时显示查看详情
	 */
	private boolean detailButton(String isRefund) {
		// Any isRefund value other than "0" yields true.
		return isRefund.equals("0") ? false : true;
	}

	/**
	 * Text is still chosen for hidden cases, such as "评价" for status 4 or higher while
	 * orangeButton keeps the button hidden.
	 */
	private String orangeButtonText(Order order) {
		String text = "";
		if (order.getIsrefund().equals("0")) {
			switch (order.getOsstatus()) {
				case "0":
					text = "付款";
					break;
				case "1":
					text = "提醒发货";
					break;
				case "2":
					text = "确认收货";
					break;
				case "3":
				case "4":
				default:
					text = "评价";
					break;

			}
		} else {
			text = "查看详情";
		}
		return text;
	}


	/**
	 * 删除按钮
	 *
	 * @param omstatus 0待付款，1待发货，2待收货，3 交易完成，4评价，5交易取消
	 */
	private boolean deleteButton(String omstatus, String isRefund) {
		// Visible only for non-refunded orders with status "3", "4" or "5". For example, status
		// "0" or any refunded order hides it.
		boolean visible = true;
		if (isRefund.equals("0")) {
			switch (omstatus) {
				case "3":
				case "4":
				case "5":
					visible = true;
					break;
				default:
					visible = false;
					break;
			}
		} else {
			visible = false;
		}
		return visible;
	}

	/**
	 * 取消按钮
	 *
	 * @param omstatus 0待付款，1待发货，2待收货，3 交易完成，5交易取消
	 */
	private boolean cancelButton(String omstatus) {
		// Depends only on status "0" and ignores isrefund.
		return omstatus.equals("0") ? true : false;
	}

	/**
	 * 物流按钮
	 *
	 * @param omstatus 0待付款，1待发货，2待收货，3 交易完成，5交易取消
	 */
	private boolean expressButton(String omstatus, String isRefund) {
		// Visible only for non-refunded orders with status "2", "3" or "4".
		boolean visible = true;
		if (isRefund.equals("0")) {
			switch (omstatus) {
				case "2":
				case "3":
				case "4":
					visible = true;
					break;
				default:
					visible = false;
					break;
			}
		} else {
			visible = false;
		}
		return visible;
	}


	/**
	 * 订单状态文字，退款订单为空
	 */
	private String orderStatus(Order order) {
		// Statuses with no case, such as "6", also give an empty string. Statuses "7" and "8" are
		// reached only when isrefund is "0".
		String status = "";
		if (order.getIsrefund().equals("0")) {
			switch (order.getOsstatus()) {
				case "0":
					status = "等待买家付款";
					break;
				case "1":
					status = "等待卖家发货";
					break;
				case "2":
					status = "等待买家收货";
					break;
				case "3":
					status = "订单已签收";
					break;
				case "4":
					status = "买家已评价";
					break;
				case "5":
					status = "订单已取消";
					break;
				case "7":
					status = "已退款";
					break;
				case "8":
					status = "订单退款申请";
					break;
				default:
					break;
			}
		}

		return status;
	}

	/**
	 * Returns 0 for an empty goods list.
	 */
	public int getCount(Order order) {
		int counts = 0;
		for (int i = 0; i < order.getGoods().size(); i++) {
			counts += order.getGoods().get(i).getGshare();
		}
		return counts;
	}

	/**
	 * Adds each good's goldprice once, without using gshare, as a double. A null or non-numeric
	 * goldprice makes parseDouble throw.
	 */
	public double getPrice(Order order) {
		double counts = 0;
		for (int i = 0; i < order.getGoods().size(); i++) {
			counts += Double.parseDouble(order.getGoods().get(i).getGoldprice());
		}
		return counts;
	}


	/**
	 * Refunded orders and statuses without a case leave the icon unchanged.
	 */
	private void setOrderStatusLogo(Order order) {
		if (order.getIsrefund().equals("0")) {
			switch (order.getOsstatus()) {
				case "0":
					ivOrderStatus.setImageResource(R.mipmap.order_money_icon);
					break;
				case "1":
					ivOrderStatus.setImageResource(R.mipmap.order_package_icon);
					break;
				case "2":
					ivOrderStatus.setImageResource(R.mipmap.order_package_icon);
					break;
				case "3":
					ivOrderStatus.setImageResource(R.mipmap.order_comment_icon);
					break;
				case "4":
					ivOrderStatus.setImageResource(R.mipmap.order_comment_icon);
					break;
				case "5":
					ivOrderStatus.setImageResource(R.mipmap.order_money_icon);
					break;
			}
		}
	}

	/**
	 * The selected Good goes to the refund screen, and a RESULT_OK for 8862 closes this screen.
	 */
	@Override
	public void orderRefund(Good good) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("goods", good);
		L.e("**********2222", good + "***");
		startActivityForResult(OrderRefundApplyActivity.class, bundle, 8862);
	}

	@Override
	public void orderReport(Good good) {
		// The selected Good goes to the report screen, and a RESULT_OK for 8860 closes this
		// screen.
		Bundle bundle = new Bundle();
		bundle.putSerializable("goods", good);
		L.e("**********2222", good + "***");
		startActivityForResult(OrderReportActivity.class, bundle, 8860);
	}


	/**
	 * Kept as a field so the dialog built in onClick outlives that call.
	 */
	private PayWayDialog payWayDialog;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for 8862, 8860 or 8861 finishes this screen. Other codes, including 8885,
		// fall through.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 8862:
					setResult(RESULT_OK);
					finish();
					break;
				case 8860:
					setResult(RESULT_OK);
					finish();
					break;
				case 8861:
					setResult(RESULT_OK);
					finish();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Stores the address, omid and price as JSON in the D store, where mHandler reads them back
	 * after Alipay returns.
	 */
	private void setPayInfo(Order order, String totalPrice) {
		PayInfo payInfo = new PayInfo();
		payInfo.setAddress(order.getOrdermain());
		payInfo.setOrderId(order.getOmid());
		payInfo.setPrice(totalPrice);
		D.getInstance(mContext).putString("cache_pay_info", getGson().toJson(payInfo));
	}

	private void clearPayInfo() {
		// Resets the cached PayInfo by writing an empty value under the same key.
		D.getInstance(mContext).putString("cache_pay_info", "");
	}

	// ----------------------------------------------支付宝----------------------------------------------------------

	private static final int ALIPAY_RESULT = 3213;
	/**
	 * ALIPAY_SUCCESS and ALIPAY_FAILED are follow-up message codes sent by mHandler to itself,
	 * separate from ALIPAY_RESULT.
	 */
	private static final int ALIPAY_SUCCESS = 0;
	private static final int ALIPAY_FAILED = -1;


	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String info = D.getInstance(mContext).getString("cache_pay_info", "");
			PayInfo payInfo = getGson().fromJson(info, PayInfo.class);
			switch (msg.what) {
				case ALIPAY_RESULT: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						T.showShort(mContext, "支付成功，跳转支付结果页...");
						// The result screen opens in a second message 600 ms later, built from the
						// PayInfo cached by setPayInfo.
						mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
					} else {
						T.showShort(mContext, "支付失败，跳转支付结果页...");
						mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
					}
					break;
				}
				case ALIPAY_SUCCESS:
					//支付成功
					OrderResultActivity.startIntent(mContext, "pay_success", payInfo.getAddress(), payInfo.getPrice(), payInfo.getOrderId());
					// The cache is cleared after the result screen is started, both on success and
					// on failure.
					clearPayInfo();
					break;
				case ALIPAY_FAILED:
					//支付失败
					OrderResultActivity.startIntent(mContext, "pay_fail", payInfo.getAddress(), payInfo.getPrice(), payInfo.getOrderId());
					clearPayInfo();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 在后台线程发起支付宝支付，结果交给 mHandler 处理
	 *
	 * @param orderInfo 订单信息
	 */
	public void startAlipay(final String orderInfo) {
		// payV2 blocks until Alipay returns, so it runs on a new thread and posts its result map
		// to mHandler as ALIPAY_RESULT.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(OrderDetailActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = new Message();
				msg.what = ALIPAY_RESULT;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	// ----------------------------------------------微信----------------------------------------------------------
	private IWXAPI api;


}
