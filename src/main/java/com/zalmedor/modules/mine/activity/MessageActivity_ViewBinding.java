/*
 * Wires MessageActivity's annotated fields and click handler to views in its layout and undoes
 * that wiring on unbind. The constructor looks up each view by ID and assigns it to the target's
 * field or list. It attaches a debounced click listener that forwards to target.onClick for the
 * back button and the three tab containers. The four clicked views are kept here so unbind can
 * detach their listeners after clearing the target's fields. unbind may run only once; a second
 * call throws.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.zalmedor.view.MyViewPager;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewBack;

  private View viewAllocation;

  private View viewDutiable;

  private View viewService;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before binding.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butter Knife's Utils throws IllegalStateException naming the field
   * or method when an ID is missing or has the wrong type, so a layout lacking any of these views
   * fails here rather than later.
   */
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v1 = Utils.findRequiredView(source, com.zalmedor.R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, com.zalmedor.R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, com.zalmedor.R.id.v3, "field 'v3'");
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", MyViewPager.class);
    // The local view is reused for each clickable view; the copy kept in a field is what unbind
    // later uses to remove the listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_allocation, "method 'onClick'");
    viewAllocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_dutiable, "method 'onClick'");
    viewDutiable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups are required and never yield null, so the filtered list always holds three
    // labels in declaration order, which setSelectStatus relies on.
    target.tvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_allocation, "field 'tvs'", TextView.class), Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_dutiable, "field 'tvs'", TextView.class), Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_service, "field 'tvs'", TextView.class));
    // Re-finds v1, v2 and v3, so these list entries are the same views already assigned to the
    // single fields.
    target.indicatorViews = Utils.listFilteringNull(Utils.findRequiredView(source, com.zalmedor.R.id.v1, "field 'indicatorViews'"), Utils.findRequiredView(source, com.zalmedor.R.id.v2, "field 'indicatorViews'"), Utils.findRequiredView(source, com.zalmedor.R.id.v3, "field 'indicatorViews'"));
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.vp = null;
    target.tvs = null;
    target.indicatorViews = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // forwarding listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAllocation.setOnClickListener(null);
    viewAllocation = null;
    viewDutiable.setOnClickListener(null);
    viewDutiable = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
