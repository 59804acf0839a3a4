/*
 * View contract for a withdrawal screen, which receives the account balance and the default bank
 * card.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.BalanceBean;
import com.zalmedor.entity.BankCardBean;

public interface BalanceWithdrawView extends IView {

    void getBalance(BalanceBean data);

    void getDefaultBankSuccess(BankCardBean data);
}
