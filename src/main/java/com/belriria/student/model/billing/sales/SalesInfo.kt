/*
 * Carries the text, image and call-to-action for a sales offer, plus where it appears, and
 * flattens itself into an Android Parcel. writeToParcel and createFromParcel must handle fields in
 * the same order: the boolean, five strings, the optional notification id, then the
 * SalesPosition's own record.
 */
package com.belriria.student.model.billing.sales

import android.os.Parcel
import android.os.Parcelable

data class SalesInfo(
        val userHasTrial: Boolean,
        val trialText: String? = null,
        val title: String,
        val description: String,
        val imageUrl: String,
        val ctaTitle: String,
        val notificationId: Long? = null,
        val salesPosition: SalesPosition
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go as an int, 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (userHasTrial) 1 else 0)
        parcel.writeString(trialText)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(ctaTitle)
        // nullable value: presence flag, then the value itself
        if(notificationId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(notificationId)
        }
        salesPosition.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesInfo> {
        override fun createFromParcel(parcel: Parcel): SalesInfo {
            // The !! reads throw if a required string comes back null; only trialText may stay
            // null.
            return SalesInfo(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    SalesPosition.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SalesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
