/*
 * Navigation directions to the shop destination carrying one boolean argument,
 * isBackButtonEnabled. The Bundle is rebuilt on every read of arguments, and the flag is false
 * unless given.
 */
package app.di.analytics

import android.os.Bundle
import androidx.navigation.NavDirections
import com.application.xeropan.R

data class TrialExplainerToShopAction(
    private val isBackButtonEnabled: Boolean = false,
) : NavDirections {
    override val actionId = R.id.action_trialExplainerFragment_to_shopFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isBackButtonEnabled", isBackButtonEnabled)
        }

    override fun toString(): String =
        "ActionTrialExplainerFragmentToShopFragment(isBackButtonEnabled=$isBackButtonEnabled)"
}
