/*
 * View contract for a notification list, with callbacks for data, empty, failure and completion.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.NotificationBean;

import java.util.List;

public interface MessageView extends IView {

    void onFail();

    void onEmptyData();

    void onGetData(List<NotificationBean.ItemsBean> items);

    void onRequestComplete();
}
