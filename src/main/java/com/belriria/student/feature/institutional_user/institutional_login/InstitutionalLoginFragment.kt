/*
 * Hosts the institutional login screen. onCreate seeds the injected view model from navigation
 * arguments, and onCreateView inflates a data-bound layout wired to that model. onViewCreated then
 * starts four collectors that each receive the fragment itself, so they reach the binding, view
 * model and resultLauncher through it. Whatever an activity started via resultLauncher returns,
 * the view model is only told that the cancel-subscription FAQ closed.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.auth.InstitutionalUserSharedViewModel
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2
import app.ui.binding.InstitutionalLoginBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import di.institutional.InstitutionalLoginFragmentArgs
import di.institutional.InstitutionalLoginEventCollector
import di.institutional.InstitutionalLoginStateCollector
import di.institutional.InstitutionalLoginViewModel
import fragmentutil.launchWhenStarted
import javax.inject.Inject

class InstitutionalLoginFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: InstitutionalLoginViewModel

    @Inject
    lateinit var analyticsTracker: InstitutionalUserSharedViewModel
    val sharedViewModel get() = analyticsTracker

    private var currentBinding: InstitutionalLoginBinding? = null
    private val args: InstitutionalLoginFragmentArgs by navArgs()

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment reaches the created state. It is internal, so other code in the module can launch
     * through it.
     */
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleActivityResult)

    // Hands the result of the launched activity over to the view model.
    private fun handleActivityResult(result: ActivityResult) {
        viewModel.onCancelSubscriptionFaqClosed()
    }

    fun getBinding(): InstitutionalLoginBinding {
        // Valid only between onCreateView and onDestroyView. Elsewhere currentBinding is null and
        // the !! throws.
        return currentBinding!!
    }

    override fun getScreenModel(): InstitutionalLoginViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the state is set before the collectors start in
        // onViewCreated.
        viewModel.setLoginState(
            args.cancelSubscriptionFaqType,
            args.dktLoginRequirement,
            args.step,
            args.publicAdministrationAuthToken,
            args.publicAdministrationPollToken,
            args.isPro
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(requireActivity()) {
            setStatusBarColor2(R.color.base_background)
            setNavigationBarColor2(R.color.base_background)
        }

        currentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_institutional_login, container, false)
        // Tying the binding to viewLifecycleOwner makes its observers follow the view's lifecycle
        // rather than the fragment's.
        currentBinding?.lifecycleOwner = viewLifecycleOwner
        currentBinding?.setViewModel(viewModel)

        return currentBinding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so dropping the
        // binding releases the old view hierarchy.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collect suspends, so every collector gets its own coroutine; otherwise the first
        // would block the rest.
        launchWhenStarted { SubscribeToStepCollector(this@InstitutionalLoginFragment).collect() }
        launchWhenStarted { SubscribeToActionsCollector(this@InstitutionalLoginFragment).collect() }
        launchWhenStarted { InstitutionalLoginStateCollector(this@InstitutionalLoginFragment).collect() }
        launchWhenStarted { InstitutionalLoginEventCollector(this@InstitutionalLoginFragment).collect() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
