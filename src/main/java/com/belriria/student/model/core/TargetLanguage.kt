/*
 * Wraps a base LanguageRes with its courses, an enabled flag and an optional learned course, and
 * derives the Language properties from them. When the learned course's resource is technical, the
 * label and the selected icon come from that resource and fall back to the base language. The code
 * and languageId prefer the course resource whether or not it is technical. Parceling writes
 * fields in a fixed order, with a count and a presence marker, and CREATOR must read them back in
 * that same order.
 */
package com.belriria.student.model.core

import android.os.Parcel
import android.os.Parcelable

data class TargetLanguage(
    val parentLanguageRes: LanguageRes,
    val courses: List<Course>,
    val isEnabled: Boolean,
    val learnedCourse: Course? = null,
) : Parcelable, Language {

    /**
     * A language with no learned course is never technical, so it always shows the base language's
     * label.
     */
    override val nameResId: Int
        get() = if (isTechnical) {
            learnedCourse?.courseRes?.nameResId ?: parentLanguageRes.nameResId
        } else {
            parentLanguageRes.nameResId
        }

    override val selectedIconRes: Int
        get() = if (isTechnical) {
            learnedCourse?.courseRes?.selectedIconResId ?: parentLanguageRes.imageResId
        } else {
            parentLanguageRes.imageResId
        }


    /**
     * The default and disabled icons always come from the base language and ignore the learned
     * course.
     */
    override val defaultIconRes: Int
        get() = parentLanguageRes.imageResId

    override val disabledIconRes: Int?
        get() = parentLanguageRes.disabledImageResId

    // The learned course's id wins whenever the course has a resource, even if that id is null.
    override val languageId: Int?
        get() {
            val courseRes = learnedCourse?.courseRes
            return if (courseRes != null) courseRes.languageId else parentLanguageRes.languageId
        }

    /**
     * Even for a non-technical language, a learned course whose resource has a code overrides the
     * base code.
     */
    override val code: String
        get() = learnedCourse?.courseRes?.code ?: parentLanguageRes.code

    /**
     * A missing learned course, or one without a resource, counts as not technical.
     */
    override val isTechnical: Boolean
        get() = learnedCourse?.courseRes?.isTechnical ?: false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        parentLanguageRes.writeToParcel(dest, flags)
        // The count goes first so CREATOR knows how many courses to read; e.g. two courses write
        // 2, then each course's own fields.
        dest.writeInt(courses.size)
        courses.forEach {
            it.writeToParcel(dest, flags)
        }
        // The flag is stored as 1 or 0 and read back with != 0, so any nonzero value means
        // enabled.
        dest.writeInt(if (isEnabled) 1 else 0)
        // The 0/1 marker tells the reader whether a course's fields follow.
        if (learnedCourse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            learnedCourse.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetLanguage> = object : Parcelable.Creator<TargetLanguage> {
            // Arguments are evaluated left to right, matching the write order: the language name,
            // then the course count and courses, the enabled flag, and finally the marker and
            // optional course.
            override fun createFromParcel(parcel: Parcel) = TargetLanguage(
                LanguageRes.CREATOR.createFromParcel(parcel),
                mutableListOf<Course>().apply {
                    repeat(parcel.readInt()) {
                        add(Course.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Course.CREATOR.createFromParcel(parcel),
            )
            override fun newArray(size: Int): Array<TargetLanguage?> = arrayOfNulls(size)
        }
    }
}
