/*
 * Carries one immutable position record that Android can pass as a Parcelable. writeToParcel
 * flattens the fifteen properties in declaration order, and CREATOR rebuilds an instance through
 * the secondary Parcel constructor, which reads them back in exactly that order.
 */
package com.zalmedor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 招聘方发布的职位(PositionBean.items 中的一项), 编辑职位时经 Intent 传递.
 */
data class PositionItem(
    val id: String,
    val accountId: String,//发布人账号ID
    val accountPhone: String,//发布人手机号
    val companyName: String?,
    val companyLogo: String?,
    val industry: String?,//所属行业
    val positionName: String,
    val positionStatus: Int,//职位状态
    val positionDescription: String?,//职位描述
    val positionLightspot: String?,//职位亮点
    val salaryRange: String,//薪资范围, 如 "5k-8k"
    val educationClaim: String,//学历要求
    val experienceClaim: String,//工作年限要求
    val workAddress: String,//工作地点, 如 "广东省-广州市"
    val resumeMailbox: String?//接收简历的邮箱
) : Parcelable {
    /**
     * Each read must match the write at the same position: fourteen readString calls and one
     * readInt for positionStatus in the eighth slot. The !! asserts the non-null properties, so a
     * null there throws NullPointerException instead of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * Defines the parcel layout the Parcel constructor depends on; nullable properties are written
     * as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accountId)
        parcel.writeString(accountPhone)
        parcel.writeString(companyName)
        parcel.writeString(companyLogo)
        parcel.writeString(industry)
        parcel.writeString(positionName)
        parcel.writeInt(positionStatus)
        parcel.writeString(positionDescription)
        parcel.writeString(positionLightspot)
        parcel.writeString(salaryRange)
        parcel.writeString(educationClaim)
        parcel.writeString(experienceClaim)
        parcel.writeString(workAddress)
        parcel.writeString(resumeMailbox)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Parcelable lookup; newArray returns nulls for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PositionItem> {
        override fun createFromParcel(parcel: Parcel): PositionItem {
            return PositionItem(parcel)
        }

        override fun newArray(size: Int): Array<PositionItem?> {
            return arrayOfNulls(size)
        }
    }
}
