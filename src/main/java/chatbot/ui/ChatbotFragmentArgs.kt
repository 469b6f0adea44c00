/*
 * Carries the single required Chatbot navigation argument, writing it into a Bundle under the key
 * "chatbot" and reading it back. Both directions check at runtime whether Chatbot implements
 * Parcelable or Serializable to choose the storage form. They throw when it implements neither,
 * when the key is missing or when the stored value is null.
 */
package chatbot.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import java.io.Serializable

data class ChatbotFragmentArgs(
    val chatbot: Chatbot
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Chatbot that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Chatbot::class.java)) {
            result.putParcelable("chatbot", this.chatbot as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Chatbot::class.java)) {
            result.putSerializable("chatbot", this.chatbot as Serializable)
        } else {
            throw UnsupportedOperationException(Chatbot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatbotFragmentArgs {
            // Uses this class's loader so that the app-defined Chatbot class can be unmarshalled
            // from the Bundle.
            bundle.setClassLoader(ChatbotFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("chatbot")) {
                if (!Parcelable::class.java.isAssignableFrom(Chatbot::class.java) && !Serializable::class.java.isAssignableFrom(
                        Chatbot::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Chatbot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val chatbot = bundle["chatbot"] as Chatbot?
                        ?: throw IllegalArgumentException("Argument \"chatbot\" is marked as non-null but was passed a null value.")
                    return ChatbotFragmentArgs(chatbot)
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatbot\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
