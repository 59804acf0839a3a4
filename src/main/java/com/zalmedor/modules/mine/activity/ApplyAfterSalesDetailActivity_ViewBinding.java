/*
 * Connects ApplyAfterSalesDetailActivity's view fields and click handler to its layout, and later
 * undoes that. The constructor looks up each view by id and assigns it to the activity's fields.
 * It routes clicks on the back, contact merchant, call platform and operate views to the
 * activity's onClick through debouncing listeners. Views that got a listener are kept in fields so
 * that unbind can detach them. unbind clears the activity's fields and listeners and must run only
 * once, since a second call throws.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ApplyAfterSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ApplyAfterSalesDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the three
   * view fields below.
   */
  private View viewBtOperate;

  private View viewBack;

  private View viewContactMerchant;

  private View viewConsultZalmedor;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs.
   */
  public ApplyAfterSalesDetailActivity_ViewBinding(ApplyAfterSalesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAfterSalesDetailActivity_ViewBinding(final ApplyAfterSalesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvParameter = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_refund_amount_value, "field 'tvRefundAmount'", TextView.class);
    target.etRefundDescription = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_refund_description, "field 'etRefundDescription'", EditText.class);
    target.rbExchangeGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rb_exchange_goods, "field 'rbExchangeGoods'", RadioButton.class);
    target.rbRefund = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
    target.rbReturnRefund = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rb_return_refund, "field 'rbReturnRefund'", RadioButton.class);
    // bt_operate is both a field and a click target, so it is looked up once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_operate, "field 'btOperate' and method 'onClick'");
    target.btOperate = Utils.castView(view, com.zalmedor.R.id.bt_operate, "field 'btOperate'", Button.class);
    viewBtOperate = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the operate button
    // does not send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_contact_merchant, "method 'onClick'");
    viewContactMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_consult_zalmedor, "method 'onClick'");
    viewConsultZalmedor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is exchange, refund, then return and refund; setRadioButtonCheckStatus relies
    // on index 0 being the exchange button. listFilteringNull drops null entries.
    target.afterSaleTypes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rb_exchange_goods, "field 'afterSaleTypes'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rb_refund, "field 'afterSaleTypes'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rb_return_refund, "field 'afterSaleTypes'", RadioButton.class));
  }

  @Override
  public void unbind() {
    ApplyAfterSalesDetailActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvParameter = null;
    target.tvPrice = null;
    target.tvGoodsNum = null;
    target.tvRefundStatus = null;
    target.tvOrderNumber = null;
    target.tvRefundAmount = null;
    target.etRefundDescription = null;
    target.rbExchangeGoods = null;
    target.rbRefund = null;
    target.rbReturnRefund = null;
    target.btOperate = null;
    target.afterSaleTypes = null;

    // Removing the listeners means the views no longer reach the activity through them once
    // bindings are cleared.
    viewBtOperate.setOnClickListener(null);
    viewBtOperate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContactMerchant.setOnClickListener(null);
    viewContactMerchant = null;
    viewConsultZalmedor.setOnClickListener(null);
    viewConsultZalmedor = null;
  }
}
