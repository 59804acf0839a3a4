/*
 * Callback contract for a view that shows a list of T: request completion, received items, or no
 * data.
 */
package com.zalmedor.base

import java.util.ArrayList

interface BaseDataListView<T> : IView {
    fun onCompleteRequest()
    fun onGetData(data: ArrayList<T>)
    fun onEmptyData()
}
