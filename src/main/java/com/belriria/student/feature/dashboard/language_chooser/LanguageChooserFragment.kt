/*
 * A bottom sheet lists language or course choices from the view model and reacts to the view
 * model's action and mode flows. onCreate passes the navigation argument's mode to the view model.
 * onCreateView inflates the data binding and attaches the view model. onViewCreated then wires the
 * recycler to the item flow and starts collecting actions and modes. The binding exists only from
 * onCreateView until onDestroyView. Choosing a source or technical language reopens this same
 * fragment through its self-action with a new mode, so one screen serves every chooser step.
 */
package com.belriria.student.feature.dashboard.language_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.FragmentLanguageChooserBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.onboarding.StartupAction
import decoration.ItemSpacingDecoration
import fragmentutil.launchWhenStarted
import feature.onboarding.items.LanguageChooserItem
import feature.onboarding.items.TitledHeaderItem as ListHeaderItem
import feature.onboarding.items.OnboardingItem
import kotlinx.coroutines.flow.collectLatest
import app.factory.languagechooser.ActionLanguageChooserFragmentSelf
import app.factory.languagechooser.LanguageAdapterFactory
import app.factory.languagechooser.LanguageChooserFragmentArgs
import app.factory.languagechooser.LanguageChooserViewModel
import app.factory.languagechooser.LanguageItemKeyLambda
import app.navigation.navigateSafely
import app.navigation2.restartToOnboarding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView

class LanguageChooserFragment : BaseBottomSheetDialogFragment(){

    /**
     * Must be assigned before onCreate runs, because onCreate calls setMode on it; otherwise
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LanguageChooserViewModel
    override val viewBinding: LanguageChooserViewModel get() = viewModel

    private var currentBinding: FragmentLanguageChooserBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, since
     * currentBinding is null then.
     */
    private val requireBinding get() = currentBinding!!
    private val args: LanguageChooserFragmentArgs by navArgs()

    /**
     * Two language items are the same entry only when they are equal. Any two headers count as the
     * same entry. A header paired with a language item never matches.
     */
    private val languageChooserItemDiffCallback = object : DiffUtil.ItemCallback<OnboardingItem>() {
        override fun areItemsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean {
            return if (oldItem is LanguageChooserItem && newItem is LanguageChooserItem) {
                oldItem == newItem
            } else {
                oldItem is ListHeaderItem && newItem is ListHeaderItem
            }
        }

        // Compares by language code when both items have a language, otherwise by course code when
        // both have a course. Any other pairing throws, such as one item with a language and the
        // other with only a course.
        override fun areContentsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean {
            return if (oldItem is LanguageChooserItem && newItem is LanguageChooserItem) {
                when {
                    oldItem.language != null && newItem.language != null -> {
                        oldItem.language?.code == newItem.language?.code
                    }
                    oldItem.course != null && newItem.course != null -> {
                        oldItem.course?.courseRes?.code == newItem.course?.courseRes?.code
                    }
                    else -> throw IllegalArgumentException("Field language or course must be not null!")
                }
            } else {
                oldItem is ListHeaderItem && newItem is ListHeaderItem
            }
        }
    }

    /**
     * Runs on every creation, including recreation, so the view model always gets the mode from
     * the current navigation arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) =
        super.onCreate(savedInstanceState).also { viewModel.setMode(args.mode) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentLanguageChooserBinding>(inflater, R.layout.fragment_language_chooser, container, false)
            .also { currentBinding = it }
            .apply {
                // Binding observers follow the view's lifecycle rather than the fragment's, so
                // they stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                setListModel(this@LanguageChooserFragment.viewModel)
            }
            .root

    /**
     * Dropping the binding after super keeps the fragment from holding destroyed views while it
     * sits on the back stack.
     */
    override fun onDestroyView() = super.onDestroyView()
        .also { currentBinding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireBinding.listRecycler
        // The adapter is fed from viewModel.items within the view lifecycle scope, so collection
        // ends with the view.
        recyclerView.setupRecyclerView(viewLifecycleOwner.lifecycleScope, viewModel.items,
            AdapterConfig(languageChooserItemDiffCallback, LanguageAdapterFactory(this), LanguageItemKeyLambda)
        )
        recyclerView.replaceItemDecoration(ItemSpacingDecoration(1, 8))

        launchWhenStarted {
            // Plain collect handles every action in order, so no navigation or restart is skipped.
            viewModel.actions.collect {
                when (it) {
                    is LanguageChooserAction.NavigateToSourceLanguage -> {
                        // Reopens this fragment in source-language mode, carrying the chosen
                        // target and whether it is a new language.
                        navigateSafely(
                            findNavController(),
                            ActionLanguageChooserFragmentSelf(
                                LanguageChooserMode.SourceLanguageMode(
                                    it.selectedTargetLanguage,
                                    it.isNewLanguage
                                )
                            )
                        )
                    }
                    is LanguageChooserAction.NavigateToTechnicalLanguage -> {
                        navigateSafely(
                            findNavController(),
                            ActionLanguageChooserFragmentSelf(
                                LanguageChooserMode.TechnicalLanguageMode(it.selectedTargetLanguage)
                            )
                        )
                    }
                    is LanguageChooserAction.RestartApplication -> {
                        // The level chooser is requested after restart only when the action asks
                        // for it; otherwise chooser is null.
                        requireActivity().restartToOnboarding(
                            chooser =
                                if (it.showLevelChooserAfterRestart) StartupAction.ShowLevelChooser else null
                        )
                    }
                }
            }
        }

        launchWhenStarted {
            // collectLatest drops work for a mode as soon as a newer mode arrives.
            viewModel.modeFlow.collectLatest {
                // Only an existing source language gets its own label; every other mode shows "continue".
                val continueButtonTextResId =
                    if (it is LanguageChooserMode.SourceLanguageMode && !it.isNewLanguage)
                        R.string.source_language_chooser_button_label
                    else
                        R.string.continue_button_label
                requireBinding.listHeader.setText(requireContext().getString(continueButtonTextResId))
            }
        }
    }

}
