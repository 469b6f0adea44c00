/*
 * Packages a billing Product as NavDirections for the global family product info action. Each read
 * of arguments makes a fresh Bundle holding the product under the key "product", and equality and
 * hashing follow the product alone.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.model.billing.Product
import java.io.Serializable

public class FamilyProductInfoAction(
    private val product: Product,
) : NavDirections {
  public override val actionId: Int = 
      com.application.xeropan.R.id.action_global_familyProductInfoFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Product's declared class is tested for Parcelable first, then Serializable; if it
      // implements neither, reading arguments throws UnsupportedOperationException instead of
      // returning a partial Bundle.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FamilyProductInfoAction) return false
    if (this.product != other.product) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    // Starting from 0, this reduces to product.hashCode(); for example, 31 * 0 + 42 = 42.
    result = 31 * result + this.product.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalFamilyProductInfoFragment(product=${this.product})"
  }
}
