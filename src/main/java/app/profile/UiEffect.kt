/*
 * Lists one-off UI effects for the profile screen: navigations, app-review success show and hide,
 * a settings tooltip and a ring chart animation.
 */
package app.profile

import com.belriria.student.feature.billing.info.InfoType

sealed class UiEffect {
    /**
     * Holds the start and end percentages of the animation plus a level-up flag.
     */
    data class PlayRingChartAnimation(
        val oldPercentage: Float,
        val percentage: Float,
        val isLevelUp: Boolean,
    ) : UiEffect()

    data object NavigateToSettings : UiEffect()

    data object NavigateToLevelChooser : UiEffect()

    data object NavigateToLeaveReview : UiEffect()

    data class NavigateToInfo(
        val infoType: InfoType,
    ) : UiEffect()

    data object ShowAppReviewSuccess : UiEffect()

    data object HideAppReviewSuccess : UiEffect()

    data object StartProfileSettingsTooltip : UiEffect()

    data object NavigateToTargetLanguageChooser : UiEffect()
}
