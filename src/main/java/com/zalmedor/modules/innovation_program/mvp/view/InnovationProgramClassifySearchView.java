/*
 * Receives innovation program list results: a data page, an empty result, and a completion flagged
 * by whether the request was a refresh.
 */
package com.zalmedor.modules.innovation_program.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.InnovationProgramListBean;

import java.util.List;

public interface InnovationProgramClassifySearchView extends IView {

    void onGetData(List<InnovationProgramListBean.ItemsBean> dataList);
    void onGetEmptyData();
    void onRequestComplete(boolean isRefresh);
}
