/*
 * Holds one notification with its buttons and optional sales info, and copies it into and out of
 * an Android Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * NotificationCreator reads them back in that same order, so any field added or moved must change
 * both sides together.
 */
package com.belriria.student.model.notification

import android.os.Parcel
import android.os.Parcelable

import com.belriria.student.model.billing.sales.SalesInfo

import menu.NotificationType

data class Notification(
    val id: Long,
    val type: NotificationType,
    val message: String? = null,
    val title: String? = null,
    val buttons: List<NotificationButton>,
    val salesInfo: SalesInfo? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The type travels by its enum name and is rebuilt with valueOf, which throws if that name
        // no longer exists.
        parcel.writeString(type.name)
        parcel.writeString(message)
        parcel.writeString(title)
        // The count tells the reader how many buttons follow; an empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(parcel, flags) }
        if (salesInfo == null) {
            parcel.writeInt(0)
        } else {
            // On read, any flag other than 0 counts as present, and the bytes that follow are read
            // by SalesInfo.CREATOR.
            parcel.writeInt(1)
            salesInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = NotificationCreator()
    }

    class NotificationCreator : Parcelable.Creator<Notification> {
        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Notification {
            val id = parcel.readLong()
            // The `!!` holds for parcels made by writeToParcel, since type is non-null and always
            // written.
            val type = NotificationType.valueOf(parcel.readString()!!)
            val message = parcel.readString()
            val title = parcel.readString()
            val size = parcel.readInt()
            val buttons = ArrayList<NotificationButton>(size)
            repeat(size) {
                buttons.add(NotificationButton.CREATOR.createFromParcel(parcel))
            }
            // a leading 0 marks a missing SalesInfo
            val salesInfo = if (parcel.readInt() == 0) null else SalesInfo.CREATOR.createFromParcel(parcel)
            return Notification(id, type, message, title, buttons, salesInfo)
        }
    }
}
