/*
 * Makes an optional text Parcelable. writeToParcel and createFromParcel must handle the same
 * fields in the same order for a round trip to work.
 */
package com.belriria.student.model.learning.exercise

import android.os.Parcel
import android.os.Parcelable

data class SolvingFieldItem(val text: String? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolvingFieldItem> = SolvingFieldItemCreator()
    }

    class SolvingFieldItemCreator : Parcelable.Creator<SolvingFieldItem> {
        override fun createFromParcel(parcel: Parcel): SolvingFieldItem {
            // A null text written with writeString reads back as null.
            return SolvingFieldItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<SolvingFieldItem?> {
            return arrayOfNulls(size)
        }
    }
}
