/*
 * Callbacks for registration: receive an SMS verification code and learn that registration
 * succeeded.
 */
package com.zalmedor.modules.user.mvp.view;

import com.zalmedor.base.IView;

public interface RegisterView extends IView {
    /** 获取到验证码 */
    void saveSmsCode(String financialCode);

    /** 注册成功 */
    void resisterSuccessful();
}
