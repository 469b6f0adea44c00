/*
 * Shows the BranoLor screen inside the shop flow and links fragment results to both the shared
 * shop view model and this screen's model. In onCreate it passes the current shop mode to openShop
 * and registers listeners for third-party login results, login dismissals and choice-dialog
 * answers. The view is bound to the screen model with its own lifecycle. Screen actions are
 * collected each time the view is started.
 */
package com.belriria.student.feature.billing.pro_welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.BranoLorFragmentBaseBinding
import choice.setChoiceResultListener
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice
import fragmentutil.launchWhenStarted
import login.setThirdPartyLoginDismissListener
import app.login.setThirdPartyLoginResultListener
import app.overlay.applyAccessibilityDelegate
import app.overlay.setNavigationBarColor2
import app.overlay.setTransparentStatusBar
import permission2.PermissionRequester
import branolor.BranoLorView
import branolor.subscribeActions
import app.shop.ShopViewModel

class BranoLorFragment : BaseFragment() {

    private var currentBinding: BranoLorFragmentBaseBinding? = null

    /**
     * Has to be assigned before onCreate, which reads its mode and registers its login handler.
     */
    lateinit var sharedViewModel: ShopViewModel

    lateinit var thirdPartyLoginHelper: PermissionRequester

    lateinit var viewModel: BranoLorView

    override fun getScreenModel(): BranoLorView {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the mode a single time. If the value is null, openShop is skipped, and later mode
        // changes are not observed here.
        sharedViewModel.observeMode().value?.let(getScreenModel()::openShop)
        setThirdPartyLoginResultListener(sharedViewModel::login)
        // Dismissing third-party login re-enables back navigation, the same as cancelling a
        // profile change.
        setThirdPartyLoginDismissListener(getScreenModel()::enableBackNavigation)
        // Only three choices are acted on; any other result is ignored.
        setChoiceResultListener { choice ->
            when (choice) {
                Choice.CHANGE_B2C_PROFILE -> {
                    // requireActivity throws if the fragment is no longer attached when the result
                    // arrives.
                    sharedViewModel.openPasswordReset(requireActivity())
                }

                Choice.CANCEL_B2C_PROFILE_CHANGE -> {
                    getScreenModel().enableBackNavigation()
                }

                Choice.DISMISS_PUSH_NOTIFICATIONS -> {
                    getScreenModel().closeScreen()
                }

                else -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Changes the host activity's window, not just this fragment, and runs again on every view
        // recreation.
        requireActivity().let {
            it.setTransparentStatusBar()
            it.setNavigationBarColor2(R.color.sheet_bg)
        }
        currentBinding =
            DataBindingUtil.inflate<BranoLorFragmentBaseBinding>(inflater, R.layout.fragment_pro_welcome, container, false)
                .apply {
                    // Binding observers follow the view lifecycle, so they stop in onDestroyView
                    // even though the fragment may outlive its view.
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = getScreenModel()
                }
        val view = currentBinding!!.root
        view.applyAccessibilityDelegate()
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is started for each view creation and is active only while the view is
        // started.
        launchWhenStarted { subscribeActions() }
    }
}
