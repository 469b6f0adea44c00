/*
 * Holds one notification button, made of an action, a label and an optional url, and copies it
 * into and out of a Parcel as three strings in a fixed order. Notification writes its buttons
 * inline through this writeToParcel and reads them back through this CREATOR, so this order is
 * also part of Notification's parcel layout.
 */
package com.belriria.student.model.notification

import android.os.Parcel
import android.os.Parcelable

import menu.MenuAction

data class NotificationButton(
    val action: MenuAction,
    val label: String,
    val url: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The action is stored by its enum name and rebuilt with valueOf, which throws if that
        // name no longer exists.
        parcel.writeString(action.name)
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationButton> = NotificationButtonCreator()
    }

    class NotificationButtonCreator : Parcelable.Creator<NotificationButton> {
        override fun newArray(size: Int): Array<NotificationButton?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): NotificationButton {
            return NotificationButton(
                MenuAction.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()
            )
        }
    }
}
