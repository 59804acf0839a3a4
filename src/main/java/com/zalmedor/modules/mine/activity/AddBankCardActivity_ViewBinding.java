/*
 * Wires AddBankCardActivity's view fields and click handling. The constructor looks up each
 * required view in the source layout and assigns it to the activity's field. It also attaches a
 * listener that forwards clicks to onClick for the bank name field, the SMS button, the back icon
 * and the confirm button. The clicked views are kept here so unbind can detach their listeners;
 * unbind then nulls every bound field and may run only once.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View view2131361962;

  private View view2131362268;

  private View view2131362547;

  private View view2131363922;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardHolderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardHolderName'", EditText.class);
    // The bank name and SMS views are both fields and click targets, so one lookup is cast to the
    // field type and also gets a listener.
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onClick'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    view2131362268 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, then passes the view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvSmsCode' and method 'onClick'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_get_sms, "field 'tvSmsCode'", TextView.class);
    view2131363922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure_add, "method 'onClick'");
    view2131361962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCardHolderName = null;
    target.etBankName = null;
    target.etBankCardNumber = null;
    target.etContactPhone = null;
    target.etSmsCode = null;
    target.tvSmsCode = null;

    // Each listener captures the activity, so clearing them stops the views from referencing it.
    view2131362268.setOnClickListener(null);
    view2131362268 = null;
    view2131363922.setOnClickListener(null);
    view2131363922 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
  }
}
