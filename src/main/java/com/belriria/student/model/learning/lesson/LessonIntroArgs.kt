/*
 * Bundles what the lesson intro screen receives into one parcelable argument; @Parcelize writes
 * the parcel code.
 */
package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.android.gms.common.annotation.KeepName
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage

@KeepName
@Parcelize
data class LessonIntroArgs(
        val lessonType: LessonType,
        val targetLanguage: TargetLanguage,
        val content: LessonContent?,
        val hasVideo: Boolean,
        val isChatbotExpressionLearner: Boolean
) : Parcelable
