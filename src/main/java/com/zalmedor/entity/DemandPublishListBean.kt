/*
 * Groups a mutable item list with its total and totalPage values.
 */
package com.zalmedor.entity

data class DemandPublishListBean (
    var items:MutableList<DemandPublishListItemBean>,
    var total:Int,
    var totalPage:Any
)
