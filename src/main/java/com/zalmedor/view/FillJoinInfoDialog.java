/*
 * Collects a join-inquiry form in a centered popup and hands it to the caller: name, phone,
 * project title, message and SMS code. The send-code button checks the phone, starts a countdown
 * on its own label and passes the number to OnSendSmsCodeItemClick. Commit runs checkNeedInfoFill,
 * and if every field passes and a commit listener exists, it builds a map of the form plus the
 * storeId and projectId from setParameter and passes it to OnCommitItemClick. Only cancel
 * dismisses the popup.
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
import com.zalmedor.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FillJoinInfoDialog extends CenterPopupView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms_code)
    TextView tvSendSmsCode;

    /**
     * Both listeners are optional; when one is null its action still validates the input but
     * delivers nothing.
     */
    private OnSendSmsCodeItemClick onSendSmsCodeItemClick;
    private OnCommitItemClick onCommitItemClick;
    private String storeId;
    private String projectId;

    public FillJoinInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fill_join_info_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit, R.id.tv_send_sms_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                // checkNeedInfoFill is evaluated first, so missing fields are reported by toast
                // even when no commit listener is set.
                if (checkNeedInfoFill() && onCommitItemClick != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", etName.getText().toString());
                    map.put("phone", etPhone.getText().toString());
                    map.put("projectName", etTitle.getText().toString());
                    map.put("leaveWord", etMsg.getText().toString());
                    map.put("code", etSmsCode.getText().toString());
                    // storeId and projectId stay null unless setParameter was called, and in that
                    // case they are put into the map as null values.
                    map.put("storeId", storeId);
                    map.put("projectId", projectId);
                    onCommitItemClick.onClick(map);
                }
                break;
            case R.id.tv_send_sms_code:
                if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                } else {
                    // Once the phone passes PhoneUtil.isMobile, the countdown on tvSendSmsCode
                    // starts before the listener is called, and it also starts when no listener is
                    // set.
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

    /**
     * 设置联系电话
     */
    public void setContactPhone(String contactPhone) {
        // Must run after onCreate has bound etPhone. The field is then disabled, so both the code
        // request and the commit use the number supplied here.
        etPhone.setText(contactPhone);
        etPhone.setEnabled(false);
    }

    public void setParameter(String storeId, String projectId) {
        this.storeId = storeId;
        this.projectId = projectId;
    }

    /**
     * 设置项目标题
     */
    public void setProjectTitle(String projectTitle) {
        etTitle.setText(projectTitle);
        etTitle.setEnabled(false);
    }

    private void showToast(String toast) {
        ToastUtil.showToast(getContext(), toast);
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing only that field's
     * toast; with both name and phone empty, only the name toast appears. Returns true only when
     * all six checks pass.
     */
    private boolean checkNeedInfoFill() {
        boolean isFillInfoMeet = false;
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入名字");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号码");
        } else if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请检查手机号码是否正确！");
        } else if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("请输入项目标题");
        } else if (TextUtils.isEmpty(etMsg.getText().toString())) {
            showToast("咨询留言信息不能为空");
        } else if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast("请输入手机验证码");
        } else {
            isFillInfoMeet = true;
        }

        return isFillInfoMeet;
    }


    public void setOnSendSmsCodeItemClick(OnSendSmsCodeItemClick onSendSmsCodeItemClick) {
        this.onSendSmsCodeItemClick = onSendSmsCodeItemClick;
    }

    public interface OnSendSmsCodeItemClick {
        void onClick(String phoneNo);
    }


    public void setOnCommitItemClick(OnCommitItemClick onCommitItemClick) {
        this.onCommitItemClick = onCommitItemClick;
    }

    public interface OnCommitItemClick {
        void onClick(Map<String, Object> map);
    }

}
