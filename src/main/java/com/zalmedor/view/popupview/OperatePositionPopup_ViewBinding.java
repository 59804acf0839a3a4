/*
 * Binds OperatePositionPopup's views and row clicks. The constructor finds each required view by
 * id under the source view and casts it to the field's type. It gives the three rows debouncing
 * listeners that forward to target.onClick and keeps those rows so unbind can detach them later.
 * unbind clears every field on the target and can run only once, because a second call throws
 * IllegalStateException.
 */
package com.zalmedor.view.popupview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class OperatePositionPopup_ViewBinding implements Unbinder {
  private OperatePositionPopup target;

  /**
   * The three clickable rows, held only so unbind can remove their listeners.
   */
  private View editView;
  private View dropOffView;
  private View deleteView;

  public OperatePositionPopup_ViewBinding(OperatePositionPopup target) {
    // With a single argument the popup itself is the root searched for views.
    this(target, target);
  }

  public OperatePositionPopup_ViewBinding(final OperatePositionPopup target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method so that a missing-view error
    // points at them.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    editView = view;
    // ButterKnife's debouncing listener drops a repeat tap until the earlier one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and image views are found as fields only; they get no click handling.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drop_off, "field 'llDropOff' and method 'onClick'");
    target.llDropOff = Utils.castView(view, R.id.ll_drop_off, "field 'llDropOff'", LinearLayout.class);
    dropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDropOff = Utils.findRequiredViewAsType(source, R.id.tv_drop_off, "field 'tvDropOff'", TextView.class);
    target.ivDropOff = Utils.findRequiredViewAsType(source, R.id.iv_drop_off, "field 'ivDropOff'", ImageView.class);
    // The delete row is bound even when setDeleteMenuGone later hides it; hiding does not remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperatePositionPopup target = this.target;
    // target is cleared below, so this guard makes a second unbind fail loudly instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEdit = null;
    target.tvEdit = null;
    target.llDropOff = null;
    target.tvDropOff = null;
    target.ivDropOff = null;
    target.llDelete = null;

    // Removing the listeners drops their references to target, whose fields were already cleared
    // above.
    editView.setOnClickListener(null);
    editView = null;
    dropOffView.setOnClickListener(null);
    dropOffView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
