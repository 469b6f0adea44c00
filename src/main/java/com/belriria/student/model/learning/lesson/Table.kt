package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A table of lesson content ("content_json_table"): rows of cells; the first row's column spans
 * give the column count.
 */
@Parcelize
data class Table(
    @SerializedName("rows") val rows: List<List<TableCell>> = emptyList()
) : Parcelable
