package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.model.learning.lesson.ValteVelArgs
import java.io.Serializable

/**
 * Navigation directions to the lesson intro screen, carrying one argument object under the key
 * "valteVelArgs".
 */
public class ValteVelAction(
    private val valteVelArgs: ValteVelArgs,
) : NavDirections {
  public override val actionId: Int = com.application.xeropan.R.id.action_global_valteVelFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Chosen by the declared class, not the runtime object, so a subclass's extra interfaces are
      // ignored.
      if (Parcelable::class.java.isAssignableFrom(ValteVelArgs::class.java)) {
        result.putParcelable("valteVelArgs", this.valteVelArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ValteVelArgs::class.java)) {
        result.putSerializable("valteVelArgs", this.valteVelArgs as Serializable)
      } else {
        // Thrown on every read of arguments, not at construction, when the type is neither
        // Parcelable nor Serializable.
        throw UnsupportedOperationException(ValteVelArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValteVelAction) return false
    if (this.valteVelArgs != other.valteVelArgs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + this.valteVelArgs.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalValteVelFragment(valteVelArgs=${this.valteVelArgs})"
  }
}
