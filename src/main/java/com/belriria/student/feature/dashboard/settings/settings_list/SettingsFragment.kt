/*
 * Shows the settings screen as a toolbar above a list. The list's items come from
 * SettingsViewModel.items and are drawn by an adapter built from SettingsItemDiffCallback,
 * SettingsViewHolderFactory and SettingsItemKeyMapper. onCreate registers two fragment result
 * listeners. A choice result of CHANGE_B2C_PROFILE asks the shared view model to open password
 * reset, and a promotion-code result goes to the view model's onPromotionCodeRedeemed.
 * onViewCreated binds the loading state, starts SettingsActionsCollector, sends toolbar back
 * clicks to the view model and ties list scrolling to the app bar.
 */
package com.belriria.student.feature.dashboard.settings.settings_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.ToolbarListBinding
import app.promotion.PromotionResultListener
import com.belriria.student.feature.choice_dialog.Choice
import app.settings.list.SettingsActionsCollector
import app.settings.list.SettingsItemDiffCallback
import app.settings.list.SettingsItemKeyMapper
import app.settings.list.SettingsViewHolderFactory
import app.settings.list.SettingsViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.bindAppBarScroll
import app.ui.recycler.setupRecyclerView
import consent.SettingsSharedViewModel
import fragmentutil.launchWhenStarted
import toast.ToastManager
import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var sharedViewModel: SettingsSharedViewModel

    /**
     * The base class reads the view model through this method, and the code below also uses it in
     * place of the field.
     */
    override fun getScreenModel(): SettingsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each fragment instance has one listener per key. The keys
        // must match the ones the dialogs use when they set results. A missing CHOICE entry gives
        // null, and null or any other choice is ignored.
        setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
            if (bundle.getSerializable("CHOICE") == Choice.CHANGE_B2C_PROFILE) sharedViewModel.openPasswordReset(requireActivity())
        }
        // The method reference is bound now, so the listener always calls the view model instance
        // returned at this point.
        val onPromotionCodeRedeemed: (String) -> Unit = getScreenModel()::onPromotionCodeRedeemed
        setFragmentResultListener(
            "PROMOTION_CODE_REQUEST_KEY",
            PromotionResultListener(onPromotionCodeRedeemed)
        )
    }

    private var currentBinding: ToolbarListBinding? = null

    /**
     * Throws if read outside the view's lifetime.
     */
    private val binding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the adapter to null unregisters the RecyclerView from the adapter. This must run
        // before currentBinding is cleared, because binding throws afterwards.
        binding.recyclerView.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The base class binds the view model's loading state to the screen.
        bindLoading(getScreenModel().loadingState)
        launchWhenStarted(SettingsActionsCollector(this))

        binding.toolbar.setNavigationOnClickListener {
            // Back navigation goes through the view model instead of being handled directly in the
            // fragment.
            viewModel.onBackPressed()
        }
        // Passing the view's lifecycleScope ties item collection to the view, so a new view starts
        // a new collection.
        binding.recyclerView.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = getScreenModel().items,
            adapter = AdapterConfig(
                diffCallback = SettingsItemDiffCallback(),
                viewHolderFactory = SettingsViewHolderFactory(this),
                typeResolver = SettingsItemKeyMapper
            ),
        )

        // The view lifecycle owner scopes the link between scrolling and the app bar to this view.
        binding.recyclerView.bindAppBarScroll(viewLifecycleOwner, binding.appBar)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
