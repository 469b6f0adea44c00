package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import oc.c_2

/**
 * Every field defaults to null, so cells missing value, colspan or rowspan still deserialize.
 */
@Parcelize
data class TableCell(
        @c_2("value") val text: String? = null,
        @c_2("colspan") val colSpan: Int? = null,
        @c_2("rowspan") val rowSpan: Int? = null
) : Parcelable
