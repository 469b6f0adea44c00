/*
 * Shows the lesson menu as a bottom sheet. onCreate starts the conversation once from the lesson
 * id and chatbot arguments, and the view then lists the view model's lesson items with a
 * settings-style decoration and no item animations. Actions from subscribeToActions are collected
 * while the fragment is started. Teardown detaches the list adapter first, then runs super, then
 * clears the binding.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import diff.ItemDiffCallback
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.base.ErrorAwareViewModel
import app.ui.binding.LessonMenuBinding
import decoration.SettingsItemDecoration
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.lessonmenu.LessonMenuFragmentArgs
import app.lessonmenu.LessonMenuViewModel
import app.lessonmenu.SettingsListFactory
import app.lessonmenu.subscribeToActions
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView

/**
 * Bottom sheet listing lesson menu items; the conversation is started from the navigation
 * arguments.
 */
class LessonMenuFragment : BaseBottomSheetDialogFragment() {

    /**
     * Also handed to the base class as viewBinding.
     */
    @Inject
    lateinit var viewModel: LessonMenuViewModel

    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: LessonMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: LessonMenuBinding get() = currentBinding!!
    /**
     * Public and lazy; first read in onCreate, by which point the fragment holds its arguments.
     */
    val args by navArgs<LessonMenuFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In onCreate, so the conversation starts once per fragment instance, not on each view
        // recreation.
        viewModel.startConversation(args.lessonId, args.chatbot)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached, because the dialog fragment places the returned root itself.
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_lesson_menu, container, false
        )

        // Bound observers follow the view lifecycle, so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before the binding is cleared, because the binding cannot be read once it is null;
        // detaching the adapter stops it from keeping a reference to the destroyed view.
        binding.menuList.adapter = null
        // super runs after the adapter is detached but before the binding is cleared.
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // subscribeToActions runs only while the fragment is started, separately from the list
        // collection below.
        launchWhenStarted { subscribeToActions() }
        // Items are collected in the view lifecycle scope, so collection ends when the view is
        // destroyed.
        binding.menuList.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.lessonItems,
            AdapterConfig(ItemDiffCallback(), SettingsListFactory(this))
        )
        // Replacing rather than adding keeps a single decoration if this setup runs again on the
        // same list.
        binding.menuList.replaceItemDecoration(
            SettingsItemDecoration(binding.menuList.context)
        )
        // With no item animator, list updates appear at once instead of being animated.
        binding.menuList.itemAnimator = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
