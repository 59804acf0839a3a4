/*
 * A paged list view of position items that declares no callbacks of its own.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.PositionItem

interface OnlinePositionView: BaseDataListView<PositionItem> {
}
