/*
 * Keeps the shop toolbar's navigation button in step with the screen model's back-button flag, and
 * suspends until the collecting coroutine is cancelled.
 */
package shop

import com.belriria.student.feature.billing.shop.ShopFragment
import kotlinx.coroutines.flow.filterNotNull

class BackButtonEnabledCollector(private val fragment: ShopFragment) {

    suspend operator fun invoke() {
        // A null flag is skipped. True sends toolbar clicks to the activity's back dispatcher, and
        // false removes the navigation icon.
        fragment.getScreenModel()
            .observeBackButtonEnabled()
            .filterNotNull()
            .collect { enabled ->
                if (enabled) {
                    fragment.getCurrentBinding().toolbar.setNavigationOnClickListener {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    fragment.getCurrentBinding().toolbar.navigationIcon = null
                }
            }
    }
}
