/*
 * Wires LevelGradeFragment to its layout: text views, a progress bar and a recycler view are
 * looked up by id and assigned into its fields. Two of the text views also get click listeners
 * that forward to the fragment's onViewClicked. unbind reverses both steps, nulling the fields
 * first and then removing the listeners.
 */
package com.zensadex.haha.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;

/** Binds LevelGradeFragment's views and sends their clicks to its handlers. */
public class LevelGradeFragment_ViewBinding implements Unbinder {
  private LevelGradeFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after the fields are nulled.
   */
  private View tvLevelIntroduceView;

  private View tvHowAddPointView;

  @UiThread
  public LevelGradeFragment_ViewBinding(final LevelGradeFragment target, View source) {
    this.target = target;

    View view;
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvHahaReward = Utils.findRequiredViewAsType(source, R.id.tv_haha_reward, "field 'tvHahaReward'", TextView.class);
    // Looked up as a plain View first because the raw view is needed both for the listener and for
    // the saved reference, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_level_introduce, "field 'tvLevelIntroduce' and method 'onViewClicked'");
    target.tvLevelIntroduce = Utils.castView(view, R.id.tv_level_introduce, "field 'tvLevelIntroduce'", TextView.class);
    tvLevelIntroduceView = view;
    // The debouncing listener filters out rapid repeat clicks, and both views call the same
    // onViewClicked with the clicked view, so the handler receives which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_how_add_point, "field 'tvHowAddPoint' and method 'onViewClicked'");
    target.tvHowAddPoint = Utils.castView(view, R.id.tv_how_add_point, "field 'tvHowAddPoint'", TextView.class);
    tvHowAddPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvLevelGrade = Utils.findRequiredViewAsType(source, R.id.lv_level_grade, "field 'lvLevelGrade'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelGradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.tvRest = null;
    target.progressBar = null;
    target.tvHahaReward = null;
    target.tvLevelIntroduce = null;
    target.tvHowAddPoint = null;
    target.lvLevelGrade = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment after unbind.
    tvLevelIntroduceView.setOnClickListener(null);
    tvLevelIntroduceView = null;
    tvHowAddPointView.setOnClickListener(null);
    tvHowAddPointView = null;
  }
}
