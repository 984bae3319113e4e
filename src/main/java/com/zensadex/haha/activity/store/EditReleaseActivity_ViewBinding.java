/*
 * Binds the views of EditReleaseActivity's layout to that activity's fields by resource id, and
 * unbind() clears them again. The constructor looks up each id under a root view and casts it to
 * the field's widget type: five picture slots plus an add button, reward text and input, gender,
 * check, money and goods check boxes, three goods inputs, two text views and the release layout.
 * unbind() releases every reference and works once per binding.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class EditReleaseActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, held from construction until unbind() sets it to null; that null is the
     * marker for bindings already cleared.
     */
    private EditReleaseActivity target;

    @UiThread
    public EditReleaseActivity_ViewBinding(EditReleaseActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's whole
        // window can be found; the content view must already be set, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditReleaseActivity_ViewBinding(EditReleaseActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and to be of the given class; the
        // quoted text names the field in the error raised when the view is missing, so a renamed
        // or removed layout id fails here at bind time rather than later on use.
        target.addPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
        target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
        target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
        target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
        target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
        target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'pic5'", ImageView.class);
        target.rewardWarnning = Utils.findRequiredViewAsType(source, R.id.reward_warnning, "field 'rewardWarnning'", TextView.class);
        target.editReward = Utils.findRequiredViewAsType(source, R.id.edit_reward, "field 'editReward'", EditText.class);
        target.boxNoSex = Utils.findRequiredViewAsType(source, R.id.box_no_sex, "field 'boxNoSex'", CheckBox.class);
        target.boxWoman = Utils.findRequiredViewAsType(source, R.id.box_woman, "field 'boxWoman'", CheckBox.class);
        target.boxMan = Utils.findRequiredViewAsType(source, R.id.box_man, "field 'boxMan'", CheckBox.class);
        target.boxNoCheck = Utils.findRequiredViewAsType(source, R.id.box_no_check, "field 'boxNoCheck'", CheckBox.class);
        target.boxCheck = Utils.findRequiredViewAsType(source, R.id.box_check, "field 'boxCheck'", CheckBox.class);
        target.boxMoney = Utils.findRequiredViewAsType(source, R.id.box_money, "field 'boxMoney'", CheckBox.class);
        target.boxThings = Utils.findRequiredViewAsType(source, R.id.box_things, "field 'boxThings'", CheckBox.class);
        target.editGoodPrice = Utils.findRequiredViewAsType(source, R.id.edit_good_price, "field 'editGoodPrice'", EditText.class);
        target.editGoodNum = Utils.findRequiredViewAsType(source, R.id.edit_good_num, "field 'editGoodNum'", EditText.class);
        target.editGoodName = Utils.findRequiredViewAsType(source, R.id.edit_good_name, "field 'editGoodName'", EditText.class);
        target.selTab = Utils.findRequiredViewAsType(source, R.id.sel_tab, "field 'selTab'", TextView.class);
        target.payRelease = Utils.findRequiredViewAsType(source, R.id.pay_release, "field 'payRelease'", TextView.class);
        target.layoutRelease = Utils.findRequiredViewAsType(source, R.id.layout_release, "field 'layoutRelease'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditReleaseActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding its views after unbinding; the list
        // matches the bindings above one for one.
        target.addPic = null;
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;
        target.pic5 = null;
        target.rewardWarnning = null;
        target.editReward = null;
        target.boxNoSex = null;
        target.boxWoman = null;
        target.boxMan = null;
        target.boxNoCheck = null;
        target.boxCheck = null;
        target.boxMoney = null;
        target.boxThings = null;
        target.editGoodPrice = null;
        target.editGoodNum = null;
        target.editGoodName = null;
        target.selTab = null;
        target.payRelease = null;
        target.layoutRelease = null;
    }
}
