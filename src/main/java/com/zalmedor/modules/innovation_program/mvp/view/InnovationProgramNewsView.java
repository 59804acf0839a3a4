/*
 * Receives news list outcomes from InnovationProgramNewsPresenter: items, an empty result, a
 * failure, and completion.
 */
package com.zalmedor.modules.innovation_program.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.InnovationProgramNewsListBean;

import java.util.List;

public interface InnovationProgramNewsView extends IView {

    void onGetData(List<InnovationProgramNewsListBean.ItemsBean> data);

    void onGetEmptyData();

    void onFailed();

    void onRequestComplete();
}
