package com.zalmedor.entity

/**
 * @param authTalents认证人才
 * @param numberOfTasks任务数量
 * @param countTotalAmount已结算金额
 */
data class PlatformNumberBean(
    var authTalents: Int?,
    var countTotalAmount: Double?,
    var numberOfTasks: Int?
)
