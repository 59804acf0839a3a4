/*
 * Binds the withdraw activity's views by id into its fields and routes clicks on nine views to its
 * single onClick method. Each clickable view is kept so that unbind can detach its listener. The
 * one-argument constructor uses the window's decor view as the search root. unbind clears the
 * activity's view fields and all listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the bindings as cleared.
   */
  private BalanceWithdrawActivity target;

  /**
   * These click-source views are kept only so unbind can remove their listeners.
   */
  private View tvMenuView;
  private View tvUserAccountBalanceView;
  private View tvMerchantAccountBalanceView;
  private View tvGetSmsView;
  private View backView;
  private View llSelectBankView;
  private View tvChangePayPwView;
  private View btEnsureWithdrawView;
  private View btAddBankCardView;

  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceWithdrawActivity_ViewBinding(final BalanceWithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once and then cast, so the same instance serves both as the field and as
    // the click source.
    View view = Utils.findRequiredView(source, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_user_account_balance, "field 'tvUserAccountBalance' and method 'onClick'");
    target.tvUserAccountBalance = Utils.castView(view, com.zalmedor.R.id.tv_user_account_balance, "field 'tvUserAccountBalance'", TextView.class);
    tvUserAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_merchant_account_balance, "field 'tvMerchantAccountBalance' and method 'onClick'");
    target.tvMerchantAccountBalance = Utils.castView(view, com.zalmedor.R.id.tv_merchant_account_balance, "field 'tvMerchantAccountBalance'", TextView.class);
    tvMerchantAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Bound as plain Views without a cast, because the activity only toggles their visibility.
    target.userAccountView = Utils.findRequiredView(source, com.zalmedor.R.id.v_user_account, "field 'userAccountView'");
    target.merchantAccountView = Utils.findRequiredView(source, com.zalmedor.R.id.v_merchant_account, "field 'merchantAccountView'");
    target.etBankName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_get_sms, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, com.zalmedor.R.id.tv_get_sms, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPayPw = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_pay_pw, "field 'etPayPw'", EditText.class);
    // Bound only for its click, with no activity field; the view is kept in backView.
    view = Utils.findRequiredView(source, 2131362547, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the three after it are bound for clicks only, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_select_bank, "method 'onClick'");
    llSelectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_change_pay_pw, "method 'onClick'");
    tvChangePayPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_ensure_withdraw, "method 'onClick'");
    btEnsureWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_add_bank_card, "method 'onClick'");
    btAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then cleared first, so a second call sees null and
    // throws before touching anything.
    BalanceWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbinding.
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvUserAccountBalance = null;
    target.tvMerchantAccountBalance = null;
    target.tvBalance = null;
    target.userAccountView = null;
    target.merchantAccountView = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.etWithdrawMoney = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
    target.etPayPw = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvUserAccountBalanceView.setOnClickListener(null);
    tvUserAccountBalanceView = null;
    tvMerchantAccountBalanceView.setOnClickListener(null);
    tvMerchantAccountBalanceView = null;
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    backView.setOnClickListener(null);
    backView = null;
    llSelectBankView.setOnClickListener(null);
    llSelectBankView = null;
    tvChangePayPwView.setOnClickListener(null);
    tvChangePayPwView = null;
    btEnsureWithdrawView.setOnClickListener(null);
    btEnsureWithdrawView = null;
    btAddBankCardView.setOnClickListener(null);
    btAddBankCardView = null;
  }
}
