/*
 * Holds one row of a mixed list of stores and their items; subItemType says which kind the row is,
 * and the companion constants name its codes.
 */
package com.zalmedor.entity

/**
 * Every property is a nullable var in the constructor, so generated equals and hashCode include
 * isCheck, and toggling selection changes equality.
 */
data class OnlineShopAlternativeBean(
    var accountId: Int?,
    var businessType: String? ,
    var createTime: String?,
    var deliveryMethod: Int?,
    var id: Int?,
    var images: String?,
    var isInvalid: Int?,
    var isOffShelf: Int?,
    var itemId: Int?,
    var itemPrice: Int?,
    var itemTitle: String?,
    var platformName: String?,
    var storeId: Int?,
    var storeName: String?,
    var storePhone: String?,
    var updateTime: String?,
    var subItemType: Int?,  //1:店铺数据
                            // 2:默认店铺的商品或服务数据
                            // 3:明购的商品或服务数据
    var isCheck: Boolean?   //如果是商品或服务，标志这个子项是否被选中

){
   /**
    * These values match the codes listed beside subItemType, so callers can compare against names
    * instead of bare numbers.
    */
   companion object{
       //店铺项
       const val subItemTypeShop : Int = 1
       //默认店铺商品
       const val subItemTypeGoods : Int = 2
       //明购商品
       const val subItemTypeGoodsOffline : Int = 3
   }
}
