/*
 * Shows details of the pro subscription. The layout binds to the injected view model, and loading
 * state and actions follow the view lifecycle. The main button is reconfigured from the current
 * user. Each non-null user emission sets the button's text, style and click handler together: a
 * pro user gets a secondary manage-subscriptions button, while any other user gets a primary
 * become-pro button that opens the paywall. The binding getter throws outside the window between
 * onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.settings.pro_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentProDetailsBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.model.ButtonStyle
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.prodetails.ProDetailsViewModel
import app.prodetails.subscribeToActionsCoroutine
import javax.inject.Inject

class ProDetailsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private var currentBinding: FragmentProDetailsBinding? = null

    @Inject
    lateinit var viewModel: ProDetailsViewModel

    override fun getScreenModel() = viewModel

    /**
     * Non-null view of currentBinding. Valid only while the view exists.
     */
    val binding: FragmentProDetailsBinding
        get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_details, container, false)
        // Tied to the view lifecycle so bound data stops updating once the view is gone.
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        currentBinding!!.setViewModel(viewModel)
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel.observeLoading())
        launchWhenStarted { subscribeToActionsCoroutine() }

        currentBinding!!.apply {
            toolbar.setNavigationOnClickListener { viewModel.hideLoading() }
            // Clips the header's content to its outline shape.
            headerBinding.root.clipToOutline = true
        }

        // Switch the action button between managing and buying a subscription
        launchWhenStarted {
            // Null users are skipped, so the button keeps its layout defaults until a user
            // arrives. Each new user replaces the previous configuration. For example, isPro true
            // gives the manage text, SECONDARY style and onManagePurchaseButtonClicked, while
            // isPro false gives the become-pro text, PRIMARY style and showPaywall.
            viewModel.observeUser().filterNotNull().collectLatest {
                binding.loadingButton.setText(requireContext().getString(if (it.isPro) {
                    R.string.pro_details_manage_subscriptions
                } else {
                    R.string.pro_details_become_pro
                }))
                binding.loadingButton.setActionHandler(if (it.isPro) ButtonStyle.SECONDARY else ButtonStyle.PRIMARY)
                binding.loadingButton.setClickListener(if (it.isPro) {
                    viewModel::onManagePurchaseButtonClicked
                } else {
                    viewModel::showPaywall
                })
            }
        }
    }
}
