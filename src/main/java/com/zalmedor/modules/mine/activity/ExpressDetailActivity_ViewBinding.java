/*
 * Stores the title, express-name and address text views into the activity, and forwards clicks on
 * the back and copy views to its onClick through debounced listeners. The title id comes from
 * another module's R class, while the others come from the app's. Every lookup is required, so the
 * layout must contain each id before construction.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ExpressDetailActivity's 3 view fields from the window's decor view and sends clicks from 2
 * views to onClick. unbind undoes both.
 */
public class ExpressDetailActivity_ViewBinding implements Unbinder {
  private ExpressDetailActivity target;

  private View ivBackView;

  private View tvCopyView;

  public ExpressDetailActivity_ViewBinding(ExpressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressDetailActivity_ViewBinding(final ExpressDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_copy takes clicks only and has no activity field, so this object keeps the reference that
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailActivity target = this.target;
    // A null target means unbind already ran; failing here avoids touching listeners on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvExpressName = null;
    target.tvAddress = null;

    // Listeners are removed after the activity fields are nulled, using the references this object
    // kept.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
