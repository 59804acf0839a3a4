/*
 * Declares the callbacks for a shop info screen: the store's follow information, a follow status
 * code, and the shop's certification data.
 */
package com.zalmedor.modules.shop.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.StoreFollowInfoBean;

public interface ShopInfoView extends IView {
    void getAttentionStatus(StoreFollowInfoBean result);
    void setFollowStatus(int status);
    void getCertificationSuccess(ShopCertificationBean shopCertificationBean);
}
