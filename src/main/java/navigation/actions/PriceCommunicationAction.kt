/*
 * Carries a single Product to the price communication destination. The Bundle is rebuilt on each
 * read of arguments, and equality and hashing depend only on the product.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.model.billing.Product
import java.io.Serializable

/**
 * Directions to the price communication screen; same argument shape as FamilyProductInfoAction but
 * a different destination id.
 */
public class PriceCommunicationAction(
    private val product: Product,
) : NavDirections {
  /**
   * This global action id selects the destination, so it must exist in the navigation graph the
   * controller uses.
   */
  public override val actionId: Int = 
      com.application.xeropan.R.id.action_global_priceCommunicationFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The "product" key must match the destination's argument name for the value to be found.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        // Thrown on every read of arguments, not at construction, when Product is neither
        // Parcelable nor Serializable.
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PriceCommunicationAction) return false
    // A FamilyProductInfoAction with the same product is never equal, because the type check
    // fails.
    if (this.product != other.product) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    // With one field, the result equals the product's own hash code.
    result = 31 * result + this.product.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalPriceCommunicationFragment(product=${this.product})"
  }
}
