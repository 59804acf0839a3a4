/*
 * Asks the user to confirm a stored phone number with an SMS code before a shop backstage link is
 * requested. onCreate binds the views, fills the phone from the SharedPreferences key "phone" and
 * disables the field. The send-code button checks the phone, starts a countdown and notifies the
 * SMS listener. The get-link button checks phone and code, then passes phone, the stored "user_id"
 * as accountId, and the code to OnPositiveItemClick. Only the cancel button dismisses the popup.
 */
package com.zalmedor.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalmedor.R;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class GetShopBackstageDialog extends CenterPopupView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms_code)
    TextView tvSendSmsCode;
    /**
     * This field uses FillJoinInfoDialog's SMS interface, because that is the type
     * setOnSendSmsCodeItemClick accepts.
     */
    private FillJoinInfoDialog.OnSendSmsCodeItemClick onSendSmsCodeItemClick;
    private OnPositiveItemClick onPositiveItemClick;
    private Context mContext;

    public GetShopBackstageDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.open_store_dialog_item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //初始化赋值
        etPhone.setText((String) new SharedPreferencesHelper(mContext).get("phone", ""));
        etPhone.setEnabled(false);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @OnClick({R.id.bt_cancel, R.id.tv_send_sms_code, R.id.bt_get_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_get_link:
                if (checkNeedInfoFill() && onPositiveItemClick != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", etPhone.getText().toString());
                    // accountId is read from preferences at click time and is an empty string when
                    // "user_id" is absent.
                    map.put("accountId", (String) new SharedPreferencesHelper(mContext).get("user_id", ""));
                    map.put("code", etSmsCode.getText().toString());
                    onPositiveItemClick.onClick(map);
                }
                break;
            case R.id.tv_send_sms_code:
                if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                } else {
                    // The countdown starts before the listener is called and also starts when none
                    // is set.
                    RxUtils.countDown(getContext(), tvSendSmsCode);
                    if (onSendSmsCodeItemClick != null) {
                        onSendSmsCodeItemClick.onClick(etPhone.getText().toString());
                    }
                }
                break;

            default:
                break;
        }
    }

    private void showToast(String toast) {
        ToastUtil.showToast(getContext(), toast);
    }

    /**
     * Checks in order for an empty phone, then the phone format, then an empty code, and toasts
     * only the first failure; returns true only if all three checks pass.
     */
    private boolean checkNeedInfoFill() {
        boolean isFillInfoMeet = false;
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号码");
        } else if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请检查手机号码是否正确！");
        } else if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast("请输入手机验证码");
        } else {
            isFillInfoMeet = true;
        }

        return isFillInfoMeet;
    }


    public void setOnSendSmsCodeItemClick(FillJoinInfoDialog.OnSendSmsCodeItemClick onSendSmsCodeItemClick) {
        this.onSendSmsCodeItemClick = onSendSmsCodeItemClick;
    }

    public interface OnSendSmsCodeItemClick {
        void onClick(String phoneNo);
    }


    public void setOnPositiveItemClick(OnPositiveItemClick onPositiveItemClick) {
        this.onPositiveItemClick = onPositiveItemClick;
    }

    public interface OnPositiveItemClick {
        void onClick(Map<String, Object> map);
    }
}
