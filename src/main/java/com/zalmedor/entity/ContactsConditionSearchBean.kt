package com.zalmedor.entity

/**
 * 人脉搜索条件
 */
data class ContactsConditionSearchBean(
    var status: Int?,
    var value: String?
)
