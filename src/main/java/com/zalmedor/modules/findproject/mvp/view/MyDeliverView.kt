/*
 * A paged list of delivery records, with a callback after a delivery is deleted.
 */
package com.zalmedor.modules.findproject.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.MyDeliverListItem

interface MyDeliverView: BaseDataListView<MyDeliverListItem> {

    fun delDeliverSuccess()
}
