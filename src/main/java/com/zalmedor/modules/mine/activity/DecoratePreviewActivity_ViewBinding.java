/*
 * Stores the navigation image and the container layout into the activity and attaches debounced
 * click listeners to three views, each forwarding to onClick. The first click view is looked up by
 * a literal numeric id rather than an R constant. unbind nulls the two fields, then clears and
 * releases the three click views.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds DecoratePreviewActivity's 2 view fields from the window's decor view and sends clicks from
 * 3 views to onClick. unbind undoes both.
 */
public class DecoratePreviewActivity_ViewBinding implements Unbinder {
  private DecoratePreviewActivity target;

  private View ivBackView;

  private View btBackView;

  private View btSaveView;

  public DecoratePreviewActivity_ViewBinding(DecoratePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecoratePreviewActivity_ViewBinding(final DecoratePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The literal id is matched against the source tree like any R constant; if no view has it,
    // the required lookup fails during construction.
    view = Utils.findRequiredView(source, 2131362547, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_back and bt_save share onClick with the first view, which has to distinguish all three by
    // id.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DecoratePreviewActivity target = this.target;
    // target is nulled before any clearing, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.llContainer = null;

    // Each stored click view has its listener cleared before its reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
