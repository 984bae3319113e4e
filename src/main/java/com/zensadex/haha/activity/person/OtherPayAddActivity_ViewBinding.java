/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument one. That constructor looks up each view by id and casts it to the field's type.
 * unbind nulls every bound field and drops the target, so it can run only once per binding.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class OtherPayAddActivity_ViewBinding implements Unbinder {
    private OtherPayAddActivity target;

    @UiThread
    public OtherPayAddActivity_ViewBinding(OtherPayAddActivity target) {
        // The decor view covers the whole window, so every id in the layout set by setContentView
        // can be found under it; the activity's content must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherPayAddActivity_ViewBinding(OtherPayAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field from the given description
        // when the id is absent or the view has another type, so the layout must contain each of
        // these ids with a matching view class.
        target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_pictures, "field 'lvPicture'", RecyclerView.class);
        target.imgOneMan = Utils.findRequiredViewAsType(source, R.id.img_one_man, "field 'imgOneMan'", ImageView.class);
        target.imgTwoMan = Utils.findRequiredViewAsType(source, R.id.img_two_man, "field 'imgTwoMan'", ImageView.class);
        target.imgOneWoman = Utils.findRequiredViewAsType(source, R.id.img_one_woman, "field 'imgOneWoman'", ImageView.class);
        target.imgTwoWoman = Utils.findRequiredViewAsType(source, R.id.img_two_woman, "field 'imgTwoWoman'", ImageView.class);
        target.relMan = Utils.findRequiredViewAsType(source, R.id.rel_man, "field 'relMan'", RelativeLayout.class);
        target.relWoman = Utils.findRequiredViewAsType(source, R.id.rel_woman, "field 'relWoman'", RelativeLayout.class);
        target.addPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
        target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
        target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
        target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
        target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
        target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'pic5'", ImageView.class);
        target.pic6 = Utils.findRequiredViewAsType(source, R.id.pic6, "field 'pic6'", ImageView.class);
        target.pic7 = Utils.findRequiredViewAsType(source, R.id.pic7, "field 'pic7'", ImageView.class);
        target.platForm = Utils.findRequiredViewAsType(source, R.id.plat_from, "field 'platForm'", TextView.class);
        target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", CheckBox.class);
        target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.layoutChooseArea = Utils.findRequiredViewAsType(source, R.id.layout_choose_area, "field 'layoutChooseArea'", RelativeLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layoutDefault'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherPayAddActivity target = this.target;
        // A second call finds target already null and throws instead of succeeding quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so after unbind any use
        // of these fields gives a NullPointerException.
        target.lvPicture = null;
        target.imgOneMan = null;
        target.imgTwoMan = null;
        target.imgOneWoman = null;
        target.imgTwoWoman = null;
        target.relMan = null;
        target.relWoman = null;
        target.addPic = null;
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;
        target.pic5 = null;
        target.pic6 = null;
        target.pic7 = null;
        target.platForm = null;
        target.box2 = null;
        target.box1 = null;
        target.etName = null;
        target.etPhone = null;
        target.tvLocation = null;
        target.layoutChooseArea = null;
        target.etAddress = null;
        target.cbDefault = null;
        target.btnSave = null;
        target.layoutDefault = null;
    }
}
