/*
 * Connects InnovationProgramActivity to its layout. It fills the pager field, collects the bottom
 * bar icons and texts into lists, and sends taps on the three bar containers to the activity's
 * onClick. unbind clears the fields and listeners, and it throws if called a second time. The
 * single-argument constructor takes its views from the window's decor view, so the content view
 * must already be set.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.zalmedor.view.MyViewPager;

public class InnovationProgramActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InnovationProgramActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View llHomeView;

  private View llClassifyView;

  private View llNewsView;

  public InnovationProgramActivity_ViewBinding(InnovationProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InnovationProgramActivity_ViewBinding(final InnovationProgramActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if vp_main is missing or is not a MyViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // The debouncing listener handles a burst of taps as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onClick'");
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onClick'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order home, classify, news is the index order that setNavigationStatus relies on.
    // listFilteringNull drops null entries, though each required lookup throws before it could
    // return null.
    target.bottomIvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'bottomIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'bottomIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'bottomIvs'", ImageView.class));
    target.bottomTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'bottomTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'bottomTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'bottomTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    InnovationProgramActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.vp = null;
    target.bottomIvs = null;
    target.bottomTvs = null;

    // Detaching the listeners removes their references back to the activity.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
