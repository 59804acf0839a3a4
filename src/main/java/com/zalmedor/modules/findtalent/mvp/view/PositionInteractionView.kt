/*
 * List contract for position interaction items, plus a callback after a deletion succeeds.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.PositionInteractionItemBean

interface PositionInteractionView : BaseDataListView<PositionInteractionItemBean> {
    fun delDataSuccess()
}
