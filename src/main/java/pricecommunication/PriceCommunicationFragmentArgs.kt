/*
 * Carries the product that the price-communication screen is opened for, and rebuilds it from a
 * navigation Bundle. fromBundle checks three things in order: the key is present, Product can be
 * stored in a Bundle, and the value is a non-null Product. Each failed check throws; no default is
 * ever used.
 */
package pricecommunication

import android.os.Bundle
import android.os.Parcelable
import com.belriria.student.model.billing.Product
import java.io.Serializable

/**
 * Implements NavArgs so navigation can pass it to the fragment; as a data class, two instances are
 * equal when their products are equal.
 */
data class PriceCommunicationFragmentArgs(val product: Product) : androidx.navigation.NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceCommunicationFragmentArgs {
            // The class loader must be set before reading parcelable values
            bundle.setClassLoader(PriceCommunicationFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null are rejected separately, each with its own
            // message.
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }

            // Fails with UnsupportedOperationException when Product is neither Parcelable nor
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Product::class.java) &&
                !Serializable::class.java.isAssignableFrom(Product::class.java)
            ) {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The cast gives null only when the key maps to null; a value of another type throws
            // ClassCastException.
            return PriceCommunicationFragmentArgs(product = bundle.get("product") as Product?
                ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value."))
        }
    }
}
