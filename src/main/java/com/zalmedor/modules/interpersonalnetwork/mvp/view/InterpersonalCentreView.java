/*
 * Adds a refusal-success callback to the user-info view contract.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view;

import com.zalmedor.modules.mine.mvp.view.ChangeUserInfoView;

public interface InterpersonalCentreView extends ChangeUserInfoView {
    void refuseSuccess();
}
