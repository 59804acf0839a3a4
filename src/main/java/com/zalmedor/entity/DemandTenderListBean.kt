/*
 * Groups DemandTenderListBeanItem rows with a total; totalPage is typed Any, so reading it needs a
 * cast.
 */
package com.zalmedor.entity

data class DemandTenderListBean(
    val items: List<DemandTenderListBeanItem>,
    val total: Int,
    val totalPage: Any
)
