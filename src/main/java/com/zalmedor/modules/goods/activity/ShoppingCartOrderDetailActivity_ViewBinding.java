/*
 * Binds ShoppingCartOrderDetailActivity's views and click handlers to its fields, and releases
 * them in unbind. The constructor finds each required view in the source view and casts the typed
 * ones into the activity's fields. It gives the two payment icons, the back view, the address row
 * and the pay button a debouncing listener that forwards to the same onClick. The two icons serve
 * both as fields and as click sources, so one lookup fills the field and the saved view. unbind
 * clears every field and listener and may run only once.
 */
package com.zalmedor.modules.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ShoppingCartOrderDetailActivity_ViewBinding implements Unbinder {
  private ShoppingCartOrderDetailActivity target;

  /**
   * Saved click sources, one for each listener, kept so unbind can detach them.
   */
  private View ivWXSelectStatusView;
  private View ivZFBSelectStatusView;
  private View backView;
  private View addressView;
  private View payView;

  public ShoppingCartOrderDetailActivity_ViewBinding(ShoppingCartOrderDetailActivity target) {
    // Binds against the decor view, so every id must already be in the content view or the lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartOrderDetailActivity_ViewBinding(final ShoppingCartOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with a message naming the field when the id is missing or
    // the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvGoodsTotalMoney = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'", TextView.class);
    target.tvTruePrice = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_no_address_tip, "field 'tvNoAddress'", TextView.class);
    target.clAddressDetail = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.cl_address_detail, "field 'clAddressDetail'", ConstraintLayout.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this view.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_wx_select_status, "field 'ivWXSelectStatus' and method 'onClick'");
    target.ivWXSelectStatus = Utils.castView(view, com.zalmedor.R.id.iv_wx_select_status, "field 'ivWXSelectStatus'", ImageView.class);
    ivWXSelectStatusView = view;
    // Routes to onClick, which switches on the view id to set the payment type and swap the icons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_zfb_select_status, "field 'ivZFBSelectStatus' and method 'onClick'");
    target.ivZFBSelectStatus = Utils.castView(view, com.zalmedor.R.id.iv_zfb_select_status, "field 'ivZFBSelectStatus'", ImageView.class);
    ivZFBSelectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row has no field; it only opens the address picker through onClick.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Pay button; onClick creates the order only after an address has been loaded.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartOrderDetailActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvShippingAddress = null;
    target.rv = null;
    target.tvGoodsTotalMoney = null;
    target.tvTruePrice = null;
    target.tvNoAddress = null;
    target.clAddressDetail = null;
    target.ivWXSelectStatus = null;
    target.ivZFBSelectStatus = null;
    target.tvTotalPrice = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    ivWXSelectStatusView.setOnClickListener(null);
    ivWXSelectStatusView = null;
    ivZFBSelectStatusView.setOnClickListener(null);
    ivZFBSelectStatusView = null;
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
