/*
 * Shows the onboarding welcome screen and routes its results into the shared onboarding model.
 * onCreate registers fragment-result listeners for choice, third-party login, terms and
 * promotion-code results, and each one calls into OnboardingView. onCreateView inflates a
 * data-bound layout whose footer action comes from WelcomeViewModel and whose footer data comes
 * from OnboardingView. onViewCreated then starts collectors for actions, appearance and onboarding
 * type that run while the fragment is started. The binding exists only between onCreateView and
 * onDestroyView, and onStart recolors the system bars each time the screen becomes visible.
 */
package com.belriria.student.feature.onboarding.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.user.AuthenticationProvider
import app.profile.applyHorizontalSystemWindowInsets
import app.ui.binding.ActionFooterBinding
import app.factory.language.ChoiceResultListener
import app.factory.language.subscribeToActions
import app.factory.language.subscribeToAppearance
import app.factory.language.subscribeToOnboardingType
import app.factory.language.WelcomeViewModel
import app.login.setThirdPartyLoginResultListener
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2
import app.promotion.PromotionResultListener
import onboarding.OnboardingView
import onboarding.terms.TermsResultListener
import fragmentutil.launchWhenStarted

class WelcomeFragment : BaseFragment() {
    private var currentBinding: ActionFooterBinding? = null

    /**
     * The binding is valid only between onCreateView and onDestroyView; outside that window the !!
     * throws a NullPointerException.
     */
    val binding: ActionFooterBinding
        get() = currentBinding!!

    lateinit var viewModel: WelcomeViewModel
    /**
     * Both models must be assigned before onCreate runs. The bound references such as
     * sharedViewModel::startLogin read the property immediately, and an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: OnboardingView

    override fun getScreenModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are registered in onCreate so they exist before another fragment delivers
        // a result under one of these keys.
        setFragmentResultListener(
            "CHOICE_REQUEST_KEY",
            ChoiceResultListener(fragment = this)
        )
        setThirdPartyLoginResultListener(sharedViewModel::onAuthButtonClicked)
        setFragmentResultListener(
            "TERMS_AND_CONDITIONS_REQUEST_KEY",
            TermsResultListener(sharedViewModel::startLogin)
        )
        setFragmentResultListener(
            "PROMOTION_CODE_REQUEST_KEY",
            PromotionResultListener {
                // The received value is stored as the email before TRIAL authentication is
                // triggered.
                sharedViewModel.setEmail(it)
                sharedViewModel.onAuthButtonClicked(AuthenticationProvider.TRIAL)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        currentBinding = DataBindingUtil
            .inflate<ActionFooterBinding>(inflater, R.layout.fragment_welcome, container, false)
            .apply {
                setFooterAction(getScreenModel())
                setFooterData(sharedViewModel)
                // Binding updates follow the view's lifecycle rather than the fragment's, so they
                // stop when the view is destroyed.
                setLifecycleOwner(viewLifecycleOwner)
            }

        currentBinding?.root?.applyHorizontalSystemWindowInsets()

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // itself may stay alive.
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        requireActivity().setNavigationBarColor2(R.color.onboarding_gradient_end)
        // Bar icons are light only when dark mode is off.
        requireActivity().setLightNavigationBars(!requireActivity().isDarkMode())
        requireActivity().setLightStatusBars(!requireActivity().isDarkMode())
        requireActivity().setStatusBarColor2(R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector runs in its own launch, so a suspended collection cannot block the
        // others.
        launchWhenStarted { subscribeToActions() }
        launchWhenStarted { subscribeToAppearance() }
        launchWhenStarted { subscribeToOnboardingType() }
    }
}
