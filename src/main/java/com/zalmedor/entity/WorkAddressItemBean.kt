/*
 * Holds one work address so it can be passed through an Android Parcel. writeToParcel writes the
 * five strings in field order, and the Parcel constructor reads them back in that same order.
 */
package com.zalmedor.entity

import android.os.Parcel
import android.os.Parcelable

data class WorkAddressItemBean(
        val accountId: String?,
        val createTime: String?,
        val detailedAddress: String?,
        val id: String,
        val workAddress: String?
) : Parcelable {
    /**
     * Reads must keep the order used in writeToParcel. id is non-null, so a null read for it
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(createTime)
        parcel.writeString(detailedAddress)
        parcel.writeString(id)
        parcel.writeString(workAddress)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkAddressItemBean> {
        override fun createFromParcel(parcel: Parcel): WorkAddressItemBean {
            return WorkAddressItemBean(parcel)
        }

        override fun newArray(size: Int): Array<WorkAddressItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
