/*
 * Declares the results a presenter delivers to a shop home screen: the store's follow information,
 * a follow status code, the shop's theme data and its certification data.
 */
package com.zalmedor.modules.shop.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.ShopThemeBean;
import com.zalmedor.entity.StoreFollowInfoBean;

public interface ShopHomeFragmentView extends IView {
    void getAttentionStatus(StoreFollowInfoBean result);
    void setFollowStatus(int status);
    void queryShopInfoSuccess(ShopThemeBean shopThemeBean);
    void getCertificationSuccess(ShopCertificationBean shopCertificationBean);
}
