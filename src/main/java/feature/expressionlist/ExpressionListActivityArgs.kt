/*
 * Carries the single required ExpressionListType argument for the expression list screen to and
 * from a Bundle under the key "type". toBundle and fromBundle choose a Parcelable or Serializable
 * path by checking the type's class at runtime, so the value round-trips under the same key. If
 * the type implements neither interface, both methods throw UnsupportedOperationException.
 */
package feature.expressionlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import java.io.Serializable

data class ExpressionListActivityArgs(
    val type: ExpressionListType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; an
        // enum that is not Parcelable falls through to the Serializable branch.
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
        fun fromBundle(bundle: Bundle): ExpressionListActivityArgs {
            // The class loader is set before reading so the bundle can unmarshal
            // ExpressionListType with this app's class loader instead of the system one.
            bundle.classLoader = ExpressionListActivityArgs::class.java.classLoader
            val __type : ExpressionListType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
                    __type = bundle.get("type") as ExpressionListType?
                } else {
                    throw UnsupportedOperationException(ExpressionListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ExpressionListActivityArgs(__type)
        }
    }
}
