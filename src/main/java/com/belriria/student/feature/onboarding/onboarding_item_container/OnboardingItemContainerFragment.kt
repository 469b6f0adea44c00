/*
 * Hosts the nested onboarding item flow: it inflates the container layout bound to the injected
 * view model, builds the child NavHostFragment's graph in code and installs it, then styles the
 * system bars on start and sends toolbar back taps to the view model. The graph is set before the
 * root view is returned, and the binding lives only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.onboarding.onboarding_item_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import app.base.ErrorAwareViewModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import app.ui.binding.FragmentOnboardingItemsContainerBinding as OnboardingItemsContainerBinding
import fragmentutil.launchWhenStarted
import app.profile.CallbackAdapter
import javax.inject.Inject
import app.onboarding.OnboardingItemContainerView as OnboardingItemContainerViewModel
import app.onboarding.SubscribeToActionsCoroutine
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import overlay.setStatusBarColor

class OnboardingItemContainerFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: OnboardingItemContainerViewModel

    private var currentBinding: OnboardingItemsContainerBinding? = null
    /**
     * Non-null accessor; reading it before onCreateView assigns the binding or after onDestroyView
     * clears it throws a NullPointerException.
     */
    private val binding: OnboardingItemsContainerBinding get() = currentBinding!!

    override fun getScreenModel(): ErrorAwareViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        currentBinding = DataBindingUtil.inflate<OnboardingItemsContainerBinding>(
            inflater,
            R.layout.fragment_onboarding_items_container,
            container,
            false
        )
            .apply {
                setViewModel(this@OnboardingItemContainerFragment.viewModel)
                // Tying bindings to the view lifecycle keeps observed data from updating a
                // destroyed view.
                lifecycleOwner = viewLifecycleOwner
            }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackAdapter(binding.root))



        // Relies on the inflated layout holding a NavHostFragment under fragment_container; any
        // other fragment there makes this cast throw.
        val stringsNavHostFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val stringsInflater = stringsNavHostFragment.navController.navInflater
        val graph = stringsInflater.inflate(R.navigation.nav_onboarding_item_container)

        // The nested flow starts at the target language step.
        graph.addArgument(
            "step",
            NavArgument.Builder().setDefaultValue(OnboardingItemStep.TargetLanguageStep).build()
        )

        val  navHostFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController

        // Assigning the graph replaces any earlier one and navigates to its start destination.
        navController.graph = graph

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()

        requireActivity().setLightNavigationBars(true)
        requireActivity().setStatusBarColor(R.color.transparent)
        // Dark status bar icons are requested only in light mode, so they stay readable over the
        // transparent bar.
        requireActivity().setLightStatusBars(!requireActivity().isDarkMode())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted { SubscribeToActionsCoroutine(this@OnboardingItemContainerFragment).run() }

        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
    }
}
