package com.zalmedor.modules.findcapital.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.FindCapitalListBean;

import java.util.List;

/**
 * Paged list callbacks; onRequestComplete's flag says whether the request succeeded.
 */
public interface FindCapitalView extends IView {
    //请求完成
    void onRequestComplete(boolean isSuccess);

    //获取到数据
    void onGetData(List<FindCapitalListBean.ItemsBean> itemsBeans);

    //请求失败
    void onFailed();

    //获取到空数据
    void onGetEmptyData();
}
