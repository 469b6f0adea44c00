/*
 * Wraps a ChoiceType value as NavDirections for the global choice fragment action, so a
 * NavController receives the actionId and arguments together. The arguments getter builds a new
 * Bundle on every read, and equals, hashCode and toString depend only on args, so two instances
 * with equal args are interchangeable.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

public class ChoiceAction(
    private val args: ChoiceType,
) : NavDirections {
  public override val actionId: Int = com.application.xeropan.R.id.action_global_choiceFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check reflects on ChoiceType's declared class, not on the runtime object, so every
      // instance takes the same branch, and Parcelable wins when both interfaces apply.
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
    if (other !is ChoiceAction) return false
    if (this.args != other.args) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + this.args.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalChoiceFragment(args=${this.args})"
  }
}
