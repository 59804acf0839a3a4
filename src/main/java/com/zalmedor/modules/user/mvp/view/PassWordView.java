/*
 * Success callbacks for changing the login password, changing the payment password, and setting a
 * payment password.
 */
package com.zalmedor.modules.user.mvp.view;

import com.zalmedor.base.IView;

public interface PassWordView extends IView {
    /** 修改登录密码成功 */
    void changePwSuccess();

    /** 修改支付密码成功 */
    void changePayPwSuccess();

    /** 设置支付密码成功 */
    void setPayPwSuccess();
}
