/*
 * Callback through which a screen receives the result of adding a bank card.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.AddBankSuccessBean;

public interface AddBankCardView extends IView {
    void addBankCardSuccess(AddBankSuccessBean data);
}
