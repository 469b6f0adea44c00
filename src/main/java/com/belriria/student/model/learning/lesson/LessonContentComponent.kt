/*
 * Lesson content pieces, either an HTML text block or a table, that can be stored in Android
 * Parcels.
 */
package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LessonContentComponent : Parcelable {
    @Parcelize
    data class TextComponent(val htmlString: String) : LessonContentComponent()

    @Parcelize
    data class TableComponent(val table: Table) : LessonContentComponent()
}
