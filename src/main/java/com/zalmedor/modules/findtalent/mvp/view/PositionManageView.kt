/*
 * List contract for position items, with one callback when an operation succeeds.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.PositionItem

interface PositionManageView : BaseDataListView<PositionItem> {
    fun operationSuccess()
}
