/*
 * Callbacks a presenter calls on its view after it fetches or edits the shopping cart or fetches
 * goods detail, with the loaded data passed to the success methods that have any.
 */
package com.zalmedor.modules.goods.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.GoodsDetailBean;
import com.zalmedor.shoppingcart.cartbean.CartItemBean;

import java.util.List;

public interface AlternativeView extends IView {
    void getShoppingCartDataFail();

    void getShoppingCartDataSuccess(List<CartItemBean> data);

    void changeShopCartInfoSuccess();

    void amendShopCartFail();

    void onGetGoodsDetailSuccess(GoodsDetailBean data);
}
