/*
 * Parcelable audio reference: a URL plus a playback speed that defaults to normal.
 */
package com.belriria.student.model.learning.exercise

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.audio.slowplayback.PlaybackSpeed

@Parcelize
data class Audio(val url: String, val playbackSpeed: PlaybackSpeed = PlaybackSpeed.NORMAL) :
    Parcelable
