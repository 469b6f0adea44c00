/*
 * Describes the navigation from the learn screen to the choice screen, carrying one ChoiceType
 * that is packed into a new Bundle under the "args" key each time arguments is read. Equality and
 * hash code depend only on args, so two instances with equal choice types are interchangeable.
 */
package dashboard.learn

import android.os.Bundle
import android.os.Parcelable
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable
import androidx.navigation.NavDirections

public class ChoiceFragmentDirections(
  private val args: ChoiceType
) : NavDirections {
  public override val actionId: Int = R.id.action_learnFragment_to_choiceFragment6

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The test is on the declared ChoiceType class, not on the value, so every call takes the
      // same branch; Parcelable wins if both apply, and enums land in the Serializable branch.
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
    if (other == null || other::class != this::class) return false

    other as ChoiceFragmentDirections

    if (args != other.args) return false

    return true
  }

  public override fun hashCode(): Int {
    return args.hashCode()
  }

  public override fun toString(): String =
      "ActionLearnFragmentToChoiceFragment6(args=$args)"
}
