/*
 * Connects LevelRareFragment's lvLevelRare field to the view with id lv_level_rare in the given
 * layout, and clears that field again on unbind.
 */
package com.zensadex.haha.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;

public class LevelRareFragment_ViewBinding implements Unbinder {
  private LevelRareFragment target;

  @UiThread
  public LevelRareFragment_ViewBinding(LevelRareFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.lvLevelRare = Utils.findRequiredViewAsType(source, R.id.lv_level_rare, "field 'lvLevelRare'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelRareFragment target = this.target;
    // unbind works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLevelRare = null;
  }
}
