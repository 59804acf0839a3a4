/*
 * Binds the views and click handlers of ShippingAddressActivity to its fields, and undoes the
 * binding on request. The constructor looks up each required view in the source view and casts it
 * into the matching field. It also wires the menu, back and add-address views to the shared
 * onClick. unbind nulls those fields and detaches the listeners. The one-argument constructor
 * binds against the activity's window decor view, so the layout must already be set or the lookups
 * throw.
 */
package com.zalmedor.modules.goods.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  /**
   * Kept so unbind can detach the listeners set on these views.
   */
  private View tvMenuView;
  private View backView;
  private View addAddressView;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and used both as the tvMenu field and as a click source; findRequiredView
    // throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // The debouncing listener folds rapid repeated taps into one call before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
    target.llLoadDataStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.ll_load_data_status, "field 'llLoadDataStatus'", LinearLayout.class);
    // The back and add-address views get only a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_add_address, "method 'onClick'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.rv = null;
    target.llLoadDataStatus = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold
    // listeners that reference the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
