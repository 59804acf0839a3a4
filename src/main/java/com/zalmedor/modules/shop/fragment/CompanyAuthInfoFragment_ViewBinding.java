/*
 * Links CompanyAuthInfoFragment's three annotated view fields to views in the inflated layout, and
 * clears those fields again on unbind.
 */
package com.zalmedor.modules.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class CompanyAuthInfoFragment_ViewBinding implements Unbinder {
  private CompanyAuthInfoFragment target;

  public CompanyAuthInfoFragment_ViewBinding(CompanyAuthInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain all three views.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_value, "field 'tvCompanyName'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code_value, "field 'tvCreditCode'", TextView.class);
    target.ivBusinessLincense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLincense'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyAuthInfoFragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCreditCode = null;
    target.ivBusinessLincense = null;
  }
}
