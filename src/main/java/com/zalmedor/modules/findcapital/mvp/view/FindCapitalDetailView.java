/*
 * Declares the two callbacks through which a view receives a loaded project detail bean and a
 * loaded shop bean.
 */
package com.zalmedor.modules.findcapital.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.FindCapitalDetailBean;
import com.zalmedor.entity.ShopBean;

public interface FindCapitalDetailView extends IView {
    //获取项目详情成功
    void getFindCapitalDetailSuccess(FindCapitalDetailBean bean);

    //获取店铺详情回调
    void getStoreInfoSuccess(ShopBean bean);
}
