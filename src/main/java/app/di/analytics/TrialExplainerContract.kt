/*
 * Trial explainer screen model: three click handlers on top of two parent interfaces.
 */
package app.di.analytics

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel

interface TrialExplainerContract: ActionViewModel<TrialExplainerAction>, ErrorAwareViewModel {
    fun onShopClicked()
    fun onBackClicked()
    fun onCloseClicked()
}
