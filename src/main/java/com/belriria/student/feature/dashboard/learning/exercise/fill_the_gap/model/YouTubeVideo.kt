/*
 * Writes the id and the two optional times in a fixed order, and createFromParcel reads them back
 * in that same order.
 */
package com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A YouTube video (or a part of one) to play: the video id and the optional start and end time
 * in seconds; the player cues the video again once it reaches [endTime].
 */
data class YouTubeVideo(
    val videoId: String,
    val startTime: Int? = null,
    val endTime: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        // writeValue keeps null, so an absent time comes back as null, not zero.
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<YouTubeVideo> {
        override fun createFromParcel(parcel: Parcel): YouTubeVideo {
            val loader = YouTubeVideo::class.java.classLoader
            // The id is asserted non-null because writeToParcel always writes it first.
            return YouTubeVideo(parcel.readString()!!, parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?)
        }

        override fun newArray(size: Int): Array<YouTubeVideo?> = arrayOfNulls(size)
    }
}
