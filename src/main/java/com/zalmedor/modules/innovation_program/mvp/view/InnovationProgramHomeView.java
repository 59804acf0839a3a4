/*
 * Receives the home screen's innovation program list, the empty and failed outcomes, a completion
 * signal, and the news items used for a text banner.
 */
package com.zalmedor.modules.innovation_program.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.entity.InnovationProgramNewsListBean;

import java.util.List;

public interface InnovationProgramHomeView extends IView {

    void onGetData(List<InnovationProgramListBean.ItemsBean> data);

    void onGetEmptyData();

    void onRequestComplete();

    void getTextBanner(List<InnovationProgramNewsListBean.ItemsBean> data);

    void onFailed();
}
