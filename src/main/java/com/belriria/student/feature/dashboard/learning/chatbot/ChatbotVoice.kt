/*
 * ChatbotVoice lists the voice choices, each with a voiceName string. A voice is parcelled by its
 * constant name and restored with valueOf, so renaming a constant stops a parcel written under the
 * old name from being restored, and valueOf throws on an unknown name.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class ChatbotVoice(val voiceName: String) : Parcelable {
    MALE_1("Standard-B"),
    MALE_2("Standard-D"),
    FEMALE_1("Standard-A"),
    ANDROID_MALE_1("System-Default-Male"),
    FEMALE_2("Standard-C"),
    ANDROID_FEMALE_1("System-Default-Female"),
    FEMALE_3("Standard-E"),
    FEMALE_4("Standard-F"),
    FEMALE_5("Standard-G"),
    FEMALE_6("Standard-H"),
    MALE_3("Standard-I"),
    MALE_4("Standard-J"),
    WAVENET_FEMALE_1("Wavenet-A"),
    WAVENET_MALE_1("Wavenet-B"),
    WAVENET_FEMALE_2("Wavenet-C"),
    WAVENET_MALE_2("Wavenet-D"),
    WAVENET_FEMALE_3("Wavenet-E"),
    WAVENET_FEMALE_4("Wavenet-F"),
    WAVENET_FEMALE_5("Wavenet-G"),
    WAVENET_FEMALE_6("Wavenet-H"),
    WAVENET_MALE_3("Wavenet-I"),
    WAVENET_MALE_4("Wavenet-J"),
    /**
     * This constant has the same voiceName as FEMALE_3, so a voiceName alone does not identify one
     * constant.
     */
    FEMALE_EN_US_1("Standard-E");

    /**
     * Gson uses "id" as the JSON key for this field.
     */
    @SerializedName("id")
    val id: Int
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, such as MALE_1, and not voiceName.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ChatbotVoice> {
        override fun createFromParcel(parcel: Parcel): ChatbotVoice {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatbotVoice?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id copies the ordinal, so MALE_1 is 0 and FEMALE_1 is 2, and reordering or inserting
     * constants changes the ids.
     */
    init {
        id = ordinal
    }
}
