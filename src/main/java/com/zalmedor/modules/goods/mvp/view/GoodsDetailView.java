/*
 * Contract for a goods-detail screen: the presenter pushes the detail data, the collect state and
 * a share URL to the view, and reads the order parameter back from it.
 */
package com.zalmedor.modules.goods.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.GoodsDetailBean;
import com.zalmedor.entity.OrderParameterBean;

public interface GoodsDetailView extends IView {

    void getGoodsDetailSuccess(GoodsDetailBean data);

    void setCollectStatus(boolean isCollect);

    OrderParameterBean getOrderParameter();

    void getShareInfoSuccess(String url);
}
