package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import adapter.BindingListAdapter
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.base.ErrorAwareViewModel
import app.ui.binding.FragmentSoltaTixBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import soltatix.SoltaTixActionsCollector
import soltatix.SoltaTixItemFactory
import soltatix.SoltaTixViewModel

/**
 * Bottom sheet of the lesson menu that explains the conversation (chatbot) lesson in a few
 * captions; its button closes it.
 */
class SoltaTixFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: SoltaTixViewModel

    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: FragmentSoltaTixBinding? = null
    private val binding: FragmentSoltaTixBinding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_conversation_guide, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAdapterModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { SoltaTixActionsCollector(this@SoltaTixFragment).collect() }
        binding.recyclerView.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.guideItems,
            AdapterConfig(
                adapter = BindingListAdapter(),
                itemsFactory = SoltaTixItemFactory(this),
            )
        )
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
        currentBinding = null
    }
}
