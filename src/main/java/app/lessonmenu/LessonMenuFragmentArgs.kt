/*
 * Rebuilds the lesson menu's arguments from a navigation bundle: a required lesson id and an
 * optional chatbot. The chatbot stays null when its key is absent or holds null.
 */
package app.lessonmenu

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

import java.io.Serializable

data class LessonMenuFragmentArgs(val lessonId: Long, val chatbot: Chatbot?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonMenuFragmentArgs {
            // The class loader is set before reading so the parcelled chatbot can be unmarshalled
            // into its own class.
            bundle.classLoader = LessonMenuFragmentArgs::class.java.classLoader
            val __lessonId : Long
            // The lesson id has no default; a bundle without it is rejected rather than read as
            // zero.
            if (bundle.containsKey("lessonId")) {
                // Read only after containsKey succeeds, so the value here is whatever was stored,
                // including an explicit 0.
                __lessonId = bundle.getLong("lessonId")
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            val __chatbot : Chatbot?
            if (bundle.containsKey("chatbot")){
                // The chatbot may be stored either as Parcelable or as Serializable, so either is
                // accepted; a missing key yields null.
                if (Parcelable::class.java.isAssignableFrom(Chatbot::class.java) ||
                    Serializable::class.java.isAssignableFrom(Chatbot::class.java)) {
                    // A present key that holds null gives a null chatbot without error, unlike the
                    // required lesson id; a value of another class makes the cast throw a
                    // ClassCastException.
                    __chatbot = bundle.get("chatbot") as Chatbot?
                } else {
                    throw UnsupportedOperationException(Chatbot::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __chatbot = null
            }
            // Example: a bundle with lessonId 7 and no chatbot key yields
            // LessonMenuFragmentArgs(7, null).
            return LessonMenuFragmentArgs(__lessonId, __chatbot)
        }
    }
}
