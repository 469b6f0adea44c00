package com.belriria.student.model.learning.exercise

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An image shown with an exercise or a memory card, by its URL.
 */
@Parcelize
data class Image(val url: String) : Parcelable
