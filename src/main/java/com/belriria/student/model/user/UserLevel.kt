/*
 * Holds a user's points and level progress, including the previous level used to detect a
 * level-up, and parcels it field by field. The Parcel constructor reads the fields back in the
 * same order writeToParcel writes them.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserLevel(
        val points: Int,
        val level: Int,
        val oldLevel: Int? = null,
        val nextLevelPoints: Int,
        val currentLevelPoints: Int,
        val levelUpPercent: Float
): Parcelable {

    /**
     * True only when a previous level is known and differs from the current one. oldLevel 3 with
     * level 4 gives true, while oldLevel null or 4 gives false.
     */
    fun isLevelUp(): Boolean {
        return oldLevel != null && oldLevel!=level
    }

    /**
     * Scales the percentage to a fraction, so a levelUpPercent of 75 gives 0.75.
     */
    val levelUpRatio: Float
        get() {
            return levelUpPercent /100f
        }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeInt(level)
        // oldLevel is preceded by a presence flag
        if (oldLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(oldLevel!!)
        }
        parcel.writeInt(nextLevelPoints)
        parcel.writeInt(currentLevelPoints)
        parcel.writeFloat(levelUpPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLevel> {
        override fun createFromParcel(parcel: Parcel): UserLevel {
            return UserLevel(parcel)
        }

        override fun newArray(size: Int): Array<UserLevel?> {
            return arrayOfNulls(size)
        }
    }
}
