/*
 * Declares the callbacks for a paged goods list: one delivers a page of items, one reports an
 * empty result, and one ends a request with whether more pages remain.
 */
package com.zalmedor.modules.shop.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.GoodsListBean;

import java.util.List;

public interface ShopAllServiceView extends IView {
    void onGetData(List<GoodsListBean.ItemsBean> list);

    void onGetEmptyData();

    void onRequestComplete(boolean hasMoreDate);
}
