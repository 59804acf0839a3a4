package com.zalmedor.entity

//消息提醒的下订单实体
data class OrderNewsBean(
    var buyerNick: String?,
    var checkParams : String?,
    var prices: String?,
    var storeName:String?
)
