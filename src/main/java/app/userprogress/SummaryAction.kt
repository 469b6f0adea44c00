/*
 * Commands for the progress summary screen: play animations, enable the primary button, open
 * sales, show in-app review, or close.
 */
package app.userprogress

import com.belriria.student.model.billing.sales.SalesMode

sealed class SummaryAction {
    data object PlayCollectedXPAnimation : SummaryAction()
    data object PlayCurrentAndStillNeedXPAnimation : SummaryAction()
    /**
     * Only this action and NavigateToSales carry data; the other actions are singletons.
     */
    data class PlayRingChartAnimation(val percentage : Float,val isLevelUp : Boolean) : SummaryAction()
    data object ActivatePrimaryButton : SummaryAction()
    data class NavigateToSales(val salesMode: SalesMode.Preloaded) : SummaryAction()
    data object ShowInAppReview : SummaryAction()
    data object Close : SummaryAction()
}
