/*
 * Builds NavDirections for the same global choice fragment action as ChoiceAction, but accepts
 * only the LearnFromTargetLanguage case of ChoiceType. The value is stored as the wider
 * ChoiceType, bundled under "args" as in ChoiceAction, and compared and hashed by that value
 * alone.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

public class LearnFromTargetLanguageChoiceAction(
    args: ChoiceType.LearnFromTargetLanguage,
) : NavDirections {
  private val args: ChoiceType

  public override val actionId: Int = com.application.xeropan.R.id.action_global_choiceFragment

  init {
    this.args = args
  }

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ChoiceType::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChoiceType::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        throw UnsupportedOperationException(ChoiceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Because of this type check, a ChoiceAction holding an equal value is never equal to an
    // instance of this class, even though both produce the same actionId and bundle.
    if (other !is LearnFromTargetLanguageChoiceAction) return false
    if (this.args != other.args) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + this.args.hashCode()
    return result
  }

  public override fun toString(): String {
    // This is the same text as ChoiceAction.toString, so log output cannot tell the two classes
    // apart.
    return "ActionGlobalChoiceFragment(args=${this.args})"
  }
}
