/*
 * Callbacks for delivering article items, an empty result, and request completion with its success
 * flag.
 */
package com.zalmedor.modules.home.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.InformationBean;

import java.util.List;

public interface InformationListView extends IView {

    void onRequestComplete(boolean success);

    void onGetData(List<InformationBean.ItemsBean> data);

    void onGetEmptyData();
}
