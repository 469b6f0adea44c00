/*
 * Describes the navigation from the lesson menu to the conversation speed screen: a fixed action
 * id plus a bundle that holds the chatbot.
 */
package app.lessonmenu

import android.os.Bundle
import android.os.Parcelable

import com.application.xeropan.R

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * Direction that carries a non-null chatbot to the speed screen under the "chatbot" key.
 */
data class ActionLessonMenuFragmentToConversationSpeedFragment(public val chatbot: Chatbot) : NavDirections {
  /**
   * The same for every instance; only the chatbot varies.
   */
  override public val actionId: Int = R.id.action_lessonMenuFragment_to_conversationSpeedFragment

  override public val arguments: Bundle
    get() {
      // A new bundle is built on every read of arguments, so changes to one returned bundle do not
      // affect later reads.
      val bundle = Bundle()
      // Parcelable is preferred over Serializable when the type supports both; the key must match
      // what the destination reads.
      if (Parcelable::class.java.isAssignableFrom(Chatbot::class.java)) {
        bundle.putParcelable("chatbot", this.chatbot as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Chatbot::class.java)) {
        bundle.putSerializable("chatbot", this.chatbot as Serializable)
      } else {
        throw UnsupportedOperationException(Chatbot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
}
