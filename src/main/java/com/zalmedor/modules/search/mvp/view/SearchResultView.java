/*
 * Callbacks a search result screen receives: a non-empty item list, an empty result, a failure, or
 * request completion.
 */
package com.zalmedor.modules.search.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.GoodsListBean;

import java.util.List;

public interface SearchResultView extends IView {
    void onGetData(List<GoodsListBean.ItemsBean> data);
    void onGetEmptyData();
    void onFailed();
    void onRequestComplete(boolean isSuccess);
}
