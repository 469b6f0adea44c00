/*
 * Navigation arguments for the single choice screen. fromBundle reads both required ids from a
 * Bundle and rejects a bundle that lacks either key.
 */
package app.singlechoice

import android.os.Bundle
import androidx.navigation.NavArgs

data class SingleChoiceFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleChoiceFragmentArgs =
            SingleChoiceFragmentArgs(
                lessonId = bundle.run {
                    // The class loader is set once, before any read. The second block reuses the
                    // same bundle, so it does not set it again.
                    setClassLoader(SingleChoiceFragmentArgs::class.java.classLoader)
                    // A missing key fails fast here. Without this check, getLong would quietly
                    // return 0 for an absent key.
                    if (!containsKey("lesson_id")) throw IllegalArgumentException(
                        "Required argument \"lesson_id\" is missing and does not have an android:defaultValue"
                    )
                    getLong("lesson_id")
                },
                exerciseId = bundle.run {
                    if (!containsKey("exercise_id")) throw IllegalArgumentException(
                        "Required argument \"exercise_id\" is missing and does not have an android:defaultValue"
                    )
                    getLong("exercise_id")
                }
            )
    }
}
