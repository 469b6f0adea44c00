/*
 * Describes navigation from the chatbot screen to the choice screen, passing a ChoiceType under
 * the key "args" in the arguments Bundle.
 */
package chatbot.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

data class ChatbotToChoiceAction(private val args: ChoiceType) : NavDirections {
    override val actionId: Int = R.id.action_chatbotFragment_to_choiceFragment4

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ChoiceType::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChoiceType::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(ChoiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    /**
     * Names the action after its navigation id rather than after this class.
     */
    override fun toString(): String = "ActionChatbotFragmentToChoiceFragment4(args=$args)"
}
