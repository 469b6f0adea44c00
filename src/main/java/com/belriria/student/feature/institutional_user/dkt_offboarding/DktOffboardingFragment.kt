/*
 * Shows the DKT offboarding screen from four navigation arguments. onCreate fills the injected
 * OffboardingView once, and onCreateView binds the layout to that model. onViewCreated then starts
 * two collectors, one for the screen's actions and one for the activity's actions. The binding
 * exists only from onCreateView to onDestroyView.
 */
package com.belriria.student.feature.institutional_user.dkt_offboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.auth.InstitutionalUserSharedViewModel
import app.base.ErrorAwareViewModel
import app.overlay.setStatusBarColor2
import app.ui.binding.DktOffboardingBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import dktoffboarding.DktOffboardingFragmentArgs
import dktoffboarding.OffboardingView
import dktoffboarding.SubscribeToActionsCoroutine
import dktoffboarding.SubscribeToActivityActionsCoroutine
import fragmentutil.launchWhenStarted
import javax.inject.Inject

/**
 * Screen driven by navigation arguments that fill the offboarding view model with title,
 * description and two button labels.
 */
class DktOffboardingFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: OffboardingView

    @Inject
    lateinit var sharedViewModel: InstitutionalUserSharedViewModel

    private var currentBinding: DktOffboardingBinding? = null
    /**
     * navArgs reads the arguments bundle on first access, here in onCreate, and throws if the
     * fragment has no arguments.
     */
    private val args: DktOffboardingFragmentArgs by navArgs()

    override fun getScreenModel(): ErrorAwareViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so the view model is filled once per fragment
        // instance and not again each time the view is recreated from the back stack.
        viewModel.showOffboarding(
            args.title,
            args.description,
            args.primaryButtonLabel,
            args.secondaryButtonLabel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // Applied on every view creation, because returning from another screen may have left a
        // different status bar color.
        requireActivity().setStatusBarColor2( R.color.base_background )

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dkt_offboarding, container, false);
        // Using the view lifecycle stops binding observers from outliving the view after
        // onDestroyView.
        currentBinding?.lifecycleOwner = viewLifecycleOwner;
        // The layout's model variable is set after the lifecycle owner, so its observers attach to
        // the view lifecycle.
        currentBinding?.setResultModel(viewModel)

        // The binding was assigned just above, so it is non-null here; the assertion only unwraps
        // it.
        return currentBinding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // stays on the back stack.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors are tied to the started state, so actions are only handled while the
        // view is visible.
        launchWhenStarted { SubscribeToActionsCoroutine(this@DktOffboardingFragment).run() }
        launchWhenStarted { SubscribeToActivityActionsCoroutine(this@DktOffboardingFragment).run() }
    }

}
