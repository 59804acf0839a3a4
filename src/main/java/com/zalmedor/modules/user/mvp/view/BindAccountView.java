/*
 * Callbacks for account binding: success, or sending an unregistered user to registration.
 */
package com.zalmedor.modules.user.mvp.view;

import com.zalmedor.base.IView;

public interface BindAccountView extends IView {
    /** 用户未注册跳转注册页面 */
    void toRegister();

    /** 绑定成功 */
    void bindSuccess();
}
