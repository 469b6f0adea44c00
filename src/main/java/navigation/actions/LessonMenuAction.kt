/*
 * Carries a lesson id and an optional chatbot to the lesson menu destination. Each read of
 * arguments builds a fresh Bundle, and equality and hashing cover both fields.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import java.io.Serializable

/**
 * Directions to the lesson menu; the chatbot is optional and may be null.
 */
public class LessonMenuAction(
    private val lessonId: Long,
    private val chatbot: Chatbot?,
) : NavDirections {
  public override val actionId: Int = com.application.xeropan.R.id.action_global_lessonMenuFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The lesson id is always written, whatever the chatbot's type.
      result.putLong("lessonId", this.lessonId)
      // If Chatbot is neither Parcelable nor Serializable, no branch runs and the "chatbot" key is
      // simply left out; nothing is thrown.
      if (Parcelable::class.java.isAssignableFrom(Chatbot::class.java)) {
        // A null chatbot is still written under "chatbot", so the key is present with a null
        // value.
        result.putParcelable("chatbot", this.chatbot as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Chatbot::class.java)) {
        result.putSerializable("chatbot", this.chatbot as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LessonMenuAction) return false
    if (this.lessonId != other.lessonId) return false
    if (this.chatbot != other.chatbot) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    // For lessonId 5 and a null chatbot the hash is 31 * (31 * 0 + 5) + 0 = 155.
    result = 31 * result + this.lessonId.hashCode()
    // A null chatbot adds 0, so it hashes the same as a chatbot whose hashCode is 0.
    result = 31 * result + (this.chatbot?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalLessonMenuFragment(lessonId=${this.lessonId}, chatbot=${this.chatbot})"
  }
}
