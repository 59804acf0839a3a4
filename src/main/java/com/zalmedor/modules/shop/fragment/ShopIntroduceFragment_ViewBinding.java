/*
 * Butter Knife binding that fills the fragment's four text fields from the inflated view and
 * routes both button clicks to target.onClick through debouncing listeners. unbind clears those
 * fields and detaches the listeners, and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalmedor.modules.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class ShopIntroduceFragment_ViewBinding implements Unbinder {
  private ShopIntroduceFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View btLookWayView;
  private View btDialPhoneView;

  public ShopIntroduceFragment_ViewBinding(final ShopIntroduceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or is not a TextView, and the description
    // string names the field in that error, so layout and field must stay in step.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_value, "field 'tvShopName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_value, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address_value, "field 'tvContactAddress'", TextView.class);
    target.tvMainService = Utils.findRequiredViewAsType(source, R.id.tv_main_service_value, "field 'tvMainService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_look_way, "method 'onClick'");
    btLookWayView = view;
    // Debouncing drops a click that arrives while another click is still being handled, so rapid
    // taps do not dial or open the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dial_phone, "method 'onClick'");
    btDialPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as cleared for the check above.
    this.target = null;

    target.tvShopName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.tvMainService = null;

    btLookWayView.setOnClickListener(null);
    btLookWayView = null;
    btDialPhoneView.setOnClickListener(null);
    btDialPhoneView = null;
  }
}
