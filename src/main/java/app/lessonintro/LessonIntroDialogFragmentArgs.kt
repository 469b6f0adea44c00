/*
 * Reads the intro dialog's single required argument from a navigation bundle. A bundle that lacks
 * the argument, or holds null for it, is rejected with an IllegalArgumentException.
 */
package app.lessonintro

import android.os.Bundle
import android.os.Parcelable

import com.belriria.student.model.learning.lesson.LessonIntroArgs

import java.io.Serializable

import androidx.navigation.NavArgs

data class LessonIntroDialogFragmentArgs(
    val lessonIntroArgs: LessonIntroArgs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonIntroDialogFragmentArgs {
            // The class loader must be set before reading, or unparcelling the custom type can
            // fail.
            bundle.setClassLoader(LessonIntroDialogFragmentArgs::class.java.classLoader)
            // Example: an empty bundle fails here, while a bundle whose lessonIntroArgs key maps
            // to null passes this check and fails at the null check further down.
            if (!bundle.containsKey("lessonIntroArgs")) {
                throw IllegalArgumentException("Required argument \"lessonIntroArgs\" is missing and does not have an android:defaultValue")
            }
            // This checks a fixed class, so for a given build it either always passes or always
            // throws.
            if (!Parcelable::class.java.isAssignableFrom(LessonIntroArgs::class.java)
                && !Serializable::class.java.isAssignableFrom(LessonIntroArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    LessonIntroArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast allows null so that an explicit null value reaches the non-null check below
            // instead of failing in the cast.
            val lessonIntroArgs: LessonIntroArgs?
            lessonIntroArgs =
                bundle.get("lessonIntroArgs") as LessonIntroArgs?
            if (lessonIntroArgs == null) {
                throw IllegalArgumentException("Argument \"lessonIntroArgs\" is marked as non-null but was passed a null value.")
            }
            // Only reached with a non-null value of the right class; a value of another class
            // makes the cast above throw a ClassCastException instead.
            return LessonIntroDialogFragmentArgs(lessonIntroArgs)
        }
    }
}
