/*
 * A sealed hierarchy of list rows with three branches, each sealed with one concrete data class,
 * so a when over Choice, Text and TableItem is exhaustive.
 */
package app.lessoncontent

import androidx.annotation.StringRes

import table.TableSource

/**
 * One block of the lesson transcript / grammar helper list: a header ([Choice], a string
 * resource), a text block ([Text], HTML) or a table ([TableItem]). Items are diffed by [KeyedItem]
 * key or [IndexedItem] index where they have one.
 */
sealed class LessonItemUiModel {

    /** An item whose identity is its position in the content. */
    interface IndexedItem {
        val index: Int
    }

    /** An item whose identity is a key. */
    interface KeyedItem {
        val key: Any
    }

    /** A line showing one string resource. */
    sealed class Choice : LessonItemUiModel() {
        @get:StringRes
        abstract val textRes: Int
    }

    /** A section header (transcript, translation). */
    data class Header(@StringRes override val textRes: Int) : Choice(), KeyedItem {
        /**
         * The key is the resource id alone, so two headers with the same text resource have equal
         * keys and, as data classes, are equal.
         */
        override val key: Any get() = textRes
    }

    /** An HTML text block. */
    sealed class Text : LessonItemUiModel() {
        abstract val html: String
    }

    data class HelpContent(override val html: String, val style: HelpSource) : Text() {
        enum class HelpSource {
            GRAMMAR_HELPER,
            LESSON_TRANSCRIPT
        }
    }

    /** A table block. */
    sealed class TableItem : LessonItemUiModel() {
        /**
         * The model Table is written out in full because inside this class the simple name Table
         * means the nested data class below.
         */
        abstract val table: com.belriria.student.model.learning.lesson.Table
        abstract val appearance: TableSource
    }

    data class Table(override val table: com.belriria.student.model.learning.lesson.Table, override val appearance: TableSource) :
        TableItem()
}
