/*
 * Callbacks a paged project list screen implements: items arrive through onGetData,
 * onRequestComplete ends each request and says whether more pages remain, and empty or failed
 * results get their own callbacks.
 */
package com.zalmedor.modules.findproject.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.FindProjectListBean;

import java.util.List;

public interface FindProjectView extends IView {


    /**
     * 数据请求成功 回调
     */
    void onGetData(List<FindProjectListBean.ItemsBean> resultData);

    /**
     * 请求结束
     * @param needLoadMore 是否需要加载更多
     */
    void onRequestComplete(boolean needLoadMore);

    /**
     * 请求无数据返回
     */
    void onGetEmptyData();

    /**
     * 请求失败
     */
    void onFailed();


}
