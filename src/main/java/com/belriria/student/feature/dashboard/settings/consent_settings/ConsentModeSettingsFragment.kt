/*
 * Shows the consent settings as a bottom sheet list. The layout is inflated with data binding and
 * tied to the injected view model. A recycler view then renders the view model's items, using the
 * consent mapper and factory to pick view holders and the diff callback to update rows. One-off
 * actions from the view model are collected once the fragment is started. The binding exists only
 * between onCreateView and onDestroyView, so each !! access assumes it runs inside that window.
 */
package com.belriria.student.feature.dashboard.settings.consent_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentConsentModeSettingsBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.consent.ConsentItemMapper
import app.consent.ConsentModeContract
import app.consent.ConsentViewHolderFactory
import app.consent.subscribeToActions
import app.base.ErrorAwareViewModel
import javax.inject.Inject
import fragmentutil.launchWhenStarted
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import app.settings.list.SettingsItemDiffCallback

class ConsentModeSettingsFragment : BaseBottomSheetDialogFragment() {

    private var currentBinding: FragmentConsentModeSettingsBinding? = null

    @Inject
    lateinit var viewModel: ConsentModeContract

    /**
     * Returns the injected view model to the base class, so the base works with the same instance
     * the layout binds to.
     */
    override val viewBinding: ErrorAwareViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_consent_mode_settings, container, false)

        currentBinding!!.setViewModel(viewModel)
        // Uses the view's lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed even while the fragment itself survives.
        currentBinding!!.lifecycleOwner = this.viewLifecycleOwner

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        // Detach the adapter so the list does not outlive the view
        currentBinding!!.listView.adapter = null
        super.onDestroyView()
        // Cleared last. Any !! access after this point throws.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection of items is scoped to the view lifecycle, so it ends together with the view
        // that shows them.
        currentBinding!!.listView.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = viewModel.items,
            adapter = AdapterConfig(
                diffCallback = SettingsItemDiffCallback(),
                viewHolderFactory = ConsentViewHolderFactory(this),
                typeResolver = ConsentItemMapper
            )
        )

        launchWhenStarted { subscribeToActions() }
    }
}
