/*
 * Wraps a page of search items with a total count and an untyped totalPage.
 */
package com.zalmedor.entity

data class DemandSelectSearchBean(
    val items: List<DemandSelectSearchBeanItem>,
    val total: Int,
    val totalPage: Any
)
