/*
 * Shows the detail of one order and lets the user act on it. initView reads the order id from an
 * intent extra and initData sends a detail request. Every network reply comes back through
 * onSuccess, onFailure or onNetError, keyed by a numeric request id. The reply parsed into an
 * Order is stored in the order field and drawn by bindData. Taps go through OnClick, which opens
 * another screen, sends a further request through the same callback, or shows a dialog, while
 * setPic downloads the product picture on a worker thread and hands it to the main thread through
 * handle.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.SeeDetailActivity;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.Utils;

import org.json.JSONException;

public class OrderDetailFinishActivity extends BaseActivity {

    @BindView(R.id.hide_purchase_num)
    TextView hidePurchaseNum;
    @BindView(R.id.tv_see_detail)
    ImageView tvSeeDetail;
    @BindView(R.id.no_pay)
    TextView noPay;
    @BindView(R.id.flat_img_finished)
    ImageView flatImgFinished;
    @BindView(R.id.img_plat)
    ImageView imgPlat;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.tv_connect_seller)
    TextView tvConnectSeller;
    @BindView(R.id.tv_see_comment)
    TextView tvSeeComment;
    @BindView(R.id.flat_img)
    ImageView flatImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.tv_good_reward)
    TextView tvGoodReward;
    @BindView(R.id.tv_modify_price)
    TextView tvModifyPrice;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.finish_order)
    TextView finishOrder;
    @BindView(R.id.tv_purchase_plat)
    TextView tvPurchasePlat;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;

    private String TAG = "OrderDetailNewActivity";
    Bitmap bmp2;
    /**
     * Order id from the intent, defaulting to the empty string when the extras have no "id" key.
     * It is the id sent with the detail, pay, delete and complaint requests and passed to the
     * audit screen.
     */
    private String id = "";
    /**
     * Holds the complaint text typed into the complain dialog; the dialog's listener sets it and
     * passes it to QRequest.sugg.
     */
    private String tousu = "";
    /**
     * Null until the detail reply is parsed in onSuccess, so the see-detail and contact tap
     * handlers check it first and ignore taps made before that.
     */
    private Order order;
    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * thread's looper and handleMessage may touch ivGoodPic. setPic's worker thread posts what=0
     * messages to it, each carrying a Bitmap.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //这里表示消息处理方式（意思就是说怎么处理接收过来的消息）；
                    System.out.println("111");
                    Bitmap bmp = (Bitmap) msg.obj;

                    ivGoodPic.setImageBitmap(bmp);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_detail);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_detail), true, null);
        id = getIntent().getExtras().getString("id", "");
        // These controls are hidden before any data arrives. bindData hides two of them again but
        // never shows cancelOrder, so it stays hidden on this screen.
        cancelOrder.setVisibility(View.GONE);
        tvSeeComment.setVisibility(View.GONE);
        noPay.setVisibility(View.GONE);
        finishOrder.setText("审核任务");
    }

    @Override
    protected void initData() {
        QRequest.getsOrderDetail(id, callback);
        showLoading("正在请求平台数据，请稍后");
    }

    @SuppressLint("SetTextI18n")
    private void bindData(Order order) {

        // setPic reads the order field, not this parameter, so bindData relies on onSuccess having
        // assigned order before calling it.
        setPic();
        tvSeeComment.setVisibility(View.GONE);
        noPay.setVisibility(View.GONE);
        tvConnectSeller.setText("联系帮忙方");

        // Status "1" hides the contact, audit, purchase-number and detail controls and shows the
        // purchase number in hidePurchaseNum instead. Any other status leaves their visibility as
        // set earlier.
        if (order.getOblstatus().equals("1")) {
            tvConnectSeller.setVisibility(View.GONE);
            finishOrder.setVisibility(View.GONE);
            tvPurchaseNum.setVisibility(View.GONE);
            tvSeeDetail.setVisibility(View.GONE);
            hidePurchaseNum.setVisibility(View.VISIBLE);
            hidePurchaseNum.setText(order.getManame());
        }
        // Commission type "0" shows the commission value. Any other value, including an empty one,
        // shows commission_item instead.
        if (order.getCommissiontype().equals("0")) {
            tvGoodReward.setText(order.getCommission());
        } else {
            tvGoodReward.setText(order.getCommission_item());
        }
        tvTitle.setText(order.getOblstatus_txt());

        // Visibility follows the displayed status text, not the status code. When it equals the
        // in-progress label, the ongoing badge shows and the audit button is hidden; any other
        // text shows the finished badge and leaves the button as it was.
        if (tvTitle.getText().toString().equals("进行中")) {
            flatImg.setVisibility(View.VISIBLE);
            flatImgFinished.setVisibility(View.GONE);
            finishOrder.setVisibility(View.GONE);
        } else {
            flatImg.setVisibility(View.GONE);
            flatImgFinished.setVisibility(View.VISIBLE);
        }

        GlideLoader.setImage(mContext, order.getPimg(), imgPlat);

        // Both prices are the raw strings from the reply with a currency sign in front and no
        // number formatting.
        tvModifyPrice.setText("￥" + order.getOblprice_total());
        tvGoodPrice.setText("￥" + order.getOblgoods().getGprice());

        tvGoodName.setText("        " + order.getOblgoods().getGname());
        tvOrderNum.setText(order.getOblid());
        // createtime is a timestamp that DateUtils turns into a date shown to the minute.
        tvOrderTime.setText(DateUtils.stampToDateMinute(order.getCreatetime()));

        tvPurchasePlat.setText(order.getPlatform());
        tvPurchaseNum.setText(order.getManame());


    }


    //设置点击事件
    @OnClick({R.id.tv_see_detail, R.id.tv_see_comment, R.id.cancel_order, R.id.tv_connect_seller, R.id.tv_order_copy, R.id.finish_order, R.id.complain})
    public void OnClick(View view) {
        // A fresh Bundle is built on each tap; only the detail and audit branches put anything in
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_see_detail:
                if (order == null) break;
                bundle.putString("id", order.getOblid());
                startActivity(SeeDetailActivity.class, bundle);
                break;
            case R.id.tv_connect_seller:
                //联系帮忙方
                if (order == null) break;
                QRequest.getRcin(order.getOblid(), callback);
                showLoading("获取客服...");

                break;
            case R.id.tv_see_comment:
                QRequest.paySubmit(id, callback);
                break;
            case R.id.cancel_order:

                // The delete request is sent only after the user confirms in the DialogUtils
                // alert; dismissing it sends nothing.
                DialogUtils.showAlert(mContext, "确认操作", "确认删除当前当前订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        QRequest.delOrder(id, callback);
                        showLoading("正在取消订单，请稍后");
                        dialogInterface.dismiss();
                    }
                }).show();
                break;

            case R.id.finish_order:
                bundle.putString("id", id);
                // Request code 1007 ties the audit screen's result back to onActivityResult.
                startActivityForResult(AuditedOrderActivity.class, bundle, 1007);
                break;
            case R.id.tv_order_copy:
                // Copies whatever tvOrderNum shows at the moment of the tap, trimmed, rather than
                // reading the order field.
                copy(tvOrderNum.getText().toString(), this);
                Utils.showDialog(this, "已复制订单编号");
                break;

            case R.id.complain:

                // The text box is final so the positive button's listener can read it when
                // pressed. The negative button only closes the dialog, while an empty entry is
                // still sent.
                final EditText inputServer = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("投诉留言").setView(inputServer).setNegativeButton(
                        "取消", null);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                tousu = inputServer.getText().toString();
                                QRequest.sugg(id, tousu, callback);
                            }
                        });
                builder.show();

                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1146:
                Log.w(TAG, data);
                // The parsed order is stored before bindData runs because setPic and the tap
                // handlers read the field.
                order = getGson().fromJson(data, Order.class);

                bindData(order);

                break;
            case 2022:
                Log.w(TAG, data);
                // The reply is parsed as a GoodService, and its rcid, name and image are handed to
                // RongCloudEvent to open a service chat.
                GoodService services = getGson().fromJson(data, GoodService.class);
                String rcId = services.getRcid();
                String rcName = services.getUname();
                String rcImg = services.getImg();
                RongCloudEvent.startServiceChat(this, rcId, rcName, rcImg, null);
                break;
            case 2035:
                Toast.makeText(this, "投诉成功，平台已收到投诉", Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Every failed request shows the server message, whatever its request id.
        showError(msg);
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the audit screen (request 1007) closes this screen, which passes
        // RESULT_OK on to its own caller. Other results leave it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    public void setPic() {
        // Both image loads run on a new thread, and the result reaches the view only through
        // handle, since views may be changed only on the main thread.
        new Thread(new Runnable() {


            @Override
            public void run() {
                // Only the goods picture in bmp is sent to the handler; the platform picture is
                // kept in bmp2.
                Bitmap bmp = Utils.getURLimage(order.getOblgoods().getGimg());
                bmp2 = Utils.getURLimage(order.getOblgoods().getPimg());
                Message msg = new Message();
                msg.what = 0;

                msg.obj = bmp;
                System.out.println("000");
                handle.sendMessage(msg);

            }
        }).start();
    }

    /**
     * 实现文本复制功能
     */
    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    /**
     * 实现粘贴功能
     */
    public static String paste(Context context) {
        // 得到剪贴板管理器
        android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the clipboard text with surrounding whitespace trimmed.
        return cmb.getText().toString().trim();
    }

}
