/*
 * Connects SecondPublishGoodsActivity's annotated fields to views found under a root view, and
 * sends clicks on the menu text, the shelf row, the dispatch row and the back button to the
 * activity's onClick. Each clickable view is also kept in a field. unbind clears the activity's
 * fields, removes those listeners and drops the target, so a second unbind throws.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class SecondPublishGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SecondPublishGoodsActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View menuView;

  private View shelfView;

  private View dispatchView;

  private View backView;

  public SecondPublishGoodsActivity_ViewBinding(SecondPublishGoodsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SecondPublishGoodsActivity_ViewBinding(final SecondPublishGoodsActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, with a message that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    menuView = view;
    // The debouncing listener filters out rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWhetherShelf = Utils.findRequiredViewAsType(source, R.id.tv_whether_shelf, "field 'tvWhetherShelf'", TextView.class);
    target.tvDispatchWay = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_way, "field 'tvDispatchWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_whether_shelf, "field 'clShelf' and method 'onClick'");
    target.clShelf = Utils.castView(view, R.id.cl_whether_shelf, "field 'clShelf'", ConstraintLayout.class);
    shelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_dispatch_way, "field 'clDispatchWay' and method 'onClick'");
    target.clDispatchWay = Utils.castView(view, R.id.cl_dispatch_way, "field 'clDispatchWay'", ConstraintLayout.class);
    dispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoodsImage = Utils.findRequiredViewAsType(source, R.id.rv_goods_master_map, "field 'rvGoodsImage'", RecyclerView.class);
    // The back button only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondPublishGoodsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.tvWhetherShelf = null;
    target.tvDispatchWay = null;
    target.clShelf = null;
    target.clDispatchWay = null;
    target.rvGoodsImage = null;

    // Listeners are removed so the views no longer hold references to the activity.
    menuView.setOnClickListener(null);
    menuView = null;
    shelfView.setOnClickListener(null);
    shelfView = null;
    dispatchView.setOnClickListener(null);
    dispatchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
