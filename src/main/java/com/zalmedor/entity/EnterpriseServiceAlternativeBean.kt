/*
 * Mutable holder for one alternative item record with item, store, price and parameter fields, all
 * nullable; data class equality compares all eighteen constructor fields.
 */
package com.zalmedor.entity

data class EnterpriseServiceAlternativeBean(
    var checkParams: String?, var checkParamsIndex: Int?, var distribution: Int?, var id: Int?, var images: String?,
    var isOffShelf: Int?, var isInvalid: Int?, var itemId: Int?, var itemTitle: String?,
    var num: Int?, var params: String?, var prices: String?, var storeId: Int?,
    var storeName: String?, var storePhone: String?,var userId :Int?,var subItemType :Int?,var isCheck : Boolean?
){
    /**
     * Codes 1 to 3 for the subItemType field.
     */
    companion object{
        const val subItemTypeShop = 1 //店铺
        const val subItemTypeGoods = 2 //商品
        const val subItemTypeGoodsOffline = 3 //线下商品
    }
}
