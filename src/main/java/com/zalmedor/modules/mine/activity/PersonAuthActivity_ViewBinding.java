/*
 * Connects PersonAuthActivity's fields and click handling to the views in its layout, then
 * disconnects them again. The constructor looks up each required view, assigns it to the matching
 * activity field, and routes five clickable views to the activity's single onClick switch. unbind
 * reverses this: it nulls every field and removes the listeners from the retained views.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class PersonAuthActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the second-unbind check relies on this.
   */
  private PersonAuthActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, including iv_back, which
   * has no activity field.
   */
  private View tvGetSmsCodeView;

  private View etBankNameView;

  private View btVerifiedView;

  private View btClearVerifiedView;

  private View finishView;

  /**
   * Looks up views under the window's decor view, so the content view must already be set.
   */
  public PersonAuthActivity_ViewBinding(PersonAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuthActivity_ViewBinding(final PersonAuthActivity target, View source) {
    this.target = target;

    // The required lookups fail immediately if the id is missing from the layout or the view has a
    // different type. The description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIDNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIDNumber'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etCardHolderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardHolderName'", EditText.class);
    // This view is both stored in a field and given a click listener, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    // The debouncing listener drops rapid repeat taps. All five listeners pass the view to the
    // same onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onClick'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    etBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_verified, "field 'btVerified' and method 'onClick'");
    target.btVerified = Utils.castView(view, R.id.bt_verified, "field 'btVerified'", Button.class);
    btVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear_verified, "field 'bt_clear_verified' and method 'onClick'");
    target.bt_clear_verified = Utils.castView(view, R.id.bt_clear_verified, "field 'bt_clear_verified'", Button.class);
    btClearVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtGroup = Utils.findRequiredViewAsType(source, R.id.ll_bt_group, "field 'llBtGroup'", LinearLayout.class);
    // Back only needs a click handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonAuthActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRealName = null;
    target.etIDNumber = null;
    target.etContactPhone = null;
    target.etSmsCode = null;
    target.etCardHolderName = null;
    target.tvGetSmsCode = null;
    target.etBankName = null;
    target.etBankCardNumber = null;
    target.cb = null;
    target.rv = null;
    target.btVerified = null;
    target.bt_clear_verified = null;
    target.llBtGroup = null;

    // The retained views are detached so they stop calling into the released activity.
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    etBankNameView.setOnClickListener(null);
    etBankNameView = null;
    btVerifiedView.setOnClickListener(null);
    btVerifiedView = null;
    btClearVerifiedView.setOnClickListener(null);
    btClearVerifiedView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
