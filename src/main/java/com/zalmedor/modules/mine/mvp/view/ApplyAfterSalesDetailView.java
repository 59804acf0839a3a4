/*
 * View contract for an after-sales detail screen, with one success callback.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;

public interface ApplyAfterSalesDetailView extends IView {
    void operateSuccess();
}
