/*
 * Carries the two required shop screen arguments, a start destination and a mode, to and from an
 * Android Bundle under the keys "startDestination" and "mode". toBundle and fromBundle mirror each
 * other. Each argument type is checked at runtime for Parcelable, then for Serializable, and is
 * stored or read to match; if neither applies, the call fails with UnsupportedOperationException.
 * fromBundle also rejects entries that are missing or null.
 */
package app.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import java.io.Serializable

data class ShopActivityArgs(
    val startDestination: ShopActivityStartDestination,
    val mode: ShopActivityMode
) : NavArgs {
    /**
     * Parcelable is tested first, so a type that implements both interfaces is written with
     * putParcelable. An enum lands in the Serializable branch because every Java enum implements
     * Serializable. Each cast runs only in the branch whose check passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShopActivityStartDestination::class.java)) {
            result.putParcelable("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                ShopActivityStartDestination::class.java
            )
        ) {
            result.putSerializable("startDestination", this.startDestination as Serializable)
        } else {
            throw UnsupportedOperationException(
                ShopActivityStartDestination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ShopActivityMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShopActivityMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(
                ShopActivityMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopActivityArgs {
            // The class loader is set before any read so the bundle can resolve the app's own
            // Parcelable or Serializable classes when it unparcels the values.
            bundle.setClassLoader(ShopActivityArgs::class.java.classLoader)
            val __startDestination : ShopActivityStartDestination?
            if (bundle.containsKey("startDestination")) {
                // Reading needs only one of the two interfaces because get returns whatever object
                // was stored. A stored value of another type fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ShopActivityStartDestination::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        ShopActivityStartDestination::class.java
                    )
                ) {
                    __startDestination = bundle.get("startDestination") as ShopActivityStartDestination?
                } else {
                    throw UnsupportedOperationException(
                        ShopActivityStartDestination::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is rejected separately from a missing
                // key, so the two cases give distinct IllegalArgumentException messages.
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            // Mode is read only after startDestination has succeeded. A bundle lacking both keys
            // therefore reports startDestination, while one holding only "startDestination" fails
            // in the missing-mode branch below.
            val __mode : ShopActivityMode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(ShopActivityMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        ShopActivityMode::class.java
                    )
                ) {
                    __mode = bundle.get("mode") as ShopActivityMode?
                } else {
                    throw UnsupportedOperationException(
                        ShopActivityMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return ShopActivityArgs(__startDestination, __mode)
        }
    }
}
