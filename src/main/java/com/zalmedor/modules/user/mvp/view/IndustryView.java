/*
 * Callbacks for an industry list: deliver items, report whether the request succeeded, and show an
 * empty state.
 */
package com.zalmedor.modules.user.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.IndustryBean;

import java.util.List;

public interface IndustryView extends IView {
    /** 获取到数据 */
    void getData(List<IndustryBean.ItemsBean> data);

    /** 请求数据完成 */
    void requestDataComplete(boolean success);

    /** 数据为空显示的view */
    void onEmptyData();
}
