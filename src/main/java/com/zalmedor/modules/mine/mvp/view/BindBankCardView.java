/*
 * View contract for a bank card list, which receives the cards and a separate load-status signal.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.BankCardBean;

import java.util.List;

public interface BindBankCardView extends IView {

    void onGetData(List<BankCardBean> items);

    void showLoadStatus();
}
