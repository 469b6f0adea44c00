/*
 * A single table cell as Gson reads it from JSON; text, column span and row span stay null when
 * their keys are missing.
 */
package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class TableCell(
        @SerializedName("value") val text: String? = null,
        @SerializedName("colspan") val colSpan: Int? = null,
        @SerializedName("rowspan") val rowSpan: Int? = null
) : Parcelable
