/*
 * Shows the items of UiModeSwitcherViewModel in a bottom-sheet list and reacts to the view model's
 * actions. onCreateView gives the view model to the layout. onViewCreated builds the list from
 * observeItems(), using the settings list's SettingsItemDiffCallback with UiModeItemFactory and
 * UiModeItemMapper, and turns off item animations. onDestroyView detaches the adapter while the
 * binding still exists, then clears the binding.
 */
package com.belriria.student.feature.dashboard.settings.ui_mode_switcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.RecyclerBinding2 as RecyclerBinding
import app.settings.list.SettingsItemDiffCallback
import app.settings.uimode.subscribeToActions
import app.settings.uimode.UiModeItemFactory
import app.settings.uimode.UiModeItemMapper
import app.settings.uimode.UiModeSwitcherViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import fragmentutil.launchWhenStarted
import javax.inject.Inject

class UiModeSwitcherFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: UiModeSwitcherViewModel

    /**
     * Typed as the concrete view model, so the layout and the list setup can call its own members.
     */
    override val viewBinding: UiModeSwitcherViewModel get() = viewModel

    private var currentBinding: RecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ui_mode_switcher, container, false)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            // The layout's items variable receives the view model itself, not a list.
            setItems(viewBinding)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView and before the binding is cleared, because binding
        // throws once currentBinding is null.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        currentBinding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            setupRecyclerView(
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                items = viewBinding.observeItems(),
                adapter = AdapterConfig(
                    diffCallback = SettingsItemDiffCallback(),
                    viewHolderFactory = UiModeItemFactory(this@UiModeSwitcherFragment),
                    typeResolver = UiModeItemMapper
                ),
            )
            // With no item animator, item changes such as a new selection appear at once, without
            // change or move animations.
            itemAnimator = null
        }

        // The action subscription starts only after the list has been set up.
        launchWhenStarted { subscribeToActions() }
    }
}
