/*
 * Carries a topic label's icon, label and main-label ids and a nullable name, flattening them into
 * a Parcel so they can pass between Android components.
 */
package com.zalmedor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 工程中心专题类型标签
 */
data class WorkTopicLabelBean(
    val iconResId: Int,
    val labelResId: Int,
    val mainLabelId: Int,
    val labelName: String?
) : Parcelable {

    /**
     * Reads in writeToParcel's order, three ints then the string; reordering either side swaps the
     * ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeInt(labelResId)
        parcel.writeInt(mainLabelId)
        parcel.writeString(labelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WorkTopicLabelBean> {
        override fun createFromParcel(parcel: Parcel): WorkTopicLabelBean {
            return WorkTopicLabelBean(parcel)
        }

        override fun newArray(size: Int): Array<WorkTopicLabelBean?> {
            return arrayOfNulls(size)
        }
    }
}
