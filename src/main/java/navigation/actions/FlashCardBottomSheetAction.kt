/*
 * Turns an Expression into NavDirections for the global flash card bottom sheet action and adds a
 * showFavouriteButton flag to the bundle. Callers cannot set the flag, so every instance sends
 * true, and in practice equality rests on the expression.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.model.learning.expression.Expression
import java.io.Serializable

public class FlashCardBottomSheetAction(
    private val expression: Expression,
) : NavDirections {
  public override val actionId: Int =
      com.application.xeropan.R.id.action_global_flashCardBottomSheetFragment

  /**
   * This is not a constructor parameter, so it stays true for every instance, yet the bundle,
   * equals, hashCode and toString all still include it.
   */
  private val showFavouriteButton: Boolean = true

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Expression::class.java)) {
        result.putParcelable("expression", this.expression as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Expression::class.java)) {
        result.putSerializable("expression", this.expression as Serializable)
      } else {
        throw UnsupportedOperationException(Expression::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("showFavouriteButton", this.showFavouriteButton)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FlashCardBottomSheetAction) return false
    if (this.expression != other.expression) return false
    if (this.showFavouriteButton != other.showFavouriteButton) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + this.expression.hashCode()
    // 1231 and 1237 are the values java.lang.Boolean.hashCode uses; with an expression hash of 5,
    // the result is 31 * (31 * 0 + 5) + 1231 = 1386.
    result = 31 * result + if (this.showFavouriteButton) 1231 else 1237
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalFlashCardBottomSheetFragment(expression=${this.expression}, showFavouriteButton=${this.showFavouriteButton})"
  }
}
