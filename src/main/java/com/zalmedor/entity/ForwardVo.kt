/*
 * Holds one forwarded post's fields as an immutable value that Java serialization can write out,
 * including the item it forwards as a nested value of the same type.
 */
package com.zalmedor.entity

import java.io.Serializable

/**
 * Fields typed Any accept a value of any type, and forwardVo is non-null, so building one instance
 * always needs another ForwardVo.
 */
data class ForwardVo(
    val atypeId: Int,
    val authorId: Int,
    val company: String?,
    val context: String,
    val cover: String?,
    val createTime: String,
    val description: String,
    val forward: Int,
    val forwardVo: ForwardVo,
    val id: String,
    val image: String,
    val img: String?,
    val industry: Any,
    val isCollection: Any,
    val isDel: Int,
    val isFollow: Any,
    val isLike: Any,
    val label: String,
    val likes: Int,
    val logos: String?,
    val look: Int,
    val name: String,
    val nickName: String,
    val position: Any,
    val rank: String?,
    val remark: String?,
    val showTime: String,
    val state: Int,
    val title: String?,
    val total: Int,
    val video: String?
) : Serializable
