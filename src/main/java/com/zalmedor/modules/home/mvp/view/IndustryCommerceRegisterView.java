/*
 * Callbacks through which a presenter delivers category goods, an empty result, completion or
 * failure.
 */
package com.zalmedor.modules.home.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.GoodsListBean;

import java.util.List;

public interface IndustryCommerceRegisterView extends IView {

    void onRequestComplete(boolean success);

    void onGetData(List<GoodsListBean.ItemsBean> data);

    void onGetEmptyData();

    void onFailed();
}
