/*
 * Extends IView without adding any callbacks of its own.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView

interface WorkTopicLabelDataView : IView {

}
