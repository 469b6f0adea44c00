/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle, and requires both an
 * "expression" value and a "showFavouriteButton" flag. fromBundle sets the bundle's class loader
 * before reading, checks each key, and throws IllegalArgumentException when a key is missing or
 * the expression is null.
 */
package flashcard.bottomsheet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belriria.student.model.learning.expression.Expression

import java.io.Serializable

data class FlashCardBottomSheetFragmentArgs(
    val expression: Expression,
    val showFavouriteButton: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashCardBottomSheetFragmentArgs {
            // The app's class loader is needed so the bundle can rebuild the stored Expression
            // when it is unparcelled.
            bundle.classLoader = FlashCardBottomSheetFragmentArgs::class.java.classLoader
            val __expression: Expression?
            if (!bundle.containsKey("expression")) {
                throw IllegalArgumentException("Required argument \"expression\" is missing and does not have an android:defaultValue")
            } else if (
                Parcelable::class.java.isAssignableFrom(Expression::class.java)
                || Serializable::class.java.isAssignableFrom(Expression::class.java)
            ) {
                __expression = bundle.get("expression") as Expression?
                if (__expression == null) {
                    throw IllegalArgumentException("Argument \"expression\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This branch depends only on the Expression class and not on the bundle's
                // contents, so it would fail for every bundle, not just this one.
                throw UnsupportedOperationException("${Expression::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // The containsKey check is needed because getBoolean returns false for a missing key,
            // which would hide an absent required argument.
            return FlashCardBottomSheetFragmentArgs(
                expression = __expression,
                showFavouriteButton = if (bundle.containsKey("showFavouriteButton")) bundle.getBoolean("showFavouriteButton") else throw IllegalArgumentException("Required argument \"showFavouriteButton\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
