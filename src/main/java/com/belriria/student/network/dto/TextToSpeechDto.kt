/*
 * Carries the single audioContent field read by Gson and makes it Parcelable by hand.
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.belriria.student.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextToSpeechDto(
    @SerializedName("audioContent") val audioContent : String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextToSpeechDto> {
        override fun createFromParcel(parcel: Parcel): TextToSpeechDto {
            // readString is nullable, so the !! throws NullPointerException if the parcel holds
            // null at this position.
            return TextToSpeechDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextToSpeechDto?> {
            return arrayOfNulls(size)
        }
    }
}
