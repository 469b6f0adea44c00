/*
 * Carries the lesson content as a navigation argument, writing it into a Bundle under one key and
 * reading it back, with the Parcelable or Serializable path chosen by checking LessonContent's
 * class at runtime.
 */
package app.lessoncontent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.lesson.LessonContent
import java.io.Serializable

data class LessonContentFragmentArgs(
    val lessonContent: LessonContent
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a type
        // implementing neither makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(LessonContent::class.java)) {
            result.putParcelable("lessonContent", this.lessonContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonContent::class.java)) {
            result.putSerializable("lessonContent", this.lessonContent as Serializable)
        } else {
            throw UnsupportedOperationException(
                LessonContent::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonContentFragmentArgs {
            // Setting the class loader before reading lets the bundle rebuild app-defined
            // Parcelable classes.
            bundle.setClassLoader(LessonContentFragmentArgs::class.java.classLoader)
            // A missing key is rejected before any type check, so an empty Bundle fails with
            // IllegalArgumentException.
            if (!bundle.containsKey("lessonContent")) {
                throw IllegalArgumentException("Required argument \"lessonContent\" is missing and does not have an android:defaultValue")
            } else {
                val lessonContent: LessonContent?
                if (!Parcelable::class.java.isAssignableFrom(LessonContent::class.java)
                    && !Serializable::class.java.isAssignableFrom(LessonContent::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LessonContent::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // The cast accepts null, which is then rejected explicitly, while a stored
                    // value of another type throws ClassCastException here.
                    lessonContent = bundle.get("lessonContent") as LessonContent?
                    if (lessonContent == null) {
                        throw IllegalArgumentException("Argument \"lessonContent\" is marked as non-null but was passed a null value.")
                    } else {
                        return LessonContentFragmentArgs(lessonContent)
                    }
                }
            }
        }
    }
}
