/*
 * Callback set that WaitDeliverPresenter reports to: a list result split into data and empty, a
 * failure, and success signals for order actions.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.OrderBean;

import java.util.List;

public interface OrderView extends IView {
    void onFailed();

    void onGetEmptyData();

    void onGetData(List<OrderBean.ItemsBean> data);

    /**
     * WaitDeliverPresenter always passes true here, and only after a successful query.
     */
    void onRequestDataComplete(boolean isSuccess);

    //确认成功
    void confirmSuccess();

    //取消成功
    void cancelOrderSuccess();

    void applyRefundSuccess();

    void refreshOrder();
}
