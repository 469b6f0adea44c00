/*
 * Collects the view model's action flow and turns each action into an effect on the fragment:
 * navigating up, locking or unlocking dragging of the bottom sheet dialog, or opening a web view.
 * subscribe() suspends until the flow completes or the calling coroutine is cancelled. It should
 * therefore be launched from a coroutine scoped to the fragment, because every handler touches the
 * fragment's dialog, resources or activity.
 */
package pricecommunication

import android.widget.FrameLayout
import app.navigation2.LessonNavigator
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.transition.TransitionManager

class SubscribeToActions(private val fragment: PriceCommunicationFragment) {

    suspend fun subscribe() {
        fragment.viewModel.actions.collect(ActionCollector(fragment))
    }

    private class ActionCollector(
        private val fragment: PriceCommunicationFragment,
    ) : FlowCollector<PriceCommunicationAction> {
        override suspend fun emit(value: PriceCommunicationAction) {
            when (value) {
                PriceCommunicationAction.CloseAction -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()

                PriceCommunicationAction.EnableDragging -> {
                    // If there is no dialog, or the dialog lacks a design_bottom_sheet view, the
                    // safe calls turn this into a no-op.
                    fragment.dialog
                        ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        ?.let { BottomSheetBehavior.from(it) }
                        ?.run { isDraggable = true }
                }

                PriceCommunicationAction.DisableDragging -> {
                    fragment.dialog
                        ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        ?.let {
                            // Locks dragging, then animates the sheet's next layout change over
                            // the default_anim_duration resource, which AutoTransition reads as
                            // milliseconds.
                            BottomSheetBehavior.from(it)
                                .apply { this.isDraggable = false }

                            val duration = fragment.resources.getInteger(R.integer.default_anim_duration).toLong()

                            // Records the sheet's current state, so only the layout changes that
                            // follow are animated.
                            TransitionManager.beginDelayedTransition(
                                it, androidx.transition.AutoTransition().apply {
                                    this.setDuration(duration)
                                }
                            )
                        }
                }

                PriceCommunicationAction.NavigateToPriceAndSavings -> {
                    // requireActivity throws if the fragment is detached when this action arrives.
                    val activity = fragment.requireActivity()
                    LessonNavigator.openWebView(activity, fragment.source, null)
                }
            }
        }
    }
}
