/*
 * Packs an Expression into a Bundle and reads it back, so an ExpressionItemFragment can receive
 * its expression as navigation arguments. toBundle writes the value under the key "expression",
 * and fromBundle reads that same key, so the two must keep the key in step. Whether the value is
 * stored as Parcelable or Serializable is decided at runtime from the Expression class itself.
 */
package app.expression2

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belriria.student.model.learning.expression.Expression

import java.io.Serializable

data class ExpressionItemFragmentArgs(
    val expression: Expression
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Expression::class.java)) {
            result.putParcelable("expression", this.expression as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Expression::class.java)) {
            result.putSerializable("expression", this.expression as Serializable)
        } else {
            throw UnsupportedOperationException(Expression::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressionItemFragmentArgs {
            // Setting the app's class loader lets the Bundle build the Expression class when it
            // reads the stored value.
            bundle.setClassLoader(ExpressionItemFragmentArgs::class.java.classLoader)
            val __expression : Expression?
            if (bundle.containsKey("expression")) {
                if (Parcelable::class.java.isAssignableFrom(Expression::class.java) ||
                        Serializable::class.java.isAssignableFrom(Expression::class.java)) {
                    __expression = bundle.get("expression") as Expression?
                } else {
                    throw UnsupportedOperationException(Expression::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // so the constructor never gets null.
                if (__expression == null) {
                    throw IllegalArgumentException("Argument \"expression\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expression\" is missing and does not have an android:defaultValue")
            }
            return ExpressionItemFragmentArgs(__expression)
        }
    }
}
