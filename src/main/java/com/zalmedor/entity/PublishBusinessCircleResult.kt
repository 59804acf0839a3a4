package com.zalmedor.entity

/**
 * 发布业务圈接口的返回值
 */
data class PublishBusinessCircleResult(
    val articleId: String,
    val conclusion: String,
    val conclusionType: String,
    val msg: String?
) {
}
