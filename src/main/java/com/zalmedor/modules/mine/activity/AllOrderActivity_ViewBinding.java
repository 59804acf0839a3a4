/*
 * Looks up the activity's tab strip, back image, pager and title in a view tree and stores each
 * into the matching activity field; unbind sets those fields back to null. The one-argument
 * constructor searches the whole window, so the layout must already be set. Each lookup is
 * required, so construction fails if an id is missing.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;

/**
 * Binds AllOrderActivity's 4 view fields from the window's decor view. unbind undoes it.
 */
public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderActivity_ViewBinding(AllOrderActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrderActivity target = this.target;
    // Nulling target on the first call makes any later unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.ivBack = null;
    target.vp = null;
    target.tvTitle = null;
  }
}
