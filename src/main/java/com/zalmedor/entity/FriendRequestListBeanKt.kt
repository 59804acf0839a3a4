@file:JvmName("FriendRequestListBeanKt")

package com.zalmedor.entity

/**
 * Java code reaches these as FriendRequestListBeanKt.ACCEPT, REFUSE and NO_PROCESS.
 */
const val ACCEPT = 1//同意
const val REFUSE = 2//拒绝
const val NO_PROCESS = 3//待处理
