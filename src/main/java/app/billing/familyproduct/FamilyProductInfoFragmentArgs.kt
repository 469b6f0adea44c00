/*
 * Rebuilds the product navigation argument from a Bundle for the family product info screen.
 * fromBundle requires the "product" key, checks that Product can travel in a Bundle, and rejects a
 * null value, so a returned instance always holds a product.
 */
package app.billing.familyproduct

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.billing.Product
import java.io.Serializable

data class FamilyProductInfoFragmentArgs(

    val product: Product,

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FamilyProductInfoFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel the Product class when it is
            // read below.
            bundle.classLoader = FamilyProductInfoFragmentArgs::class.java.classLoader
            val __product : Product
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            } else {
                // The check looks at the Product class itself, so it passes or fails the same way
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) || Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __product = bundle.get("product") as Product?
                        ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return FamilyProductInfoFragmentArgs(__product)
        }
    }
}
