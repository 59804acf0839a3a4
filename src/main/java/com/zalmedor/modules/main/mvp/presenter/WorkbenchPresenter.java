/*
 * Presenter for the workbench view, adding nothing beyond the base presenter's behaviour.
 */
package com.zalmedor.modules.main.mvp.presenter;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.main.mvp.view.WorkbenchView;

public class WorkbenchPresenter extends BasePresenter<WorkbenchView> {

    public WorkbenchPresenter() {
    }

}
