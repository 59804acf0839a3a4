/*
 * View contract for a browsing-history list. It has callbacks for data, empty, failure and
 * completion, and one for a successful delete.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.UserGoodsBean;

import java.util.List;

public interface FootPrintView extends IView {

    void onComplete(boolean success);

    void onGetData(List<UserGoodsBean.ItemsBean> list);

    void onEmptyData();

    void onFail();

    void deleteFootPrintSuccess();
}
