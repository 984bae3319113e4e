/*
 * Presents a bottom-anchored order panel for one good and places the order once a buying account
 * has been checked. onCreate binds the views and wires a QCallback to this activity; initView then
 * reads the good id and shows a progress dialog, and initData asks for the account list. Reply
 * 2010 fills the parallel manames and maids arrays, preselects the first account and checks it,
 * and reply 2009 sets checkMaid, which gates the order button. The order reply 1229 routes to
 * SucOrder or PopWebActivity depending on isuspay, while failures and network errors dismiss the
 * shared progress dialog and re-enable the button.
 */
package com.zensadex.haha.activity.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.SucOrder;
import com.zensadex.haha.activity.person.OtherPayManageActivity;
import com.zensadex.haha.bean.Popnum;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupBuyActivity extends Activity implements View.OnClickListener, QCallback.OnCallbackListener {

    private String TAG = PopupBuyActivity.class.getSimpleName();
    /**
     * Progress dialog shared by every request; each callback dismisses it, and the order button
     * replaces it with a new one.
     */
    ProgressDialog dialog;
    private QCallback callback;
    @BindView(R.id.box1)
    CheckBox box1;
    @BindView(R.id.box2)
    CheckBox box2;
    @BindView(R.id.add_account)
    ImageView addAccount;

    @BindView(R.id.tv_btn_close)
    ImageView tvBtnClose;

    @BindView(R.id.lin_hide)
    LinearLayout linHide;
    @BindView(R.id.rel_select)
    RelativeLayout relSel;

    private String webUrl = "";
    private String gid = "";
    private String maid = "";
    private String maname = "";
    /**
     * 1 only while the selected account has passed the 2009 check; take_order refuses to send the
     * order otherwise.
     */
    private int checkMaid = 0;
    /**
     * "1" after check_one, and "0" after check_two or by default; it is sent with the order and
     * picks which screen follows reply 1229.
     */
    private String isuspay = "0";
    private String isownpay;
    /**
     * Sent unchanged to goodAdd; nothing here changes it.
     */
    private String gnum = "1";

    private static final String[] selectNum = {"11", "22", "33"};

    @BindView(R.id.spinner)
    LinearLayout spinner;

    private List<Popnum> popnumList = new ArrayList<Popnum>();
    private LinearLayout layout;
    @BindView(R.id.select_number)
    TextView selectNumber;

    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.check_one)
    LinearLayout checkOne;
    @BindView(R.id.check_two)
    LinearLayout checkTwo;

    @BindView(R.id.fllow_file)
    TextView followFile;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.take_order)
    Button btn_take_order;

    @BindView(R.id.check_img_false)
    ImageView checkImgFalse;
    @BindView(R.id.check_img_true)
    ImageView checkImgTrue;

    /**
     * Parallel arrays filled from the same Popnum list, so index i of each names the same account.
     */
    private String[] maids;
    private String[] manames;

    /**
     * Account count from the last 2010 reply, 0 before it arrives; with 0 the selector opens
     * account management instead of the chooser.
     */
    private int num = 0;

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_buy);

        // Full width and content height with bottom gravity make the window sit at the bottom of
        // the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // Binding must come before initView, which already touches linHide, btn_take_order and
        // box2.
        ButterKnife.bind(this);
        // The callback has to exist before initData, since accountList reports through it.
        callback = new QCallback(this);
        callback.setOnCallbackListener(this);

        initView();
        initData();

        btn_take_order.setOnClickListener(this);
        tvBtnClose.setOnClickListener(this);
        box1.setOnClickListener(this);
        box2.setOnClickListener(this);
        checkOne.setOnClickListener(this);
        checkTwo.setOnClickListener(this);
        spinner.setOnClickListener(this);
        relSel.setOnClickListener(this);
        addAccount.setOnClickListener(this);
    }

    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gid = bundle.getString("id", "");
            isownpay = bundle.getString("is_ownpay", "");
            // linHide is made visible only when is_ownpay is exactly "0"; otherwise it keeps its
            // layout visibility.
            if(isownpay.equals("0")) {
                linHide.setVisibility(View.VISIBLE);
            }
        }
        btn_take_order.setBackgroundColor(Color.rgb(255, 129, 0));
        box2.setChecked(true);

        // Stays up until the account list reply, a failure or a network error dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载中");
        dialog.show();
    }

    public void initData() {
        QRequest.accountList(callback);
    }
    /**
     * Index last tapped in the chooser. It survives between openings, so confirming without a tap
     * reuses it: 0 the first time, or the previous pick later.
     */
    int s = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_close:
                finish();
                break;
            case R.id.add_account:
                Intent intent  =   new Intent(PopupBuyActivity.this, OtherPayManageActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.spinner:

                if(num > 0){
                    // The chooser opens with no item checked (-1) and writes s only when the user
                    // taps an item.
                    AlertDialog dialog = new AlertDialog.Builder(PopupBuyActivity.this,R.style.AlertDialogTheme2)
                            .setTitle("请选择代购账号")
                            .setSingleChoiceItems(manames, -1,
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                        s = which;
                                        }
                                    })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // Index s picks the same account in both parallel arrays.
                                    maid = maids[s];
                                    maname = manames[s];
                                    selectNumber.setText(maname);
                                    // Each confirmation clears checkMaid and re-checks the chosen
                                    // account; it becomes 1 only when that reply reports success.
                                    checkMaid = 0;
                                    QRequest.checkNum(maid,gid,callback);
                                    dialog.dismiss();
                                }

                            })
                            .create();
                    dialog.show();


                    WindowManager.LayoutParams params =dialog.getWindow().getAttributes();
                    // Integer division happens before scaling: on a 1080-pixel-wide display,
                    // 1080/5 = 216 and 216*4 = 864.
                    params.width = getWindowManager().getDefaultDisplay().getWidth()/5*4;
                    // Caps a positive height above half the display, e.g. 1500 on a 1920-high
                    // display becomes 960; layout constants such as WRAP_CONTENT are negative and
                    // pass unchanged.
                    if (params.height > getWindowManager().getDefaultDisplay().getHeight()/2) {
                        params.height = getWindowManager().getDefaultDisplay().getHeight()/2;
                    }
                    dialog.getWindow().setAttributes(params);

                    // The dialog buttons exist only after show(), which is why they are resized
                    // here.
                    Button bq = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button bc = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    bq.setTextSize(10); bc.setTextSize(10);

                    // Reads AlertDialog's private mAlert controller and its title and message
                    // views by reflection to shrink and recolor them; if a field is absent, the
                    // exception is printed and the dialog keeps its default text styling.
                    try {
                        Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                        mAlert.setAccessible(true);
                        Object mAlertController = mAlert.get(dialog);
                        Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
                        mTitle.setAccessible(true);
                        TextView mTitleView = (TextView) mTitle.get(mAlertController);
                        mTitleView.setTextSize(12.0f);
                        // 0xFFFF0000 is opaque red in ARGB.
                        mTitleView.setTextColor(0xFFFF0000);

                        Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                        mMessage.setAccessible(true);
                        TextView mMessageView = (TextView) mMessage.get(mAlertController);
                        mMessageView.setTextSize(10.0f);

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }

                }else{
                    // Without any account, the tap opens account management and closes this panel.
                    Intent intents  =   new Intent(PopupBuyActivity.this, OtherPayManageActivity.class);
                    startActivity(intents);
                    finish();

                }
                break;

            case R.id.check_one:
                // Each option shows its own pair of images (imgOne and imgFour here, imgTwo and
                // imgThree below) and hides the other pair.
                isuspay = "1";
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.GONE);
                imgThree.setVisibility(View.GONE);
                imgFour.setVisibility(View.VISIBLE);
                break;

            case R.id.check_two:
                isuspay = "0";
                imgOne.setVisibility(View.GONE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThree.setVisibility(View.VISIBLE);
                imgFour.setVisibility(View.GONE);
                break;

            case R.id.take_order:
                // checkMaid is 1 only after a successful 2009 check of the account now selected,
                // since confirming a new account resets it.
                if (checkMaid == 1) {
                    QRequest.goodAdd(gid, isuspay, maid, gnum,callback);
                    // Disabled and greyed so a second tap cannot send another goodAdd while this
                    // one is pending; onFailure and onNetError restore it, and success finishes
                    // the activity.
                    btn_take_order.setEnabled(false);
                    btn_take_order.setBackgroundColor(getResources().getColor(R.color.background_color));

                    // Replaces the shared field; the earlier progress dialog was already dismissed
                    // by the replies that came before.
                    dialog = new ProgressDialog(this);
                    dialog.setMessage("正在加载中");
                    dialog.show();
                } else {
                    Utils.showDialog(this,"您的账号不可用");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1229:
                dialog.dismiss();
                Log.w(TAG, data);
                // With isuspay "0" the order goes straight to SucOrder; otherwise PopWebActivity
                // receives the good id as "oblid" to show the on-behalf terms.
                if (isuspay.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodId", gid);
                    Intent intent = new Intent(this, SucOrder.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("isuspay", isuspay);
                    bundle.putString("oblid", gid);
                    Intent intent = new Intent(this, PopWebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Dismissing a dialog that is already dismissed has no effect, so this call and
                // the one after the switch are harmless.
                dialog.dismiss();
                finish();
                break;
            case 2009:
                Log.w(TAG, "success:" + data);
                // optString yields an empty string for a missing key, so a reply without "success"
                // matches neither branch below.
                JSONObject js = new JSONObject(data);
                String msg = js.optString("message");
                String da = js.optString("success");
                // Only "1" and "0" update the icons and text; any other value leaves them as they
                // were, and checkMaid stays 0 from the confirmation.
                if (da.equals("1")) {
                    checkImgFalse.setVisibility(View.GONE);
                    checkImgTrue.setVisibility(View.VISIBLE);
                    checkMaid = 1;
                    followFile.setText(msg);
                } else {
                    if (da.equals("0")) {
                        checkImgFalse.setVisibility(View.VISIBLE);
                        checkImgTrue.setVisibility(View.GONE);
                        checkMaid = 0;
                        followFile.setText(msg);
                    }
                }

                break;
            case 2010:
                Log.w(TAG, data);
                // The reply is a JSON array of Popnum objects, parsed with this class's own Gson.
                popnumList = getGson().fromJson(data, new TypeToken<List<Popnum>>(){}.getType());

                num = popnumList.size();

                if(num > 0){
                    String[] ss = new String[popnumList.size()];
                    String[] si =  new String[popnumList.size()];

                    for (int i =0;i<popnumList.size();i++){
                        Popnum popnum =  popnumList.get(i);

                        ss[i] = popnum.getManame();
                        si[i] = popnum.getMaid();
                    }
                    manames = ss;
                    maids = si;

                    // The first account is checked and shown right away, so the order can be
                    // placed without opening the chooser if it passes.
                    QRequest.checkNum(maids[0],gid,callback);
                    maname = manames[0];
                    selectNumber.setText(maname);
                    maid = maids[0];

                }else{
                    // With no accounts, num and checkMaid stay 0, so the order button only shows
                    // the unavailable-account message.
                    followFile.setText("您还没有代购账号");
                }
                dialog.dismiss();
                break;
        }
        // Runs after every id, including ones the switch does not handle.
        dialog.dismiss();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Shared by all requests, so a failed account check also re-enables the order button,
        // though checkMaid keeps its last value.
        dialog.dismiss();
        T.showShort(this, msg);
        Log.w(TAG, "onFailure");
        followFile.setText(msg);
        btn_take_order.setEnabled(true);
        btn_take_order.setBackgroundColor(Color.rgb(255, 129, 0));
    }

    @Override
    public void onNetError(int id) {
        dialog.dismiss();
        T.showShort(this, "当前无网络或服务器连接超时");
        btn_take_order.setEnabled(true);
        btn_take_order.setBackgroundColor(Color.rgb(255, 129, 0));
    }

    /**
     * 获取Gson对象
     *
     * @return Gson
     */
    public Gson getGson() {
        // Builds a new Gson on each call; the pattern applies to Date fields.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * 判断 lists 的 size 是否大于0
     *
     * @param dataList 要判断的列表
     * @return boolean
     */
    public boolean isListHasData(List dataList) {
        // False for null as well as for an empty list.
        return dataList != null && dataList.size() > 0;
    }

    /**
     * 判断 lists 是否不为null
     *
     * @param dataList 要判断的列表
     * @return boolean
     */
    public boolean isListNotNull(List dataList) {
        return dataList != null;
    }
}
