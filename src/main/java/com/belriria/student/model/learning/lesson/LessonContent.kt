/*
 * Describes one lesson content block: transcript, optional translation, instruction, optional
 * video and audio, and content type. It writes this block to a Parcel and reads it back. Each
 * optional field is written as a 0 or 1 presence flag, followed by the value only when present.
 * Enums travel by name, and the creator reads the same sequence in the same order.
 */
package com.belriria.student.model.learning.lesson

import android.os.Parcel
import android.os.Parcelable
import app.lesson.LessonFlowProgressItem
import app.lesson.LessonItem
import app.lessoncontent.ContentInstruction
import app.lessoncontent.ContentType
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.parcelize.parcelableCreator

data class LessonContent(
    val transcript: List<LessonContentComponent>,
    val translation: List<LessonContentComponent>? = null,
    val instruction: ContentInstruction,
    val video: YouTubeVideo? = null,
    val audio: Audio? = null,
    val type: ContentType,
) : Parcelable, LessonItem, LessonFlowProgressItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonContent> = LessonContentCreator()
    }

    class LessonContentCreator : Parcelable.Creator<LessonContent> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LessonContent {
            return LessonContent(
                transcript = MutableList(parcel.readInt()) { parcel.readParcelable<LessonContentComponent>(LessonContent::class.java.classLoader) } as List<LessonContentComponent>,
                translation = when (parcel.readInt()) {
                    // Flag 0 means no translation, and nothing more is read for it. Any other flag
                    // is followed by a count, so an empty but present list comes back empty rather
                    // than null.
                    0 -> null
                    else -> MutableList(parcel.readInt()) { parcel.readParcelable<LessonContentComponent>(LessonContent::class.java.classLoader) } as List<LessonContentComponent>
                },
                instruction = ContentInstruction.valueOf(parcel.readString()!!),
                video = when (parcel.readInt()) {
                    0 -> null
                    else -> YouTubeVideo.CREATOR.createFromParcel(parcel)
                },
                audio = when (parcel.readInt()) {
                    // When present, audio is read through the creator generated by
                    // kotlinx.parcelize instead of a hand-written CREATOR.
                    0 -> null
                    else -> parcelableCreator<Audio>().createFromParcel(parcel)
                },
                type = ContentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LessonContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(transcript.size)
        // writeParcelable records each component's class, which is why the reader passes this
        // class's loader to readParcelable.
        transcript.forEach { parcel.writeParcelable(it, flags) }
        if (translation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(translation.size)
            translation.forEach { parcel.writeParcelable(it, flags) }
        }
        // On read, valueOf throws IllegalArgumentException if the stored name matches no
        // ContentInstruction constant.
        parcel.writeString(instruction.name)
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video.writeToParcel(parcel, flags)
        }
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio.writeToParcel(parcel, flags)
        }
        // Written last, because the creator reads the type name only after the audio block.
        parcel.writeString(type.name)
    }

}
