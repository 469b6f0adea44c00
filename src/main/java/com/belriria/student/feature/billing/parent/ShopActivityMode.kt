/*
 * Parcels each constant as its name string, and CREATOR turns the string back into a constant with
 * valueOf. Renaming a constant therefore breaks reading parcels written under the old name.
 */
package com.belriria.student.feature.billing.parent

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class ShopActivityMode : Parcelable {
    ONBOARDING,
    DASHBOARD;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ShopActivityModeCreator : Parcelable.Creator<ShopActivityMode> {
        override fun createFromParcel(parcel: Parcel): ShopActivityMode {
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShopActivityMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopActivityMode> = ShopActivityModeCreator()
    }
}
