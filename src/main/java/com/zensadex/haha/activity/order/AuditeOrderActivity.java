/*
 * Shows the details of a single order while it is under audit, and offers actions on it. initView
 * reads the order id from the launching intent and hides most action views, then initData requests
 * the order from QRequest. Each reply comes back through onSuccess, keyed by request id. One
 * branch parses an Order, stores it in the order field and binds it to the views. Click handlers
 * that need the loaded order check that field first. setPic fetches two bitmaps on a worker thread
 * and passes them to the Handler, which applies them on the UI thread.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.SeeDetailActivity;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import org.json.JSONException;

public class AuditeOrderActivity extends BaseActivity
{

    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_modify_price)
    TextView tvModifyPrice;
    @BindView(R.id.tv_good_reward)
    TextView tvGoodReward;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_purchase_plat)
    TextView tvPurchasePlat;
    @BindView(R.id.tv_see_comment)
    TextView tvSeeComment;
    @BindView(R.id.tv_connect_seller)
    TextView tvConnectSeller;
    @BindView(R.id.finish_order)
    TextView finishOrder;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.flat_img)
    ImageView flatImg;
    @BindView(R.id.flat_img_auditing)
    ImageView flatImgAuditing;
    @BindView(R.id.flat_img_finished)
    ImageView flatImgFinished;
    @BindView(R.id.img_plat)
    ImageView imgPlat;

    /**
     * Log tag used when replies are written to the log.
     */
    private String TAG = "OrderDetailNewActivity";
    /**
     * Order id taken from the intent extras; stays empty if the key is absent. It is sent with the
     * detail, complaint, delete and pay-submit requests.
     */
    private String id = "";
    /**
     * Written by the worker thread in setPic before the message is sent, then read by the handler
     * when it sets flatImg.
     */
    Bitmap bmp2;
    /**
     * Holds the most recent complaint text entered in the dialog.
     */
    private String tousu="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_detail);
    }

    @Override
    protected void initView()
    {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_detail), true, null);
        // The launching intent must carry an extras Bundle, because getString is called on it
        // directly.
        Bundle b = getIntent().getExtras();
        id = b.getString("id", "");

        // Starts with every action hidden except the contact view, and shows only the auditing
        // stamp image.
        tvSeeComment.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        finishOrder.setVisibility(View.GONE);
        flatImg.setVisibility(View.GONE);
        flatImgAuditing.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData()
    {
        // The reply arrives asynchronously in onSuccess or onFailure with this activity as the
        // callback.
        QRequest.getsOrderDetail(id, callback);
    }

    /**
     * Stays null until the detail reply is parsed, so click branches that read it break out early.
     */
    private Order order;

    @SuppressLint("SetTextI18n")
    private void bindData(Order order)
    {
        // setPic reads the order field, not this parameter, so onSuccess assigns the field before
        // calling here.
        setPic();
        tvSeeComment.setVisibility(View.GONE);
        tvConnectSeller.setVisibility(View.VISIBLE);
        if (order.getOblstatus().equals("1"))
        {
        }

        // Commission type "0" shows getCommission(); any other value, for example "1", shows
        // getCommission_item().
        if (order.getCommissiontype().equals("0"))
        {
            tvGoodReward.setText(order.getCommission());
        }
        else
        {
            tvGoodReward.setText(order.getCommission_item());
        }
        tvTitle.setText(order.getOblstatus_txt());
        GlideLoader.setImage(mContext, order.getPimg(), imgPlat);
        tvModifyPrice.setText("￥" + (order.getOblprice_total()));
        tvGoodPrice.setText("￥" + (order.getOblgoods().getGprice()));
        tvGoodName.setText("        " + order.getOblgoods().getGname() );
        tvOrderNum.setText(order.getOblid());
        // The creation timestamp is formatted by DateUtils down to the minute.
        tvOrderTime.setText(DateUtils.stampToDateMinute(order.getCreatetime()));
        tvPurchasePlat.setText(order.getPlatform());
        tvPurchaseNum.setText(order.getManame());
    }

    @OnClick({R.id.tv_see_comment, R.id.cancel_order, R.id.finish_order, R.id.tv_connect_seller, R.id.tv_see_detail, R.id.complain,R.id.tv_order_copy})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.complain:
                // The input field is created before the dialog, so the positive button can read
                // its text when it is pressed.
                final EditText inputServer = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("投诉留言").setIcon(
                        android.R.drawable.ic_dialog_info).setView(
                        inputServer).setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int which)
                    {
                        tousu = inputServer.getText().toString();
                        // The confirmation dialog is shown right after the request is sent,
                        // without waiting for its reply.
                        QRequest.sugg(id, tousu, callback);
                        Utils.showDialog(AuditeOrderActivity.this, "投诉成功，平台已收到投诉");
                    }

                });
                builder.show();
                break;
            case R.id.finish_order:
                // Ignored until the order details have loaded.
                if (order == null) break;
                // Copies order, goods and commission fields into the extras that
                // FinishOrderActivity receives.
                Bundle bundle = new Bundle();
                bundle.putString("osid", order.getOblid());
                bundle.putString("name", order.getOblgoods().getGname());
                bundle.putString("number", order.getGnum());
                bundle.putString("good_price", order.getOblgoods().getGprice());
                bundle.putString("type", order.getCommissiontype());
                bundle.putString("commission", order.getCommission());
                bundle.putString("commission_item", order.getCommission_item());
                startActivity(FinishOrderActivity.class, bundle);
                break;
            case R.id.cancel_order:
                // The delete request is sent only from the positive button. Its reply makes
                // onSuccess finish this screen with RESULT_OK.
                DialogUtils.showAlert(mContext, "确认操作", "确认删除当前订单吗？", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        QRequest.delOrder(id, callback);
                        showLoading("正在取消订单， 请稍后");
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_see_detail:
                if (order == null) break;
                Bundle b = new Bundle();
                b.putString("id", order.getOblid());
                startActivity(SeeDetailActivity.class, b);
                break;
            case R.id.tv_connect_seller:
                // Asks for the customer service contact of this order. The reply opens a chat from
                // onSuccess.
                if (order == null) break;
                QRequest.getRcin(order.getOblid(), callback);
                showLoading("获取客服...");
                break;
            case R.id.tv_see_comment:
                //去购买、申请代付
                QRequest.paySubmit(id, callback);
                showLoading("正在提交，请稍后");
                break;
            case R.id.tv_order_copy:
                // Copies the order number as currently displayed. copy trims surrounding
                // whitespace.
                copy(tvOrderNum.getText().toString(), this);
                Utils.showDialog(this, "已复制订单编号");
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException
    {
        switch (id)
        {
            case 1146:
                Log.w(TAG, data);
                // Assigned to the field before bindData, because the setPic worker thread
                // dereferences it.
                order = getGson().fromJson(data, Order.class);
                bindData(order);
                break;
            case 1147:
                //取消订单
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 1148:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 1164:
              T.showShort(mContext, "已提醒卖家发货");
                break;
            case 1165:
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(mContext, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(),null);
                break;
            case 2013:
                Log.w(TAG, data);
                // The orange colour and new label mark that the request has already been made.
                tvSeeComment.setTextColor(Color.rgb(255,129,0));
                tvSeeComment.setText("已申请代付");
               Utils.showDialog(this, "申请代付成功");

                break;
            case 2022:
                Log.w(TAG, data);
                //客服信息
                GoodService service = getGson().fromJson(data, GoodService.class);
                String rcId = service.getRcid();
                String rcName = service.getUname();
                String rcImg = service.getImg();
                RongCloudEvent.startServiceChat(this, rcId,
                        rcName, rcImg, null);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException
    {
        // Every failure shows the server message, whatever the request id.
        showError(msg);
        switch (id)
        {

        }
    }

    @Override
    public void onNetError(int id)
    {
        // Network errors get the generic network error display.
        showNetError();
    }



    /**
     * Loads the goods image and the platform image off the main thread. It must be called only
     * after order is set.
     */
    public void setPic()
    {

        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                // 从网络获取图片返回bitmap
                Bitmap bmp = Utils.getURLimage(order.getOblgoods().getGimg());
                bmp2 = Utils.getURLimage(order.getOblgoods().getPimg());
                Message msg = new Message();
                // A what value of 0 is the only case the handler acts on.
                msg.what = 0;
                msg.obj = bmp;
                System.out.println("000");
                handle.sendMessage(msg);
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. This lets handleMessage touch views.
     */
    private Handler handle = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    System.out.println("111");
                    // The goods bitmap travels in the message, and the platform bitmap is read
                    // from the shared field.
                    Bitmap bmp = (Bitmap) msg.obj;
                    ivGoodPic.setImageBitmap(bmp);
                    flatImg.setImageBitmap(bmp2);
                    break;
            }
        }
    };
    /** 复制内容到剪切板 */
    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    /** 获取剪切板内容 */
    public static String paste(Context context) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Converts the clipboard's CharSequence to a String and strips surrounding whitespace.
        return cmb.getText().toString().trim();

    }
}
