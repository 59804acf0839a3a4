/*
 * View contract for an order detail screen, which receives the detail and the success of a confirm
 * or a cancel.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.MainOrderDetailBean;

public interface MyOrderDetailView extends IView {
    void queryInfoSuccess(MainOrderDetailBean data);

    void confirmSuccess();

    void cancelOrderSuccess();
}
