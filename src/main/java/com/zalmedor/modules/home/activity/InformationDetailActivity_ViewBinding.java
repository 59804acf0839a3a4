/*
 * Links InformationDetailActivity's seven annotated view fields to views found under a source
 * view, with no click handlers. The one-argument constructor uses the window's decor view. Each
 * lookup is required, and the string names the field it fills. unbind sets every field back to
 * null, and it can be called only once.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    // tv_title resolves through the imported R class; the rest use com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.sv, "field 'sv'", ScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContentTitle = null;
    target.tvAuthor = null;
    target.sv = null;
    target.tvTime = null;
    target.wv = null;
  }
}
