/*
 * Connects InnovationNewsDetailActivity to its layout. The constructor looks up each required view
 * in the source view, casts it into the activity's fields, and routes clicks on the back, collect
 * and contact buttons to the activity's onClick. unbind reverses this by clearing the fields and
 * click listeners, and it may run only once. The single-argument constructor uses the window's
 * decor view, so the activity's content view must already be set.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class InnovationNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private InnovationNewsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  private View ivBackView;

  private View btCollectView;

  private View btContactView;

  public InnovationNewsDetailActivity_ViewBinding(InnovationNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InnovationNewsDetailActivity_ViewBinding(final InnovationNewsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses the description naming
    // the field and the method.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener handles a burst of taps as a single click before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is looked up in the imported com.lxj.xpopupext R class, while every other id here
    // comes from com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.sv, "field 'sv'", ScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.wv, "field 'wv'", WebView.class);
    // The collect and contact buttons have no field in the activity, so only the view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_collect, "method 'onClick'");
    btCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_contact, "method 'onClick'");
    btContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InnovationNewsDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContentTitle = null;
    target.tvAuthor = null;
    target.sv = null;
    target.tvTime = null;
    target.wv = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btCollectView.setOnClickListener(null);
    btCollectView = null;
    btContactView.setOnClickListener(null);
    btContactView = null;
  }
}
