package com.zalmedor.entity

/**
 *  个人用户 企业详情
 */
data class UserBusinessInfo(
        val area: String,
        val certificatTime: Any,
        val certification: Int?,
        val collectionNum: String,
        val company: String,
        val description: String,
        val fansNum: String,
        val followNum: String,
        val id: String,
        val image: String,
        val industry: String,
        val likesNum: String,
        val name: String,
        val nickName: String,
        val position: String,
        val phone: String,
        val source: String
)
