/*
 * Screen for adding a bank card. It prefills the contact phone and reads the user and shop ids
 * from shared preferences, lets the user pick a bank from a popup, requests an SMS code for a
 * valid phone, and submits the form through AddBankCardPresenter. The presenter reports back
 * through AddBankCardView. On addBankCardSuccess the activity returns the submitted bank name and
 * number, plus the new id, in a RESULT_OK intent and finishes. The name and number in that result
 * are the values snapshotted at submit time.
 */
package com.zalmedor.modules.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.AddBankSuccessBean;
import com.zalmedor.entity.BankBean;
import com.zalmedor.modules.mine.mvp.persenter.AddBankCardPresenter;
import com.zalmedor.modules.mine.mvp.view.AddBankCardView;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.view.popupview.SelectBankDialog;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements AddBankCardView {
    /**
     * Intent extra keys for the result set in addBankCardSuccess; callers read the bank name, the
     * card number and the id from AddBankSuccessBean under these keys.
     */
    public static final String BANK_NAME = "bank_name";
    public static final String BANK_CARD_NUMBER = "bank_card_number";
    public static final String BANK_ID = "bank_id";


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_cardholder_name)
    EditText etCardHolderName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_sms)
    EditText etSmsCode;
    @BindView(R.id.tv_get_sms)
    TextView tvSmsCode;

    /**
     * Created on the first showLoadingDialog call and reused afterwards; it stays null until then,
     * which dissmissLoadingDialog checks for.
     */
    private WaitDialog waitDialog;
    /**
     * Read once in initData from shared preferences, falling back to an empty string, and sent as
     * uid and sid with the add request.
     */
    private String userId, shopId;
    /**
     * Snapshots of the bank name and card number taken at submit, so the success result reports
     * what was sent even if the fields change while the request runs.
     */
    private String bankName;
    private String bankNumber;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.add_bank_card));
    }

    @Override
    public void initData() {
        SharedPreferencesHelper shared = new SharedPreferencesHelper(this);
        // The phone field is prefilled from the stored phone, or left empty when none is stored.
        etContactPhone.setText((String) shared.get("phone", ""));
        userId = (String) shared.get("user_id", "");
        shared = new SharedPreferencesHelper(this);
        shopId = (String) shared.get("shop_id", "");
    }

    @OnClick({R.id.iv_back, R.id.et_bank_name, R.id.tv_get_sms, R.id.bt_ensure_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_bank_name:
                // The bank is chosen from a popup, and the callback copies only the chosen bank's
                // name into the field.
                SelectBankDialog dialog = new SelectBankDialog(this, new SelectBankDialog.OnBankSelectCallback() {
                    @Override
                    public void callback(BankBean bankBean) {
                        etBankName.setText(bankBean.getName());
                    }
                });
                // autoOpenSoftInput(false) keeps the keyboard from opening when the popup appears.
                new XPopup.Builder(this).autoOpenSoftInput(false)
                        .asCustom(dialog).show();
                break;
            case R.id.tv_get_sms:
                // Only a number accepted by PhoneUtil.isMobile starts the countdown on the send
                // button and asks the presenter for a code; any other input shows a toast asking
                // for a correct phone number.
                if (PhoneUtil.isMobile(etContactPhone.getText().toString())) {
                    RxUtils.countDown(this, tvSmsCode);
                    mPresenter.getSmsCode(etContactPhone.getText().toString());
                } else
                    showToast("请输入正确手机号码");
                break;
            case R.id.bt_ensure_add:
                // Submission stops at the first empty field. The assignments inside put() record
                // bankName and bankNumber for addBankCardSuccess, and the map is handed to
                // addBankCard.
                if (isAllInfoFill()) {
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("payee", etCardHolderName.getText().toString());
                    parameter.put("payName", bankName = etBankName.getText().toString());
                    parameter.put("payAccount", bankNumber = etBankCardNumber.getText().toString());
                    parameter.put("phone", etContactPhone.getText().toString());
                    parameter.put("code", etSmsCode.getText().toString());
                    parameter.put("sid", shopId);
                    parameter.put("uid", userId);
                    mPresenter.addBankCard(parameter);
                }
                break;
        }
    }

    /**
     * 检查信息是否被填写
     */
    private boolean isAllInfoFill() {
        // Fields are checked top to bottom in form order, and the first empty one shows its own
        // hint as the toast. TextUtils.isEmpty treats only zero length as empty, so text made of
        // spaces passes. The phone format is not checked here, only on the SMS request.
        if (TextUtils.isEmpty(etCardHolderName.getText().toString())) {
            showToast(etCardHolderName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etBankName.getText().toString())) {
            showToast(etBankName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etBankCardNumber.getText().toString())) {
            showToast(etBankCardNumber.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            showToast(etContactPhone.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast(etSmsCode.getHint().toString());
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
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this before any show, or
        // twice, does nothing.
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }

    @Override
    public void addBankCardSuccess(AddBankSuccessBean bean) {
        showToast("添加银行卡成功");
        Intent intent = new Intent();
        intent.putExtra(BANK_NAME, bankName);
        intent.putExtra(BANK_CARD_NUMBER, bankNumber);
        // The new card's id comes from the response bean, while the name and number come from the
        // snapshots taken at submit.
        intent.putExtra(BANK_ID, bean.getPayId());
        // RESULT_OK with these extras is set before finish so that the starting activity receives
        // them.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
