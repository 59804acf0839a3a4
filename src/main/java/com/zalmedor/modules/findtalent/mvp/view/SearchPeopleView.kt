/*
 * List contract for search results that adds nothing beyond BaseDataListView's typed callbacks.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.SearchPeopleListItem

interface SearchPeopleView : BaseDataListView<SearchPeopleListItem> {
}
