/*
 * Collects the view model's actions on the promotion code fragment. For a send action it hides the
 * keyboard, publishes the code as a fragment result and navigates back.
 */
package app.promotion

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belriria.student.feature.dashboard.settings.promotion_code.PromotionCodeFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PromotionCodeFragment.subscribeToActions() = viewModel.actions.collectLatest { action ->
    when (action) {
        is PromotionAction.SendResultAndDismiss -> {
            keyboardManager.hideKeyboard(binding.headerView.inputField)
            // The bundle key matches the one PromotionResultListener reads.
            setFragmentResult("PROMOTION_CODE_REQUEST_KEY", bundleOf("PROMOTION_CODE" to action.promotionCode))
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
