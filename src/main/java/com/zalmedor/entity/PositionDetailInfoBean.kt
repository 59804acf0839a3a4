/*
 * Holds one job posting's detail record of nineteen strings and one Int, and makes it Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance by reading
 * them back in that same order. The two lists must stay in step, so adding, removing or reordering
 * a field means changing both.
 */
package com.zalmedor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Describe: 职位详情页数据
 */
data class PositionDetailInfoBean(val accountId:String,//招聘账号ID
                                  val companyId:String,//公司ID
                                  val companyIndustry:String,//所属行业
                                  val companyName:String,//公司名称
                                  val accountPhone:String,//发布人手机号

                                  val compositionLogo:String,//公司logo
                                  val detailedAddress:String,//公司地址
                                  val developmentStage:String,//融资状态
                                  val educationClaim:String,//学历要求
                                  val experienceClaim:String,//工作年限要求

                                  val image:String,//招聘者头像
                                  val name: String,//招聘者姓名
                                  val positionDescription:String,//职位描述
                                  val positionId:String,//职位ID
                                  val positionName:String,//职位名称

                                  val positionStatus:Int,//职位状态
                                  val recruiterPosition:String?,
                                  val salaryRange:String,//薪资范围
                                  val scale:String,//公司规模
                                  val workAddress:String//工作地点
) : Parcelable {

    /**
     * The write order is the wire format: position sixteen is an Int and the other nineteen slots
     * are strings, matching the reads in createFromParcel one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(companyId)
        parcel.writeString(companyIndustry)
        parcel.writeString(companyName)
        parcel.writeString(accountPhone)
        parcel.writeString(compositionLogo)
        parcel.writeString(detailedAddress)
        parcel.writeString(developmentStage)
        parcel.writeString(educationClaim)
        parcel.writeString(experienceClaim)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(positionDescription)
        parcel.writeString(positionId)
        parcel.writeString(positionName)
        // positionStatus is written with writeInt between two strings, so the reader must call
        // readInt at exactly this slot or every later field shifts.
        parcel.writeInt(positionStatus)
        // recruiterPosition is the only nullable field; writeString accepts null, and readString
        // hands it back as null.
        parcel.writeString(recruiterPosition)
        parcel.writeString(salaryRange)
        parcel.writeString(scale)
        parcel.writeString(workAddress)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires for
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PositionDetailInfoBean> {
        override fun createFromParcel(parcel: Parcel): PositionDetailInfoBean {
            // Each non-null field is read with !!, so a parcel laid out differently, or a null in
            // one of those slots, throws a NullPointerException here.
            return PositionDetailInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies an empty, null-filled array of the requested size for Parcel array reads.
         */
        override fun newArray(size: Int): Array<PositionDetailInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
