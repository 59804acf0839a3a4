/*
 * A presenter bound to WorkTopicLabelDataView that adds no requests beyond those in BasePresenter.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.business_circle.mvp.view.WorkTopicLabelDataView;

public class WorkTopicLabelDataPresenter extends BasePresenter<WorkTopicLabelDataView> {
}
