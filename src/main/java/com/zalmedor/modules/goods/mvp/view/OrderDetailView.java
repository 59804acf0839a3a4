/*
 * Order checkout view contract: the address is found or missing, the view supplies the request
 * number, and goToWXPay hands off payment.
 */
package com.zalmedor.modules.goods.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.AddressBean;

public interface OrderDetailView extends IView {

    void onQueryAddress(AddressBean bean);

    void onNoAddress();

    String getRequestNoStr();

    void goToWXPay();
}
