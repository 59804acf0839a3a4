/*
 * Wires the views of the enterprise authentication screen into the fields of an
 * EnterpriseAuthActivity and sends their clicks to its onClick method. The constructor looks up
 * each view by id under a root view, casts it and assigns it to the matching field. For six views
 * it also installs a DebouncingOnClickListener that forwards to target.onClick, and keeps the view
 * in a private field. unbind reverses all of this: it clears the activity's view fields, detaches
 * each stored listener and drops the references. It may be called once per binding, because it
 * nulls target and throws if target is already null.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
  private EnterpriseAuthActivity target;

  private View ivVerifiedView;

  private View tvGetSmsView;

  private View etBankNameView;

  private View btVerifiedView;

  private View btClearVerifiedView;

  private View backView;

  /**
   * This constructor uses the activity window's decor view as the root, so lookups search the
   * whole window. It must run after the activity's content view is set, or the required lookups
   * below throw.
   */
  public EnterpriseAuthActivity_ViewBinding(EnterpriseAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws if the id is absent under source or the
   * view has another type. The quoted string names the field in that error message.
   */
  public EnterpriseAuthActivity_ViewBinding(final EnterpriseAuthActivity target, View source) {
    this.target = target;

    View view;
    // This id resolves through the imported com.lxj.xpopupext.R, while every other id here uses
    // com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEnterpriseFullName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_enterprise_full_name, "field 'etEnterpriseFullName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    // A view that is both a field and a click target is first fetched untyped and then cast. This
    // keeps the same View in a private field so unbind can remove its listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_verified, "field 'ivVerified' and method 'onClick'");
    target.ivVerified = Utils.castView(view, com.zalmedor.R.id.iv_verified, "field 'ivVerified'", ImageView.class);
    ivVerifiedView = view;
    // All six listeners call the same target.onClick, which has to tell the views apart by id. The
    // debouncing base class suppresses extra clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContactPhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etCardHolderName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_cardholder_name, "field 'etCardHolderName'", EditText.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_get_sms, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, com.zalmedor.R.id.tv_get_sms, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etBankName is an EditText, yet it gets a click handler, so taps on the field also reach
    // onClick.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.et_bank_name, "field 'etBankName' and method 'onClick'");
    target.etBankName = Utils.castView(view, com.zalmedor.R.id.et_bank_name, "field 'etBankName'", EditText.class);
    etBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_verified, "field 'btVerified' and method 'onClick'");
    target.btVerified = Utils.castView(view, com.zalmedor.R.id.bt_verified, "field 'btVerified'", Button.class);
    btVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_clear_verified, "field 'bt_clear_verified' and method 'onClick'");
    target.bt_clear_verified = Utils.castView(view, com.zalmedor.R.id.bt_clear_verified, "field 'bt_clear_verified'", Button.class);
    btClearVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtGroup = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.ll_bt_group, "field 'llBtGroup'", LinearLayout.class);
    // The back button is bound only for its click and has no activity field. backView is therefore
    // the only reference kept for detaching its listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first. A second unbind then sees null
    // and throws instead of clearing the activity again.
    EnterpriseAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEnterpriseFullName = null;
    target.etCreditCode = null;
    target.ivVerified = null;
    target.etContactPhone = null;
    target.etSmsCode = null;
    target.etCardHolderName = null;
    target.tvGetSmsCode = null;
    target.etBankName = null;
    target.etBankCardNumber = null;
    target.cb = null;
    target.btVerified = null;
    target.bt_clear_verified = null;
    target.llBtGroup = null;

    // The anonymous listeners capture target. Removing them and dropping the stored views stops
    // those views from keeping the activity reachable.
    ivVerifiedView.setOnClickListener(null);
    ivVerifiedView = null;
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    etBankNameView.setOnClickListener(null);
    etBankNameView = null;
    btVerifiedView.setOnClickListener(null);
    btVerifiedView = null;
    btClearVerifiedView.setOnClickListener(null);
    btClearVerifiedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
