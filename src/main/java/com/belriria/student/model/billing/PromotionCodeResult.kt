/*
 * Implements Parcelable by hand, so writeToParcel and createFromParcel must keep the same order:
 * message, then coupon, then a presence flag and the user.
 */
package com.belriria.student.model.billing

import android.os.Parcel
import android.os.Parcelable
import com.belriria.student.model.user.Coupon
import com.belriria.student.model.user.User

/**
 * Answer to a redeemed promotion code: the server's [message], the [coupon] and, when the code
 * changed the account (e.g. made it pro), the updated [user].
 */
data class PromotionCodeResult(
    val message: String,
    val coupon: Coupon,
    val user: User? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        coupon.writeToParcel(parcel, flags)
        // A leading int marks whether a user follows, 1 for present and 0 for absent, because the
        // user is optional.
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromotionCodeResult> {
        /**
         * Reads in write order, with the coupon and user read by their own creators. For example,
         * a parcel written with no user holds the string, the coupon and then 0, and gives user =
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = PromotionCodeResult(
            parcel.readString()!!,
            Coupon.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PromotionCodeResult?> = arrayOfNulls(size)
    }
}
