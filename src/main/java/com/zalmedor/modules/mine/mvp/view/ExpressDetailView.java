/*
 * View contract for a delivery detail screen, which receives the loaded order detail.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.MainOrderDetailBean;

public interface ExpressDetailView extends IView {
    void queryInfoSuccess(MainOrderDetailBean data);
}
