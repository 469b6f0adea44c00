/*
 * Applies the pager's actions to the fragment by collecting the screen model's action flow. For
 * each action it either moves the pager or posts a fragment result to the manager that holds the
 * parent fragment. Collection suspends the caller for as long as the flow keeps emitting.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToActionsCoroutine(private val fragment: FlashCardsPagerFragment) {

    suspend operator fun invoke() {
        fragment.getScreenModel().actions.collect(ActionCollector(fragment))
    }

    class ActionCollector(private val fragment: FlashCardsPagerFragment) :
        FlowCollector<FlashCardsPagerAction> {
        override suspend fun emit(value: FlashCardsPagerAction) {
            when (value) {
                is FlashCardsPagerAction.NavigateToNextFlashcard -> {
                    fragment.binding.pager.setCurrentItem(value.nextFlashCardPosition)
                }

                FlashCardsPagerAction.ReturnFinishedResult -> {
                    // requireParentFragment throws if this fragment has no parent. The finished
                    // result carries the id-to-favourite map, which is Parcelable so it fits in
                    // the Bundle.
                    val parentFragmentManager = fragment.requireParentFragment().parentFragmentManager
                    val state = fragment.getScreenModel().getExpressionsFavouriteState()
                    parentFragmentManager.setFragmentResult(
                        "FLASH_CARDS_PAGER_REQUEST_KEY",
                        bundleOf("FLASH_CARDS_PAGER_FINISHED" to state)
                    )
                }

                is FlashCardsPagerAction.NotifyParentAboutCurrentExpression -> {
                    val parentFragmentManager = fragment.requireParentFragment().parentFragmentManager
                    parentFragmentManager.setFragmentResult(
                        "FLASH_CARDS_PAGER_CURRENT_ITEM_KEY",
                        bundleOf("FLASH_CARDS_PAGER_CURRENT_ITEM" to value.currentExpressionId)
                    )
                }
            }
        }
    }
}

/**
 * Lets the fragment start collection as a plain suspend call on itself.
 */
suspend fun FlashCardsPagerFragment.subscribeToActionsCoroutine() = SubscribeToActionsCoroutine(this)()
