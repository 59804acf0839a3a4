/*
 * View contract for a bill screen, which receives either one bill result or a failure.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.BillBean;

public interface BillView extends IView {
    void onFailed();

    void getBillSuccess(BillBean data);
}
