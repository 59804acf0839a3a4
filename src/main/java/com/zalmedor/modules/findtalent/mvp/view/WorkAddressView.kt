/*
 * List contract for work address items, plus a callback once a deletion succeeds.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.WorkAddressItemBean

interface WorkAddressView:BaseDataListView<WorkAddressItemBean>{
    fun delWorkAddressSuccess()
}
