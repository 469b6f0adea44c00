/*
 * Carries the expression list's one required argument, its screen type, and converts it to and
 * from a Bundle under the key "type". toBundle stores it as Parcelable or Serializable, depending
 * on which one ExpressionListType implements. fromBundle reads the same key back and throws when
 * the key is missing or holds null, so a constructed instance always has a type.
 */
package app.expressionlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import java.io.Serializable

data class ExpressionListFragmentArgs(
    val type: ExpressionListType,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ExpressionListType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressionListFragmentArgs {
            // The class loader is set before any read so that the bundle can rebuild the stored
            // type with this module's classes.
            bundle.classLoader = ExpressionListFragmentArgs::class.java.classLoader
            val __type : ExpressionListType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
                    // Bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and the Serializable path.
                    __type = bundle.get("type") as ExpressionListType?
                } else {
                    throw UnsupportedOperationException(ExpressionListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ExpressionListFragmentArgs(__type)
        }
    }
}
