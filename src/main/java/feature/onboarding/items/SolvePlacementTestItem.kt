/*
 * Placement-test row with a fixed title and icon; it is never loading or editable, so its look
 * varies only with state.
 */
package feature.onboarding.items

import com.application.xeropan.R
import app.model.OnboardingListItem

data class SolvePlacementTestItem(override val state: OnboardingItemState) : StatefulItem<Int>(
    state,
    R.string.language_level_title_placement_test,
    R.drawable.ic_solve_placement_test,
    isLoading = false,
    showEdit = false
), OnboardingListItem
