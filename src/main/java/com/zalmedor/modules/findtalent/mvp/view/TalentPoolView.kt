/*
 * List contract for talent pool items, with a callback after deletion succeeds.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.TalentPoolItem

interface TalentPoolView : BaseDataListView<TalentPoolItem> {
    fun delTalentDataSuccess()
}
