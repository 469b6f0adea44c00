/*
 * Builds the navigation action from the expression list to the flash card sheet. It packs one
 * expression and a favourite-button flag into the arguments bundle.
 */
package app.expressionlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.model.learning.expression.Expression
import java.io.Serializable

data class ActionExpressionListFragmentToFlashCardBottomSheetFragment2(
    val expression: Expression,
    val showFavouriteButton: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_expressionListFragment_to_flashCardBottomSheetFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type checks run at runtime and Parcelable is tried first, so a type implementing
            // both interfaces is stored as Parcelable. A type implementing neither makes reading
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Expression::class.java)) {
                result.putParcelable("expression", this.expression as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Expression::class.java)) {
                result.putSerializable("expression", this.expression as Serializable)
            } else {
                throw UnsupportedOperationException(Expression::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is false whenever the constructor call leaves it out.
            result.putBoolean("showFavouriteButton", this.showFavouriteButton)
            return result
        }
}
