package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A table of a lesson content component, row by row.
 */
@Parcelize
data class Table(
    @SerializedName("rows") val rows: List<List<TableCell>>
) : Parcelable
