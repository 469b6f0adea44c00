package billing.purchase

import androidx.annotation.StringRes
import com.belriria.student.model.billing.Product

/**
 * The rows of the shop's list, top to bottom: a header, one card per product, a spacer and the
 * footer.
 */
sealed class SettingsViewModel {
    data class Header(@StringRes val titleRes: Int, val showCrown: Boolean) : SettingsViewModel()

    data class ProductCard(
        val itemId: String,
        val product: Product?,
        val isOwned: Boolean,
        val isSelectedProduct: Boolean,
    ) : SettingsViewModel()

    data class Spacer(val heightRes: Int?) : SettingsViewModel()

    data class Footer(val hasTrialPeriod: Boolean) : SettingsViewModel()
}
