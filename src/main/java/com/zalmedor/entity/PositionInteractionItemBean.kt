/*
 * Holds one position interaction record as thirteen non-null strings and makes it Parcelable so
 * Android can pass it between components. writeToParcel writes the fields in constructor order,
 * and createFromParcel reads them back in that same order, so the two lists must stay aligned.
 */
package com.zalmedor.entity

import android.os.Parcel
import android.os.Parcelable

data class PositionInteractionItemBean(
    val accountId: String,
    val companyId: String,
    val companyName: String,
    val educationClaim: String,
    val experienceClaim: String,
    val id: String,
    val image: String,
    val name: String,
    val phone: String,
    val positionId: String,
    val positionName: String,
    val salaryRange: String,
    val workAddress: String,
) : Parcelable {

    /**
     * Field order here defines the parcel layout, so any reordering or new field needs the
     * matching change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeString(educationClaim)
        parcel.writeString(experienceClaim)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(positionId)
        parcel.writeString(positionName)
        parcel.writeString(salaryRange)
        parcel.writeString(workAddress)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionInteractionItemBean> {
        override fun createFromParcel(parcel: Parcel): PositionInteractionItemBean {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string throws NullPointerException.
            return PositionInteractionItemBean(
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
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PositionInteractionItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
