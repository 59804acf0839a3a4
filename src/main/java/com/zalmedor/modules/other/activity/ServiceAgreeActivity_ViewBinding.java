package com.zalmedor.modules.other.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ServiceAgreeActivity's 3 view fields from the window's decor view. unbind undoes it.
 */
public class ServiceAgreeActivity_ViewBinding implements Unbinder {
  private ServiceAgreeActivity target;

  public ServiceAgreeActivity_ViewBinding(ServiceAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAgreeActivity_ViewBinding(ServiceAgreeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tv = null;
  }
}
