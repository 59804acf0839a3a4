/*
 * A paged list view of search results that adds no callbacks beyond the base list contract.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.SearchPositionListItem

interface SearchPositionView: BaseDataListView<SearchPositionListItem> {
}
