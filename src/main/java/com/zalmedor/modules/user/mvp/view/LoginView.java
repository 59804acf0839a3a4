/*
 * Callbacks the login screen implements for normal and WeChat login success, asking to bind an
 * account, and sending unknown users to register.
 */
package com.zalmedor.modules.user.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.UserLoginInfo;

public interface LoginView extends IView {
    /** 使用微信授权登录成功，询问是否绑定账户 */
    void askToBindAccount();

    /** 登录成功跳转首页 */
    void loginSuccess(UserLoginInfo userLoginInfo);

    /** 微信登录成功 */
    void wxLoginSuccess(UserLoginInfo loginInfo);

    /** 用户不存在跳注册页面 */
    void userNotExistToRegister();
}
