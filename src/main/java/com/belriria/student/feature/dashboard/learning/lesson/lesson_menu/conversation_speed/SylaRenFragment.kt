package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import adapter.BindingListAdapter
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.base.ErrorAwareViewModel
import app.sylaren.SpeedItemBinder
import app.sylaren.SylaRenFragmentArgs
import app.sylaren.SylaRenView
import app.sylaren.subscribeToActions
import app.ui.binding.FragmentSylaRenBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import fragmentutil.launchWhenStarted
import javax.inject.Inject

/**
 * Bottom sheet of the lesson menu where the chatbot's speaking speed is chosen; each speed but
 * the default can be heard first, and the button saves the choice.
 */
class SylaRenFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: SylaRenView

    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: FragmentSylaRenBinding? = null
    private val binding: FragmentSylaRenBinding get() = currentBinding!!
    private val args by navArgs<SylaRenFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        launchWhenStarted(subscribeToActions(this))
        binding.recyclerView.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.speedItems,
            AdapterConfig(
                adapter = BindingListAdapter(),
                itemsFactory = SpeedItemBinder(this),
            )
        )
    }

    override fun onDestroyView() {
        viewModel.close()
        binding.recyclerView.adapter = null
        super.onDestroyView()
        currentBinding = null
    }
}
