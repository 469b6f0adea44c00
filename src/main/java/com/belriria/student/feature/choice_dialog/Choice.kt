/*
 * Lists the answers a choice dialog can return, and makes them Parcelable by writing only the
 * constant's name. createFromParcel reads that name back through valueOf, so renaming a constant
 * changes what gets written, and a null or unknown name throws.
 */
package com.belriria.student.feature.choice_dialog

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class Choice : Parcelable {
    KEEP_CHOSEN_SOURCE_LANGUAGE,
    CHANGE_SOURCE_TO_TARGET_LANGUAGE,
    CHANGE_B2C_PROFILE,
    CANCEL_B2C_PROFILE_CHANGE,
    CHANGE_DKT_PROFILE,
    CONTINUE_WITH_OLD_DKT_PROFILE,
    CONTINUE_WITH_OLD_B2C_USER,
    REPLACED_B2C_WITH_DKT_PROFILE,
    STAY_IN_LESSON,
    LEAVE_LESSON,
    DISMISS_PUSH_NOTIFICATIONS;

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the contents flags are zero.
        return 0
    }

    class ParcelCreator : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = ParcelCreator()
    }
}
