/*
 * View contract for a saved-goods list, with separate callbacks for data, an empty result, failure
 * and a successful cancel.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.UserGoodsBean;

import java.util.List;

public interface CollectionView extends IView {

    void onGetData(List<UserGoodsBean.ItemsBean> items);

    void onEmptyData();

    void onFail();

    void cancelCollectSuccess();
}
