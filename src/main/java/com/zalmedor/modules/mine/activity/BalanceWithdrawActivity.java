/*
 * Lets the user withdraw balance from either the personal or the merchant account to a bank card.
 * On start it reads a stored pay-password flag. If the flag is not "1", it shows a blocking popup
 * that leads to the password screen, and onResume resumes loading once the flag reads "1".
 * Otherwise it reads the user and shop ids, then asks the presenter for the current account's
 * balance and the default bank account; the answers arrive through getBalance and
 * getDefaultBankSuccess. The card can be replaced by picking or adding one through
 * startActivityForResult, and the withdraw button validates every field before sending one
 * parameter map to the presenter.
 */
package com.zalmedor.modules.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BalanceBean;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.mvp.persenter.BalanceWithdrawPresenter;
import com.zalmedor.modules.mine.mvp.view.BalanceWithdrawView;
import com.zalmedor.modules.user.activity.ChangePwActivity;
import com.zalmedor.utils.EditTextUtil;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 余额提现
 */
public class BalanceWithdrawActivity extends BaseActivity<BalanceWithdrawPresenter> implements BalanceWithdrawView {

    @BindView(com.tencent.qcloud.tim.uikit.R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_user_account_balance)
    TextView tvUserAccountBalance;
    @BindView(R.id.tv_merchant_account_balance)
    TextView tvMerchantAccountBalance;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_pay_pw)
    EditText etPayPw;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSmsCode;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.v_user_account)
    View userAccountView;
    @BindView(R.id.v_merchant_account)
    View merchantAccountView;

    /**
     * Created in initView; onResume checks it for null before reading the pay-password flag.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * userId and storeId are filled from preferences only once the pay-password flag is "1";
     * withdraw sends whatever they hold at that moment.
     */
    private String userId;
    private String storeId;
    private WaitDialog waitDialog;
    /**
     * Account type codes. getData compares against the literals 1 and 2, so these constants must
     * keep those values.
     */
    private static final int USER = 1;
    private static final int MERCHANT = 2;
    /**
     * Set by getData and sent as "type" with the withdrawal, so a withdrawal goes against
     * whichever tab was loaded last.
     */
    private int currentType = USER;
    /**
     * Id of the chosen bank card. It is set by getDefaultBankSuccess or onActivityResult and stays
     * 0 until one of them runs; it becomes -1 when an add-card result carries no "bank_id".
     */
    private int payId;
    /**
     * Created only when the pay password is not set; onResume uses it to detect that loading was
     * deferred.
     */
    private ConfirmPopupView popupView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_balance_withdraw;
    }

    @Override
    public BalanceWithdrawPresenter createPresenter() {
        return new BalanceWithdrawPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.banlance_withdraw));
        tvMenu.setText(getString(R.string.bill));
        // Adjust-resize keyboard mode lets the soft keyboard resize the window instead of covering
        // the lower input fields.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Any value other than "1", including the "" default for a missing key, shows the prompt
        // and skips loading.
        if(!"1".equals(sharedPreferencesHelper.get("pay_pass",""))){
            // The popup cannot be closed by back press, outside touch or auto-dismiss. The user
            // must either confirm, which opens password setup and leaves the popup shown, or
            // cancel, which finishes the activity.
            popupView = new XPopup.Builder(activity)
                    .hasShadowBg(true)
                    .hasBlurBg(true)
                    .autoDismiss(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)

                    .setPopupCallback(new SimpleCallback())
                    .asConfirm(null, "请先设置支付密码！",
                            "取消", "去设置",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ChangePwActivity.start(BalanceWithdrawActivity.this,ChangePwActivity.SET_PAY_PW);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, false);
            popupView.show();
        }else {
            // Ids must be read before getData, because the user tab puts userId into the request.
            userId = (String) sharedPreferencesHelper.get("user_id","");
            storeId = (String) sharedPreferencesHelper.get("shop_id","");
            getData(currentType);
            mPresenter.getDetailBankAccount(userId);
        }
        EditTextUtil.setPriceMode(etWithdrawMoney,2);
        // Runs in both branches, so the phone field is prefilled from the stored "phone" even
        // while the popup blocks the screen.
        etPhone.setText((String) sharedPreferencesHelper.get("phone",""));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only when the popup exists and is still shown, which means the password was just
        // set on the other screen. Otherwise no reload happens on each resume.
        if(sharedPreferencesHelper!=null&&"1".equals(sharedPreferencesHelper.get("pay_pass",""))){
            if(popupView!=null&&popupView.isShown()){
                popupView.dismiss();
                userId = (String) sharedPreferencesHelper.get("user_id","");
                storeId = (String) sharedPreferencesHelper.get("shop_id","");
                getData(currentType);
                mPresenter.getDetailBankAccount(userId);
            }
        }
    }

    /**
     * Records the type, then highlights the chosen tab through the underline views and text
     * colours, and requests its balance. Example: getData(MERCHANT) sends {id: stored shop_id,
     * type: 2}. The merchant id is read from preferences again rather than taken from storeId. A
     * type other than 1 or 2 sends only "type".
     */
    private void getData(int type) {
        currentType = type;
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("id", userId);
            userAccountView.setVisibility(View.VISIBLE);
            merchantAccountView.setVisibility(View.INVISIBLE);
            tvUserAccountBalance.setTextColor(getResources().getColor(R.color.theme_color));
            tvMerchantAccountBalance.setTextColor(getResources().getColor(R.color.select_text));
        } else if (type == 2) {
            userAccountView.setVisibility(View.INVISIBLE);
            merchantAccountView.setVisibility(View.VISIBLE);
            tvUserAccountBalance.setTextColor(getResources().getColor(R.color.select_text));
            tvMerchantAccountBalance.setTextColor(getResources().getColor(R.color.theme_color));
            map.put("id", sharedPreferencesHelper.get("shop_id", ""));
        }
        map.put("type", type);
        mPresenter.getBalance(map);
    }

    @OnClick({R.id.tv_user_account_balance, R.id.tv_merchant_account_balance, R.id.tv_menu, R.id.ll_select_bank, R.id.tv_change_pay_pw, R.id.bt_ensure_withdraw, R.id.tv_get_sms, R.id.bt_add_bank_card,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_account_balance:
                getData(USER);
                break;
            case R.id.tv_merchant_account_balance:
                // The merchant tab loads only when "shop_status" equals "2". Otherwise a
                // dismissible popup offers merchant authentication; it has no cancel listener.
                if("2".equals(sharedPreferencesHelper.get("shop_status",""))){
                    getData(MERCHANT);
                }else {
                    new XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .autoDismiss(false)
                            .isDestroyOnDismiss(true)

                            .setPopupCallback(new SimpleCallback())
                            .asConfirm(null, "您还未是商家，请先进行商家认证！",
                                    "取消", "去认证",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            startActivity(new Intent(BalanceWithdrawActivity.this, RealNameAuthActivity.class));
                                        }
                                    }, null, false).show();
                }
                break;
            case R.id.tv_menu:
                startActivity(new Intent(this, BillActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_select_bank:
                // Request code SELECT_BANK must match the bank-card-list branch in onActivityResult.
                startActivityForResult(new Intent(this, BankCardListActivity.class), RequestCodeConstants.SELECT_BANK);
                break;
            case R.id.tv_change_pay_pw:
                ChangePwActivity.start(this,ChangePwActivity.CHANGE_PAY_PW);
                break;
            case R.id.bt_ensure_withdraw:
                // withdraw runs only after isAllInfoFill passes, and that check stops at the first
                // problem.
                if (isAllInfoFill()) {
                    withdraw();
                }
                break;
            case R.id.bt_add_bank_card:
                // Request code ADD_BANK_CARD must match the add-card branch in onActivityResult.
                startActivityForResult(new Intent(this, AddBankCardActivity.class), RequestCodeConstants.ADD_BANK_CARD);
                break;
            case R.id.tv_get_sms:
                // A code is requested only for a number PhoneUtil.isMobile accepts, and the
                // countdown on the button starts before the request is sent.
                if(PhoneUtil.isMobile(etPhone.getText().toString())){
                    RxUtils.countDown(this,tvGetSmsCode);
                    mPresenter.getSmsCode(etPhone.getText().toString());
                }else {
                    showToast("请输入正确的手机号");
                }
                break;
        }
    }

    /**
     * Builds the withdrawal request from the current field contents. The amount goes as raw text,
     * both "paymentAccount" and "title" take the card number text, and "type" is the last loaded
     * tab.
     */
    private void withdraw() {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("code", etSmsCode.getText().toString());
        parameter.put("money", etWithdrawMoney.getText().toString());
        parameter.put("payId", payId);
        parameter.put("payPass", etPayPw.getText().toString());
        parameter.put("paymentAccount", etBankNum.getText().toString());
        parameter.put("phone",etPhone.getText().toString());
        parameter.put("storeId", storeId);
        parameter.put("title", etBankNum.getText().toString());
        parameter.put("type", currentType);
        parameter.put("userId", userId);
        mPresenter.balanceWithdraw(parameter);
    }

    /**
     * Checks the fields in order: bank name, card number, amount present, amount above zero,
     * phone, SMS code, pay password. The first failure shows its toast and returns false. Parsing
     * happens only after the empty check, so an empty amount never reaches parseFloat. Example:
     * "0.00" parses to 0.0 and fails the greater-than-zero check. The last three fields use their
     * own hint text as the message.
     */
    private boolean isAllInfoFill() {
        if (TextUtils.isEmpty(etBankName.getText().toString())) {
            showToast("请选择银行卡");
            return false;
        }
        if (TextUtils.isEmpty(etBankNum.getText().toString())) {
            showToast("请输入银行卡卡号");
            return false;
        }
        if (TextUtils.isEmpty(etWithdrawMoney.getText().toString())) {
            showToast("请输入提现金额");
            return false;
        }
        if (Float.parseFloat(etWithdrawMoney.getText().toString()) <=0.00f) {
            showToast("提现金额需要大于0");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast(etPhone.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast(etSmsCode.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etPayPw.getText().toString())) {
            showToast(etPayPw.getHint().toString());
            return false;
        }

        return true;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once, on first use, and reused after that.
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only a dialog that is showing, so extra calls do nothing.
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }


    @Override
    public void getBalance(BalanceBean balanceBean) {
        // Shows the money string exactly as the response returns it.
        tvBalance.setText(balanceBean.getMoney());
    }

    @Override
    public void getDefaultBankSuccess(BankCardBean result) {
        // Fills the card fields from the default account; a later pick or added card overwrites
        // them.
        payId = result.getId();
        etBankName.setText(result.getPayName());
        etBankNum.setText(result.getPayAccount());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result Intent, as with a cancelled pick, returns early and leaves the current
        // card in place.
        if (data == null) {
            return;
        }
        if (requestCode == RequestCodeConstants.SELECT_BANK && resultCode == Activity.RESULT_OK) {
            // The selected card arrives as one Parcelable under "bank_info", while an added card
            // arrives as separate extras.
            BankCardBean bankCardInfo = data.getParcelableExtra("bank_info");
            payId = bankCardInfo.getId();
            etBankName.setText(bankCardInfo.getPayName());
            etBankNum.setText(bankCardInfo.getPayAccount());
        } else if (requestCode == RequestCodeConstants.ADD_BANK_CARD && resultCode == Activity.RESULT_OK) {
            etBankName.setText(data.getStringExtra("bank_name"));
            etBankNum.setText(data.getStringExtra("bank_card_number"));
            payId = data.getIntExtra("bank_id", -1);
        }
    }

}
