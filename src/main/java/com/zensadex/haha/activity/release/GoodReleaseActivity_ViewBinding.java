/*
 * Connects GoodReleaseActivity's view fields and click handler to the inflated layout through
 * ButterKnife's Unbinder contract. The constructor finds each required view by id, checks its type
 * and writes it into the activity's package-visible field. All four click targets forward to
 * onViewClicked through debouncing listeners. Those four views are kept so unbind() can detach
 * their listeners and drop every reference, after which the binding cannot be used again.
 */
package com.zensadex.haha.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.QuantityView;

public class GoodReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(); null means the binding has already been released.
     */
    private GoodReleaseActivity target;

    /**
     * Kept only so unbind() can remove the click listeners.
     */
    private View viewLayoutGoodType;
    private View viewLayoutCanSell;
    private View viewLayoutTime;
    private View viewBtnSureRelease;

    @UiThread
    public GoodReleaseActivity_ViewBinding(GoodReleaseActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodReleaseActivity_ViewBinding(final GoodReleaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
        target.etGoodDescribe1 = Utils.findRequiredViewAsType(source, R.id.et_good_describe1, "field 'etGoodDescribe1'", EditText.class);
        target.etGoodDescribe2 = Utils.findRequiredViewAsType(source, R.id.et_good_describe2, "field 'etGoodDescribe2'", EditText.class);
        target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_picture, "field 'lvPicture'", RecyclerView.class);
        target.etSecKillPrice = Utils.findRequiredViewAsType(source, R.id.et_sec_kill_price, "field 'etSecKillPrice'", EditText.class);
        target.ivCanSell = Utils.findRequiredViewAsType(source, R.id.iv_can_sell, "field 'ivCanSell'", ImageView.class);
        target.etGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.et_good_old_price, "field 'etGoodOldPrice'", EditText.class);
        target.qLayout = Utils.findRequiredViewAsType(source, R.id.q_layout, "field 'qLayout'", QuantityView.class);
        target.tvSecKillTime = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_time, "field 'tvSecKillTime'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_good_type, "method 'onViewClicked'");
        viewLayoutGoodType = view;
        // DebouncingOnClickListener ignores clicks that arrive before it resets, so quick repeated
        // taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_can_sell, "method 'onViewClicked'");
        viewLayoutCanSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
        viewLayoutTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure_release, "method 'onViewClicked'");
        viewBtnSureRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodReleaseActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodType = null;
        target.etGoodDescribe1 = null;
        target.etGoodDescribe2 = null;
        target.lvPicture = null;
        target.etSecKillPrice = null;
        target.ivCanSell = null;
        target.etGoodOldPrice = null;
        target.qLayout = null;
        target.tvSecKillTime = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewLayoutGoodType.setOnClickListener(null);
        viewLayoutGoodType = null;
        viewLayoutCanSell.setOnClickListener(null);
        viewLayoutCanSell = null;
        viewLayoutTime.setOnClickListener(null);
        viewLayoutTime = null;
        viewBtnSureRelease.setOnClickListener(null);
        viewBtnSureRelease = null;
    }
}
