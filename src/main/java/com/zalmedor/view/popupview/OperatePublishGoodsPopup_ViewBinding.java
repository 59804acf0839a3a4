/*
 * Binds OperatePublishGoodsPopup's views and row clicks. Each required view is looked up by id
 * under the source view and cast to the field's type. The three rows get debouncing listeners that
 * forward to target.onClick and are kept so unbind can detach them. unbind nulls the target's
 * fields and listeners, and a second call throws IllegalStateException.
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

public class OperatePublishGoodsPopup_ViewBinding implements Unbinder {
  private OperatePublishGoodsPopup target;

  /**
   * Clickable rows retained only for removing their listeners in unbind.
   */
  private View editView;
  private View dropOffView;
  private View deleteView;

  public OperatePublishGoodsPopup_ViewBinding(OperatePublishGoodsPopup target) {
    // The popup doubles as the root view that the lookups search.
    this(target, target);
  }

  public OperatePublishGoodsPopup_ViewBinding(final OperatePublishGoodsPopup target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    editView = view;
    // Debouncing ignores a second tap while the first is still pending, so one gesture sends at
    // most one onOperate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit is looked up and type-checked as TextView but gets no click handling.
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
    // The icon must be an ImageView in the layout or the type check fails.
    target.tvDropOff = Utils.findRequiredViewAsType(source, R.id.tv_drop_off, "field 'tvDropOff'", TextView.class);
    target.ivDropOff = Utils.findRequiredViewAsType(source, R.id.iv_drop_off, "field 'ivDropOff'", ImageView.class);
    // Bound even if setDeleteMenuGone later hides the row.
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
    OperatePublishGoodsPopup target = this.target;
    // Because target is set to null next, this check turns a repeated unbind into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEdit = null;
    target.tvEdit = null;
    target.llDropOff = null;
    target.tvDropOff = null;
    target.ivDropOff = null;
    target.llDelete = null;

    // Clearing the listeners removes their references to target, which was captured by each
    // anonymous listener.
    editView.setOnClickListener(null);
    editView = null;
    dropOffView.setOnClickListener(null);
    dropOffView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
