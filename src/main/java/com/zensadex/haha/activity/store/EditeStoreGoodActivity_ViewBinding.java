/*
 * Binds EditeStoreGoodActivity's seven view fields to the views with matching ids, and unbind()
 * clears them: the confirm button, name input, picture grid, add button and three "see" text
 * views. The activity itself registers their click listeners and fills their content.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class EditeStoreGoodActivity_ViewBinding implements Unbinder {
    private EditeStoreGoodActivity target;

    @UiThread
    public EditeStoreGoodActivity_ViewBinding(EditeStoreGoodActivity target) {
        // Searches the whole window from its decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditeStoreGoodActivity_ViewBinding(EditeStoreGoodActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, and the quoted field name appears in
        // the error.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_picture, "field 'lvPicture'", RecyclerView.class);
        target.picAdd = Utils.findRequiredViewAsType(source, R.id.pic_add, "field 'picAdd'", ImageView.class);
        target.pleaseSee = Utils.findRequiredViewAsType(source, R.id.please_see, "field 'pleaseSee'", TextView.class);
        target.accountSee = Utils.findRequiredViewAsType(source, R.id.account_see, "field 'accountSee'", TextView.class);
        target.evaluateSee = Utils.findRequiredViewAsType(source, R.id.evaluate_see, "field 'evaluateSee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditeStoreGoodActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind() call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.name = null;
        target.lvPicture = null;
        target.picAdd = null;
        target.pleaseSee = null;
        target.accountSee = null;
        target.evaluateSee = null;
    }
}
