/*
 * View contract for a followed-shops list. It has callbacks for data, empty, failure and a
 * completion flag, and one for a change in follow status.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.FollowShopBean;

import java.util.List;

public interface FollowShopView extends IView {
    void onFail();

    void onEmptyData();

    void onGetData(List<FollowShopBean> shops);

    void onRequestComplete(boolean isSuccess);

    void operationAttentionStatusSuccess();
}
