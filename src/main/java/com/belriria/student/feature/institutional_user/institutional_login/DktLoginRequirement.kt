/*
 * Says whether a user is already logged in to DKT or must log in first. It is parcelled by
 * constant name, so renaming a constant breaks reading values parcelled under the old name.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class DktLoginRequirement : Parcelable {
    LOGGED_IN_ALREADY, NEED_TO_LOGIN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DktLoginRequirement> {
        override fun createFromParcel(parcel: Parcel): DktLoginRequirement {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DktLoginRequirement?> {
            return arrayOfNulls(size)
        }
    }
}
