package com.zalmedor.entity

/**
 * @param address区域(以区为单位
 * @param createTime创建时间
 * @param detailedAddress详细地址
 * @param itemIntroduce项目介绍
 * @param itemTitle项目标题
 * @param itemType项目类型，（1：单人办公室，2：多人办公室，3：独立F房，4：商铺）
 * @param price价格
 * @param shopId商家id
 * @param acreage：面积
 * @param image：封面图（带#分割）
 * @param industry：行业
 * @param isBusiness：是否营业中（1：营业中，2：暂停营业）
 * @param supportingFacilities：配套设施
 * @param transferFee转让费
 * @param isDel是否删除
 * @param updateTime 更新时间
 * @param phone查看电话
 * @param previewNumber查看次数
 * @param id项目id
 */
data class PhysicalStoreItem(
    var acreage: Int?,
    var address: String?,
    var createTime: String?,
    var detailedAddress: String?,
    var id: Int?,
    var image: String?,
    var industry: String?,
    var isBusiness: Int?,
    var isDel: Int?,
    var itemIntroduce: String?,
    var itemTitle: String?,
    var itemType: Int?,
    var phone: String?,
    var previewNumber: Int?,
    var price: Double?,
    var shopId: Int?,
    var supportingFacilities: String?,
    var transferFee: Double?,
    var upType: Int?,
    var updateTime: String?
)
