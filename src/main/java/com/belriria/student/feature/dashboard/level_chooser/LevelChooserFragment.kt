/*
 * This bottom sheet lets the user pick a level. It hands the navigation mode to the injected view
 * model in onCreate, binds the level list once the view is created, and starts three collectors
 * that turn view model output into results, navigation and list changes. The binding exists only
 * between onCreateView and onDestroyView, so anything reading it must run inside that window.
 */
package com.belriria.student.feature.dashboard.level_chooser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.binding.LevelChooserFragmentBaseBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.util.recyclerview.scroll.CenterScrollLayoutManager
import fragmentutil.launchWhenStarted
import feature.onboarding.items.LevelItem
import feature.onboarding.items.bindItems
import javax.inject.Inject
import app.dashboard.levelchooser.CancelableCollector
import app.dashboard.levelchooser.LevelChooserFragmentArgs
import app.dashboard.levelchooser.LevelChooserViewModel
import app.dashboard.levelchooser.ModeCollector

class LevelChooserFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: LevelChooserViewModel

    /**
     * The base class receives the injected view model through this viewBinding property.
     */
    override val viewBinding: LevelChooserViewModel get() = viewModel

    private val args by navArgs<LevelChooserFragmentArgs>()

    private var currentBinding: LevelChooserFragmentBaseBinding? = null
    /**
     * This throws NullPointerException before onCreateView and after onDestroyView, so the
     * collectors that read it must stop with the view.
     */
    val binding: LevelChooserFragmentBaseBinding get() = currentBinding!!

    /**
     * The launcher is registered as a field initializer because activity result launchers must be
     * registered before the fragment is started. Its empty callback discards any returned result.
     */
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The mode is set in onCreate, which runs before onViewCreated starts collecting the view
        // model's flows, so those flows already know which mode applies.
        viewModel.setMode(args.mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_level_chooser, container, false)
        // With a lifecycle owner set, LiveData used in the layout stops updating the views once
        // the view lifecycle ends.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so that the fragment does not hold views after they are
        // destroyed, and this is what makes binding throw afterwards.
        this.currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.bindItems(
            viewLifecycleOwner,
            CenterScrollLayoutManager(requireContext()),
            viewModel.levelProgressionsFlow,
            {
                // The click callback casts every clicked item to LevelItem, so any other item type
                // emitted by levelProgressionsFlow would throw ClassCastException here.
                viewModel.onLevelSelected(it as LevelItem)
            }
        )

        val animator = DefaultItemAnimator()
        binding.recyclerView.itemAnimator = animator

        launchWhenStarted {
            viewModel.actions.collect(ActionCollector(this@LevelChooserFragment))
        }

        launchWhenStarted { ModeCollector(this@LevelChooserFragment).collectMode() }

        launchWhenStarted { CancelableCollector(this@LevelChooserFragment).collectCancelable() }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Each request key pairs with one bundle key. The selected level result carries an Int,
         * while the name details result carries a LevelNameDetails, so a receiver must read the
         * bundle key that matches its request key.
         */
        const val SELECTED_LEVEL_REQUEST_KEY = "selected_level_request_key"
        const val SELECTED_LEVEL_BUNDLE_KEY = "selected_level_bundle_key"
        const val SELECTED_LEVEL_NAME_DETAILS_REQUEST_KEY = "selected_level_name_details_request_key"
        const val SELECTED_LEVEL_NAME_DETAILS_BUNDLE_KEY = "selected_level_name_details_bundle_key"
    }
}
