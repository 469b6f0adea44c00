/*
 * Carries the conversation speed screen's one navigation argument, the Chatbot, and rebuilds it
 * from a Bundle. fromBundle sets the class loader, checks that the key exists and checks that
 * Chatbot can be stored in a Bundle at all. It then reads the value and rejects null, so a
 * returned object always holds a chatbot.
 */
package app.conversationspeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import java.io.Serializable

data class ConversationSpeedFragmentArgs(
    val chatbot: Chatbot
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationSpeedFragmentArgs {
            // Set before reading so the Chatbot class can be found when it is unparcelled.
            bundle.classLoader = ConversationSpeedFragmentArgs::class.java.classLoader
            val __chatbot: Chatbot?
            if (!bundle.containsKey("chatbot")) {
                // A missing key fails at once, since there is no default chatbot to fall back on.
                throw IllegalArgumentException("Required argument \"chatbot\" is missing and does not have an android:defaultValue")
            } else {
                // Bundle values can only be read back as Parcelable or Serializable types;
                // anything else is rejected.
                __chatbot = if (Parcelable::class.java.isAssignableFrom(Chatbot::class.java) || Serializable::class.java.isAssignableFrom(Chatbot::class.java)) {
                    // Reads the value with the untyped Bundle.get and then casts it. A non-null
                    // value of another type under this key makes the cast throw
                    // ClassCastException.
                    bundle.get("chatbot") as Chatbot?
                } else {
                    throw UnsupportedOperationException(Chatbot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A present key holding null is still an error, because chatbot is non-null.
            if (__chatbot == null) {
                throw IllegalArgumentException("Argument \"chatbot\" is marked as non-null but was passed a null value.")
            }
            return ConversationSpeedFragmentArgs(__chatbot)
        }
    }
}
