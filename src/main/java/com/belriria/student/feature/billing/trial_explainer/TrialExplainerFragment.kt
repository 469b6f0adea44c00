package com.belriria.student.feature.billing.trial_explainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import binding.TrialExplainerBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import fragmentutil.launchWhenStarted
import app.overlay.bindScrollChange
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import overlay.setNavigationBarColor
import overlay.setStatusBarColor
import app.di.analytics.TrialExplainerContract

class TrialExplainerFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: TrialExplainerContract

    override val screenModel: TrialExplainerContract
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_trial_explainer, container, false)
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        currentBinding!!.viewModel = screenModel
        with(requireActivity()) {
            // Changes the host activity's window and bar colours; nothing here restores them when
            // this screen is left.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            setStatusBarColor(R.color.accent_100)
            setNavigationBarColor(R.color.sheet_bg)
            // Light bar icons are requested only outside dark mode, so icons stay readable against
            // the bar colours set above.
            setLightNavigationBars(!requireActivity().isDarkMode)
            setLightStatusBars(!requireActivity().isDarkMode)
        }
        return currentBinding!!.root
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in this class
     * rely on that window.
     */
    private var currentBinding: TrialExplainerBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached in onViewCreated, after onCreateView has set the binding, so the
        // assertion cannot fail here.
        currentBinding!!.toolbar.setNavigationOnClickListener { navigateBack() }
        currentBinding!!.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.learn_more -> screenModel.onLearnMoreSelected()
            }
            // Every menu click is reported as handled, including item ids not matched above.
            true
        }
        launchWhenStarted {
            // Each closeScreen emission navigates back once, and only while the view lifecycle is
            // at least started.
            screenModel.closeScreen.collect {
                navigateBack()
            }
        }
        // Elevates the app bar once the content is scrolled
        currentBinding!!.scrollContainer.bindScrollChange(viewLifecycleOwner, currentBinding!!.appbarLayout)
    }
}
