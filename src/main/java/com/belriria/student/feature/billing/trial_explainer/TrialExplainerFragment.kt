/*
 * Displays the trial explanation screen, with a toolbar and a scroll view bound to a
 * TrialExplainerContract, and restyles the activity's system bars while the view is built. Toolbar
 * clicks go to the contract: the navigation icon calls onBackClicked and the learn_more item calls
 * onShopClicked. The contract answers through its actions stream, which this fragment turns into
 * navigation to the shop, navigating up, or finishing the activity. The binding exists only from
 * onCreateView to onDestroyView, and onViewCreated depends on it already being set.
 */
package com.belriria.student.feature.billing.trial_explainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScreenToolbarBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import fragmentutil.launchWhenStarted
import app.overlay.bindScrollChange
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import overlay.setNavigationBarColor
import overlay.setStatusBarColor
import app.di.analytics.TrialExplainerAction
import app.di.analytics.TrialExplainerContract
import app.overlay.setAppBarElevation

class TrialExplainerFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: TrialExplainerContract

    override fun getScreenModel(): TrialExplainerContract = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_trial_explainer, container, false)
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        currentBinding!!.setViewModel(getScreenModel())
        with(requireActivity()) {
            // With decor fitting system windows, content is laid out inside the status and
            // navigation bars rather than behind them.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            setStatusBarColor(R.color.accent_100)
            setNavigationBarColor(R.color.sheet_bg)
            // Light bars, meaning dark icons, are requested only outside dark mode, so in dark
            // mode the bar icons stay light.
            setLightNavigationBars(!requireActivity().isDarkMode())
            setLightStatusBars(!requireActivity().isDarkMode())
        }
        return currentBinding!!.root
    }

    private var currentBinding: ScreenToolbarBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView, after the binding is guaranteed to exist.
        currentBinding!!.toolbar.setNavigationOnClickListener { getScreenModel().onBackClicked() }
        currentBinding!!.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.learn_more -> getScreenModel().onShopClicked()
            }
            // Returning true reports every menu click as handled, including item ids other than
            // learn_more.
            true
        }
        launchWhenStarted {
            getScreenModel().actions.collect {
                when (it) {
                    TrialExplainerAction.NavigateToShop -> findNavController().navigate(R.id.action_trialExplainerFragment_to_shopFragment)
                    TrialExplainerAction.NavigateBack -> findNavController().navigateUp()
                    // Close finishes the whole host activity, not just this fragment.
                    TrialExplainerAction.Close -> requireActivity().finish()
                }
            }
        }
        // Elevates the app bar once the content is scrolled
        val appBar = currentBinding!!.appBar
        // Only the scroll view's height and its current vertical offset feed setAppBarElevation,
        // and the other listener arguments are ignored.
        currentBinding!!.scrollView.bindScrollChange(viewLifecycleOwner) { scrollView, _, scrollY, _, _ ->
            setAppBarElevation(scrollView.height, scrollY, resources, appBar)
        }
    }
}
