/*
 * Holds an exercise lesson's shared lesson fields plus its ordered items, and derives from those
 * items a content block and a flat list of progress steps. writeToParcel and ExerciseLessonCreator
 * must use the same field order, because the parcel stores no field names. The two lazy properties
 * are not parceled; they are rebuilt from lessonItems after reading.
 */
package com.belriria.student.model.learning.lesson

import android.os.Parcel
import android.os.Parcelable
import app.lesson.LessonFlowProgressItem
import app.lesson.LessonItem
import com.google.android.gms.common.annotation.KeepName
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage

@KeepName
data class ExerciseLesson(
    override val id: Long,
    override val name: String,
    override val title: String? = null,
    override val targetLanguage: TargetLanguage,
    override val type: LessonType,
    override val hasVideo: Boolean,
    override val isChatbotExpressionLearner: Boolean,
    override val sessionId: String,
    val lessonItems: List<LessonItem>,
) : Lesson(
    id = id,
    name = name,
    title = title,
    targetLanguage = targetLanguage,
    type = type,
    hasVideo = hasVideo,
    isChatbotExpressionLearner = isChatbotExpressionLearner,
    sessionId = sessionId,
), Parcelable {
    /**
     * Null when no item is a LessonContent; if several are, only the first in list order is used.
     */
    val lessonContent by lazy {
        lessonItems.firstOrNull { it is LessonContent } as? LessonContent
    }

    // Flash cards contribute each of their expressions as a separate progress item.
    val lessonFlowProgressItemList: List<LessonFlowProgressItem> by lazy {
        // Items [LessonContent, FlashCards holding 3 expressions] give 4 entries: the content,
        // then the three expressions in order. Each other item and each expression is cast, so it
        // must implement LessonFlowProgressItem.
        buildList<LessonFlowProgressItem> {
            lessonItems.forEach {
                when (it) {
                    is FlashCards -> it.expressions.forEach { add(it as LessonFlowProgressItem) }
                    else -> add(it as LessonFlowProgressItem)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseLesson> = ExerciseLessonCreator()
    }

    class ExerciseLessonCreator : Parcelable.Creator<ExerciseLesson> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExerciseLesson {
            // Reads in writeToParcel's order. Name and sessionId are asserted non-null, title may
            // be null, and any nonzero int reads as true.
            return ExerciseLesson(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                title = parcel.readString(),
                targetLanguage = TargetLanguage.CREATOR.createFromParcel(parcel),
                type = LessonType.CREATOR.createFromParcel(parcel),
                hasVideo = parcel.readInt() != 0,
                isChatbotExpressionLearner = parcel.readInt() != 0,
                sessionId = parcel.readString()!!,
                lessonItems =
                    MutableList(parcel.readInt()) {
                        // The count read just before sets how many values are read. Each value is
                        // rebuilt from its type tag using this class's loader.
                        parcel.readValue(ExerciseLesson::class.java.classLoader)
                    } as List<LessonItem>,
            )
        }

        override fun newArray(size: Int): Array<ExerciseLesson?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(title)
        targetLanguage.writeToParcel(parcel, flags)
        type.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasVideo) 1 else 0)
        parcel.writeInt(if (isChatbotExpressionLearner) 1 else 0)
        parcel.writeString(sessionId)
        // The count goes first so the reader knows how many readValue calls to make.
        parcel.writeInt(lessonItems.size)
        lessonItems.forEach {
            parcel.writeValue(it)
        }
    }
}
