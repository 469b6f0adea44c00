/*
 * Lists the two terms types and parcels one by writing its constant name; createFromParcel
 * rebuilds it with valueOf, so a null or unknown name read back throws.
 */
package com.belriria.student.feature.onboarding.terms_and_conditions

import android.os.Parcel
import android.os.Parcelable

enum class TermsAndConditionsType: Parcelable {

    B2C,
    PUBLIC_ADMINISTRATION;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object CREATOR : Parcelable.Creator<TermsAndConditionsType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TermsAndConditionsType?>(size)
    }
}
