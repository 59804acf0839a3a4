/*
 * View contract with two callbacks, one for a completed log-out and one for a failure.
 */
package com.zalmedor.modules.other.mvp.view;

import com.zalmedor.base.IView;

public interface SettingView extends IView {

    void loginOutSuccess();

    void onFailed();

}
