/*
 * Callbacks this view receives: user info, upgrade success, accredit states, shop finance, partial
 * user info, and a single onFail that carries no arguments.
 */
package com.zalmedor.modules.main.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.ShopFinanceBean;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.entity.UserPartInfoBean;

public interface MineFragmentView extends IView {
    void getUserInfoSuccess(UserInfoBean bean);

    void getUpgradeSuccess();

    void getAccreditStates();

    void getShopFinance(ShopFinanceBean bean);

    void getUserPartInfoSuccess(UserPartInfoBean bean);

    void onFail();
}
