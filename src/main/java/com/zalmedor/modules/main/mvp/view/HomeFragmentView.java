/*
 * Callbacks this view receives: information items for a text banner, a goods list, an empty-list
 * signal, or a failure.
 */
package com.zalmedor.modules.main.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.InformationBean;

import java.util.List;

public interface HomeFragmentView extends IView {
    void getTextBanner(List<InformationBean.ItemsBean> items);

    void onGetData(List<GoodsListBean.ItemsBean> items);
    void onGetEmptyData();

    void onFailed();
}
