/*
 * Holds one recommended position and makes it Parcelable so it can travel between Android
 * components. writeToParcel writes the eleven strings in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both lists must
 * change together.
 */
package com.zalmedor.entity

import android.os.Parcel
import android.os.Parcelable

data class RecommendPositionItem(
    val accountId: String,
    val companyId: String?,
    val companyName: String?,
    val educationClaim: String,
    val experienceClaim: String,
    val logo: String?,
    val phone: String,
    val positionId: String,
    val positionName: String,
    val salaryRange: String,
    val workAddress: String
): Parcelable {
    /**
     * Reads are positional; fields unwrapped with !! throw if the parcel holds null there, while
     * companyId, companyName and logo accept null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeString(educationClaim)
        parcel.writeString(experienceClaim)
        parcel.writeString(logo)
        parcel.writeString(phone)
        parcel.writeString(positionId)
        parcel.writeString(positionName)
        parcel.writeString(salaryRange)
        parcel.writeString(workAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR; newArray returns an all-null array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<RecommendPositionItem> {
        override fun createFromParcel(parcel: Parcel): RecommendPositionItem {
            return RecommendPositionItem(parcel)
        }

        override fun newArray(size: Int): Array<RecommendPositionItem?> {
            return arrayOfNulls(size)
        }
    }
}
