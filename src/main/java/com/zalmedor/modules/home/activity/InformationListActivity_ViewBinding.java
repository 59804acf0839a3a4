/*
 * Connects InformationListActivity's five view fields to the views with the matching ids inside a
 * source view, and sets them back to null on unbind. The one-argument constructor looks them up in
 * the activity window's decor view. Each lookup fails with an exception if the view is missing or
 * has the wrong type.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Uses the whole window's view tree as the source, so this must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(InformationListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.banner, "field 'banner'", Banner.class);
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    // Clearing target before the fields are nulled means a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.rv = null;
    target.srf = null;
  }
}
