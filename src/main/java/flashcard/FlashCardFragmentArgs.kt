/*
 * Carries the two navigation arguments for the flash card screen and converts them to and from a
 * Bundle under the keys "expression" and "showFavouriteButton". toBundle and fromBundle must use
 * the same keys, so changing a key on one side requires the same change on the other. Both
 * arguments are required: fromBundle throws IllegalArgumentException instead of falling back to a
 * default when either one is absent.
 */
package flashcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.expression.Expression
import java.io.Serializable

data class FlashCardFragmentArgs(
  val expression: Expression,
  val showFavouriteButton: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests Expression's class, not the value, so every call takes the same branch; if
    // Expression implemented both interfaces, Parcelable would win.
    if (Parcelable::class.java.isAssignableFrom(Expression::class.java)) {
      result.putParcelable("expression", this.expression as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Expression::class.java)) {
      result.putSerializable("expression", this.expression as Serializable)
    } else {
      throw UnsupportedOperationException(Expression::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putBoolean("showFavouriteButton", this.showFavouriteButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashCardFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild the stored Expression
      // with this app's classes.
      bundle.classLoader = FlashCardFragmentArgs::class.java.classLoader
      val __expression : Expression?
      if (bundle.containsKey("expression")) {
        if (Parcelable::class.java.isAssignableFrom(Expression::class.java) ||
            Serializable::class.java.isAssignableFrom(Expression::class.java)) {
          __expression = bundle.get("expression") as Expression?
        } else {
          throw UnsupportedOperationException(Expression::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a key that is missing.
        if (__expression == null) {
          throw IllegalArgumentException("Argument \"expression\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expression\" is missing and does not have an android:defaultValue")
      }

      val __showFavouriteButton : Boolean
      if (bundle.containsKey("showFavouriteButton")) {
        __showFavouriteButton = bundle.getBoolean("showFavouriteButton")
      } else {
        throw IllegalArgumentException("Required argument \"showFavouriteButton\" is missing and does not have an android:defaultValue")
      }

      return FlashCardFragmentArgs(__expression, __showFavouriteButton)
    }
  }
}
