/*
 * Practice screen contract: error and content state from its parents, a PracticeAction stream, and
 * overlay and shop inputs.
 */
package practice

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.content.ContentStateHolder

interface PracticeViewModel : ErrorAwareViewModel, ContentStateHolder, ActionViewModel<PracticeAction> {
    fun setCanShowOverlay(canShowOverlay: Boolean)
    fun onShopClicked()
}
