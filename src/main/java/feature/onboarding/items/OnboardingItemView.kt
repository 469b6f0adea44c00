/*
 * Declares the view-model contract an onboarding list screen binds to: rows, current selection and
 * a loading flag as StateFlows, plus continue, item, choice and step callbacks, with errors and
 * OnboardingItemEvent actions coming from its parent interfaces.
 */
package feature.onboarding.items

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.model.OnboardingListItem
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemEvent
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import kotlinx.coroutines.flow.StateFlow

interface OnboardingItemView : ErrorAwareViewModel, ActionViewModel<OnboardingItemEvent> {

    val items: StateFlow<List<OnboardingItem>>
    val selectedItem: StateFlow<OnboardingListItem?>
    val isLoading: StateFlow<Boolean>

    fun onContinueButtonClicked()
    fun onItemSelected(item: OnboardingItem)

    fun onChoiceSelected(choice: Choice)
    fun onStepSelected(step: OnboardingItemStep)
}
