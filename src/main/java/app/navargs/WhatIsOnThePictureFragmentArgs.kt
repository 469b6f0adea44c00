/*
 * Holds two Long navigation arguments and rebuilds them from a Bundle. Building them throws
 * IllegalArgumentException when either key is absent, because neither argument has a default.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class WhatIsOnThePictureFragmentArgs(
        val lessonId: Long,
        val exerciseId: Long
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatIsOnThePictureFragmentArgs {
            // The class loader is set before any read so that the Bundle can unpack its contents.
            bundle.setClassLoader(WhatIsOnThePictureFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("lesson_id")) {
                throw IllegalArgumentException("""Required argument "lesson_id" is missing and does not have an android:defaultValue""")
            }

            // getLong is reached only after the key check, so a missing key never silently turns
            // into 0.
            val lessonId = bundle.getLong("lesson_id")
            if (!bundle.containsKey("exercise_id")) {
                throw IllegalArgumentException("""Required argument "exercise_id" is missing and does not have an android:defaultValue""")
            }

            val exerciseId = bundle.getLong("exercise_id")
            return WhatIsOnThePictureFragmentArgs(lessonId, exerciseId)
        }
    }
}
