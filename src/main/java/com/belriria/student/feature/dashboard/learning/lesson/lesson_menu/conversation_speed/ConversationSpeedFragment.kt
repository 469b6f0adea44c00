/*
 * Shows the conversation speed bottom sheet. onCreate opens the chatbot from the navigation
 * arguments once per fragment instance, and the view lists the view model's speed items through
 * SpeedItemBinder. The layout is bound to the same view model, and actions from subscribeToActions
 * are collected while the fragment is started. onDestroyView closes the view model first, then
 * detaches the adapter, runs super and clears the binding.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed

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
import app.conversationspeed.SpeedItemBinder
import app.conversationspeed.ConversationSpeedFragmentArgs
import app.conversationspeed.ConversationSpeedView
import app.conversationspeed.subscribeToActions
import app.ui.binding.FragmentConversationSpeedBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import fragmentutil.launchWhenStarted
import javax.inject.Inject

/**
 * Bottom sheet of the lesson menu where the chatbot's speaking speed is chosen; each speed but
 * the default can be heard first, and the button saves the choice.
 */
class ConversationSpeedFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: ConversationSpeedView

    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: FragmentConversationSpeedBinding? = null
    /**
     * Throws when read outside onCreateView to onDestroyView.
     */
    private val binding: FragmentConversationSpeedBinding get() = currentBinding!!
    private val args by navArgs<ConversationSpeedFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it happens once per fragment instance even when the view is
        // rebuilt.
        viewModel.openChatbot(args.chatbot)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_conversation_speed, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subscribeToActions(this) is called right here, and its result is what launchWhenStarted
        // starts once the fragment is started.
        launchWhenStarted(subscribeToActions(this))
        binding.recyclerView.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.speedItems,
            AdapterConfig(ItemDiffCallback(), SpeedItemBinder(this))
        )
    }

    override fun onDestroyView() {
        // Runs before the adapter is detached and before super, while the view and binding still
        // exist.
        viewModel.close()
        binding.recyclerView.adapter = null
        super.onDestroyView()
        currentBinding = null
    }
}
