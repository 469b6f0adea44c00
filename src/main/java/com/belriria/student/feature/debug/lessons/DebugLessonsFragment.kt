/*
 * Shows a debug list of lesson or exercise items and opens a lesson when the screen model emits a
 * navigation event. The injected DebugLessonsView receives the content type from the navigation
 * arguments in onCreate, before any view exists, so its list is filled before the RecyclerView
 * starts collecting exerciseItems. onCreateView connects the data-binding layout and the list to
 * the screen model, and onViewCreated starts collecting events. NavigationCollector turns an
 * OpenLesson event into a LessonNavigator call that uses the id of the item currently held in
 * uiState.
 */
package com.belriria.student.feature.debug.lessons

import diff.ItemDiffCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentDebugLessonsBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.DebugLesson
import com.belriria.student.model.core.LessonType
import app.factory.debug.DebugLessonsFragmentArgs
import app.factory.debug.DebugLessonsView
import app.factory.debug.DebugListItem
import app.factory.debug.LessonAdapterFactory
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.LessonNavigator
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView

class DebugLessonsFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: DebugLessonsView

    override fun getScreenModel() = viewModel

    private val args: DebugLessonsFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, so the screen model's list and mode
        // match the arguments this fragment was opened with.
        viewModel.setContentType(args.contentType)
    }

    private var currentBinding: FragmentDebugLessonsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDebugLessonsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_debug_lessons, container, false)
        // The reference is kept only so onDestroyView can clear it, because the binding belongs to
        // the view, which can be destroyed while the fragment lives on.
        currentBinding = binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.list.run {
            val items = viewModel.exerciseItems
            val itemAdapter = ItemDiffCallback()
            val config = AdapterConfig(itemAdapter, LessonAdapterFactory(this@DebugLessonsFragment))
            // Collection is tied to the view lifecycle's scope, so it stops with the view rather
            // than with the fragment.
            setupRecyclerView(
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                items = items,
                adapter = config,
                layoutManager = LinearLayoutManager(requireContext())
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            viewModel.events.collect(NavigationCollector(this@DebugLessonsFragment))
        }
    }

    private class NavigationCollector(private val fragment: DebugLessonsFragment) :
        FlowCollector<DebugLessonsEvent> {
        override suspend fun emit(value: DebugLessonsEvent) {
            when (value) {
                is DebugLessonNavigation.OpenLesson -> {
                    LessonNavigator.open(
                        fragment.requireActivity(),
                        LessonArguments(
                            fragment.viewModel.uiState.value!!.id,
                            if (value.lesson == DebugLesson.EXERCISE_LESSON) {
                                LessonType.AUDIO_VIDEO_LESSON
                            } else {
                                LessonType.CHAT_BOT
                            }
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
