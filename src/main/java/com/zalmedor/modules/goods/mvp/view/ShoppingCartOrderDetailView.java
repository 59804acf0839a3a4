/*
 * Same checkout contract as the single-order view, with one addition: dealDataCallBack passes the
 * view a list of OrderShopBean entries.
 */
package com.zalmedor.modules.goods.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.entity.OrderShopBean;

import java.util.List;

public interface ShoppingCartOrderDetailView extends IView {

    void onQueryAddress(AddressBean bean);

    void onNoAddress();

    String getRequestNoStr();

    void goToWXPay();

    void dealDataCallBack(List<OrderShopBean> list);
}
