/*
 * Holds a user level's number, its display texts, the cefrCode and an icon, and carries them
 * between Android components as a Parcel. writeToParcel and the Parcel constructor handle the five
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable

data class LevelNameDetails(
    val level: Int,
    val displayName: String? = null,
    val displayLevel: String,
    val cefrCode: String?,
    val icon: String? = null
):Parcelable{
    /**
     * Reads the fields in the order writeToParcel wrote them. displayLevel is non-null, so a null
     * string at that position throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(displayName)
        parcel.writeString(displayLevel)
        parcel.writeString(cefrCode)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelNameDetails> {
        override fun createFromParcel(parcel: Parcel): LevelNameDetails {
            return LevelNameDetails(parcel)
        }

        override fun newArray(size: Int): Array<LevelNameDetails?> {
            return arrayOfNulls(size)
        }
    }


}
