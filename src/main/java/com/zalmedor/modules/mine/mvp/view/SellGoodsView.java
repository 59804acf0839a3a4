/*
 * View contract for a seller's goods list, with callbacks for data, empty, load failure and a
 * successful operation.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.SellGoodsBean;

import java.util.List;

public interface SellGoodsView extends IView {

    void onGetData(List<SellGoodsBean.ItemsBean> data);

    void onEmptyData();

    void onLoadDataFailed();

    void operateSuccess();
}
