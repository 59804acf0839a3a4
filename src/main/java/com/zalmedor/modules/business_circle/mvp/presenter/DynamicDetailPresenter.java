/*
 * Presenter bound to a TopicDetailView that adds no behavior of its own.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.business_circle.mvp.view.TopicDetailView;

public class DynamicDetailPresenter extends BasePresenter<TopicDetailView> {

}
