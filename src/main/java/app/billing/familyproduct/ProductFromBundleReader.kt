/*
 * Function object that reads a Product from a Bundle and hands it to onProductSelected, ignoring
 * the key.
 */
package app.billing.familyproduct

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.choice.BundleExtras
import com.belriria.student.model.billing.Product

class ProductFromBundleReader(
    val onProductSelected: (product: Product) -> Unit
) : (String, Bundle) -> Unit {

    override fun invoke(_key: String, bundle: Bundle) {
        val product: Product? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleExtras.getFamilyProduct(bundle) as? Product
        } else {
            bundle.getParcelable<Parcelable>("FAMILY_PRODUCT_INFO_PRODUCT") as? Product
        }
        // A missing value, or one that is not a Product, leaves the callback uncalled.
        product?.let(onProductSelected)
    }
}
