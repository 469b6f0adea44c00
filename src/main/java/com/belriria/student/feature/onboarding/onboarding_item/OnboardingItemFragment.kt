/*
 * Shows one onboarding step as a selectable vertical list, with the step taken from navigation
 * arguments. The step is handed to the screen model once in onCreate. onCreateView builds the data
 * binding and onDestroyView drops it, so view work is only valid between those two calls. onStart
 * tells the shared container model to show the previous step type and moves the button container
 * down while nothing is selected. onViewCreated connects list items to selection, subscribes to
 * actions and listens for choice results. The companion extension later clears that offset.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationEffects
import app.locale.AppLocaleController
import app.onboarding.OnboardingItemContainerView
import app.onboarding.toType
import app.overlay.setNavigationBarColor2
import app.ui.binding.FragmentOnboardingItemBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import feature.onboarding.items.OnboardingChoiceListener
import feature.onboarding.items.OnboardingItemFragmentArgs as OnboardingItemArgs
import feature.onboarding.items.OnboardingItemView
import feature.onboarding.items.bindItems
import fragmentutil.launchWhenStarted
import javax.inject.Inject

class OnboardingItemFragment : BaseFragment() {

    val args: OnboardingItemArgs by navArgs()

    @Inject
    lateinit var  tracker: AppLocaleController

    @Inject
    lateinit var viewModel: OnboardingItemView
    override fun getScreenModel(): OnboardingItemView = viewModel
    private val  screenModel: OnboardingItemView
        @JvmName("screenModel") get() = viewModel

    @Inject
    lateinit var sharedViewModel: OnboardingItemContainerView

    @Inject
    lateinit var animationRunner: AnimationEffects

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, not once per recreated view, so the step is
        // registered before any view exists.
        screenModel.onStepSelected(args.step)
    }

    /**
     * This is non-null only between onCreateView and onDestroyView; each !! access outside that
     * window throws.
     */
    private var currentBinding: FragmentOnboardingItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_item,
            container,
            false,
        )
        currentBinding!!.setLoadingState(screenModel)
        // Setting the view lifecycle owner lets observable values in the layout update while the
        // view is alive.
        currentBinding!!.setLifecycleOwner(viewLifecycleOwner)
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        sharedViewModel.showStep(args.step.toType().previous())

        resources.getDimension(R.dimen.onboarding_button_container_height_with_elevation).run {
            // getDimension returns pixels. For example, with a 72px dimension and no selected
            // item, the container sits 72px lower; once an item is selected it sits at 0.
            val translation = if (screenModel.selectedItem.value == null) this else 0f
            currentBinding!!.rootLayout.translationY = translation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation bar colour follows the same selected/unselected rule as the container
        // offset in onStart.
        requireActivity().setNavigationBarColor2(if (screenModel.selectedItem.value == null) R.color.base_background else R.color.sheet_bg)
        super.onViewCreated(view, savedInstanceState)
        currentBinding!!.recyclerView.bindItems(
            viewLifecycleOwner,
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false),
            screenModel.items,
        ) { item ->
            screenModel.onItemSelected(item)
        }

        launchWhenStarted { SubscribeToActionsSuspend(this@OnboardingItemFragment)() }
        // Results only reach OnboardingChoiceListener when the sender uses this exact request key.
        setFragmentResultListener("CHOICE_REQUEST_KEY", OnboardingChoiceListener(this))
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * This extension needs a live view because of currentBinding!!. It sets the selected-state
         * navigation bar colour and resets the translation that onStart applied.
         */
        fun OnboardingItemFragment.animateButtonContainer() {
            requireActivity().setNavigationBarColor2(R.color.sheet_bg)
            val buttonContainer = currentBinding!!.rootLayout
            animationRunner.resetTranslation(buttonContainer)
        }
    }
}
