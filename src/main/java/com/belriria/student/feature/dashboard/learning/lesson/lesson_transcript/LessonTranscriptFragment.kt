/*
 * Shows the transcript of the current lesson in a bottom sheet. In onCreate, a coroutine collects
 * the lesson from LessonSharedViewModel, drops null values and lessons that are not an
 * ExerciseLesson, and passes each lessonContent to LessonTranscriptViewModel.setLessonContent. The
 * view model, exposed here as viewBinding, then supplies the content items that onViewCreated
 * binds to the recycler view, and expression clicks are routed back to it. currentBinding is set
 * in onCreateView and cleared in onDestroyView, so it may only be dereferenced while the view
 * exists.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.lessoncontent.bind
import app.expression3.SubscribeToTranscriptActions
import app.expression3.LessonTranscriptViewModel
import app.lesson2.LessonSharedViewModel
import com.belriria.student.model.learning.lesson.ExerciseLesson
import app.ui.binding.FragmentLessonTranscriptBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class LessonTranscriptFragment : BaseBottomSheetDialogFragment() {

    @Inject lateinit var viewModel: LessonTranscriptViewModel
    @Inject lateinit var sharedViewModel: LessonSharedViewModel

    override val viewBinding: LessonTranscriptViewModel get() {
        return viewModel
    }

    private var currentBinding: FragmentLessonTranscriptBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle rather than the view's, so collection goes on across
        // view recreation and stops only when the fragment is destroyed.
        lifecycleScope.launch {
            sharedViewModel.lesson.filterNotNull().mapNotNull { (it as? ExerciseLesson)?.lessonContent }.collect {
                viewModel.setLessonContent(it)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: FragmentLessonTranscriptBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_lesson_transcript, container, false)!!
        currentBinding = binding
        // Lets LiveData bound in the layout follow the view's lifecycle instead of the fragment's.
        currentBinding!!.setLifecycleOwner(viewLifecycleOwner)

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind(
                recyclerView = currentBinding!!.recyclerView,
                lifecycleOwner = viewLifecycleOwner,
                contentItems = viewBinding.lessonContentItems,
                onExpressionsClickListener = viewBinding::onExpressionClick
        )

        launchWhenStarted {
            SubscribeToTranscriptActions(this@LessonTranscriptFragment).subscribe()
        }
    }
}
