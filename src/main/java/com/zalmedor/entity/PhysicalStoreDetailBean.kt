package com.zalmedor.entity

/**
 * Every field is nullable without a default, so constructors must pass all twenty and readers must
 * null-check each.
 */
data class PhysicalStoreDetailBean(
	var acreage: Int?, //面积
	var address: String?, //地址
	var createTime: String?,
	var detailedAddress: String?, //详细地址
	var id: Int?, //转让信息ID
	var image: String?, //封面图
	var industry: String?, //所属行业
	var isBusiness: Int?, //是否营业中
	var isDel: Int?,
	var itemIntroduce: String?, //转让信息介绍
	var itemTitle: String?, //转让信息标题
	var itemType: Int?, //转让信息类型
	var phone: String?, //电话
	var previewNumber: Int?, //预览量
	var price: Double?, //价格
	var shopId: Int?, //所属门店ID
	var supportingFacilities: String?, //配套设施
	var transferFee: Double?, //转让费
	var upType: Int?, //上挂类型
	var updateTime: String?
)
