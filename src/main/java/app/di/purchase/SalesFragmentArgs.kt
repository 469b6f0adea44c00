/*
 * Reads and writes the sales screen's single required argument, a SalesMode, to and from a Bundle
 * under the key "mode". fromBundle rejects a missing key or a null value with
 * IllegalArgumentException. Both directions throw UnsupportedOperationException when SalesMode is
 * neither Parcelable nor Serializable.
 */
package app.di.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.billing.sales.SalesMode
import java.io.Serializable

data class SalesFragmentArgs(
    val mode: SalesMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SalesFragmentArgs {
            // Sets the class loader before reading so a Parcelable value can be recreated with
            // this app's classes.
            bundle.setClassLoader(SalesFragmentArgs::class.java.classLoader)
            return SalesFragmentArgs(
                if (bundle.containsKey("mode")) {
                    // Kotlin enums are Serializable, so an enum SalesMode passes this check.
                    if (!Parcelable::class.java.isAssignableFrom(SalesMode::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SalesMode::class.java)
                    ) {
                        throw UnsupportedOperationException(SalesMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    (bundle.get("mode") as SalesMode?)
                        ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }

    fun toBundle(): Bundle =
        Bundle().apply {
            // Parcelable is tried first, so a type that is both is written as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SalesMode::class.java)) {
                putParcelable("mode", this@SalesFragmentArgs.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SalesMode::class.java)) {
                putSerializable("mode", this@SalesFragmentArgs.mode as Serializable)
            } else {
                throw UnsupportedOperationException(SalesMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
