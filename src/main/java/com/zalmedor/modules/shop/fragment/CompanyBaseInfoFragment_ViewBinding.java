/*
 * Links CompanyBaseInfoFragment's four text views to the inflated layout and routes clicks on the
 * two buttons to its onClick. unbind nulls the text fields and detaches both click listeners.
 */
package com.zalmedor.modules.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class CompanyBaseInfoFragment_ViewBinding implements Unbinder {
  private CompanyBaseInfoFragment target;

  /**
   * These button references are kept only so that unbind can remove their listeners.
   */
  private View btLookWayView;
  private View btDialPhoneView;

  public CompanyBaseInfoFragment_ViewBinding(final CompanyBaseInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of the wrong type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_value, "field 'tvCompanyName'", TextView.class);
    target.tvMainService = Utils.findRequiredViewAsType(source, R.id.tv_main_service_value, "field 'tvMainService'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_value, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address_value, "field 'tvContactAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_look_way, "method 'onClick'");
    btLookWayView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons forward to the same target method, which switches on the view id.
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
    CompanyBaseInfoFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvMainService = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;

    // Removing the listeners drops their references to the fragment before the view fields
    // themselves are cleared.
    btLookWayView.setOnClickListener(null);
    btLookWayView = null;
    btDialPhoneView.setOnClickListener(null);
    btDialPhoneView = null;
  }
}
