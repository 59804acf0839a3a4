/*
 * View contract for real-name verification, which receives the verification status and the success
 * of clearing the stored info.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.AuthStatusBean;

public interface RealNameAuthView extends IView {
    public void getAuthStatus(AuthStatusBean data);

    void clearVerifiedInfoSuccess();
}
