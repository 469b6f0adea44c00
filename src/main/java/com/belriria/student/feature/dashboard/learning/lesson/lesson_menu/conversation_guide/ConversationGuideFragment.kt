/*
 * Shows the conversation guide bottom sheet, with the layout bound to the guide view model as its
 * adapter model. The recycler view collects guideItems in the view lifecycle scope and builds rows
 * with ConversationGuideItemFactory. An actions collector, handed the fragment, runs while the
 * fragment is started. On teardown the adapter is detached before super runs, and the binding is
 * cleared last, since it cannot be read after that.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import diff.ItemDiffCallback
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.base.ErrorAwareViewModel
import app.ui.binding.FragmentConversationGuideBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import conversationguide.ConversationGuideActionsCollector
import conversationguide.ConversationGuideItemFactory
import conversationguide.ConversationGuideViewModel

/**
 * Bottom sheet of the lesson menu that explains the conversation (chatbot) lesson in a few
 * captions; its button closes it.
 */
class ConversationGuideFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: ConversationGuideViewModel

    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: FragmentConversationGuideBinding? = null
    /**
     * Throws when read outside the window from onCreateView to onDestroyView.
     */
    private val binding: FragmentConversationGuideBinding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_conversation_guide, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The same view model that feeds guideItems is bound as the layout's adapter model.
        binding.setAdapterModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new collector is created on each onViewCreated, and it runs only while the fragment is
        // started.
        launchWhenStarted { ConversationGuideActionsCollector(this@ConversationGuideFragment).collect() }
        binding.recyclerView.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.guideItems,
            AdapterConfig(ItemDiffCallback(), ConversationGuideItemFactory(this))
        )
    }

    override fun onDestroyView() {
        // Detached while binding is still readable, so the adapter holds no reference to the
        // destroyed list.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        currentBinding = null
    }
}
