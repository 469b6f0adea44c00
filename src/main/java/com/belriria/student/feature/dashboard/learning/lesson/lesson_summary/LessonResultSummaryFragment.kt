/*
 * Shows the lesson result summary screen. It hands the navigation arguments to its screen model,
 * inflates a data-bound layout tied to that model, and subscribes to actions once the view exists.
 * The entrance starts with the title fading and sliding down. Only when that finishes do the views
 * chosen for the exam type slide up, each paired with the animation view at the same position when
 * one exists.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import animation.AnimationCallbacks
import animation.AnimationEffects
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.LessonResultSummaryBinding
import fragmentutil.launchWhenStarted
import app.di.lesson.ExamType
import app.di.lesson.LessonResultSummaryContract
import app.di.lesson.LessonResultSummaryNavArgs
import app.overlay.setTransparentStatusBar
import app.di.lesson.ResetFragmentAlpha
import app.di.lesson.subscribeToActions

open class LessonResultSummaryFragment : BaseFragment() {

    lateinit var viewModel: LessonResultSummaryContract

    lateinit var animationRunner: AnimationEffects

    private val args: LessonResultSummaryNavArgs by navArgs()

    private var currentBinding: LessonResultSummaryBinding? = null
    /**
     * Non-null access to currentBinding; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    val binding get() = currentBinding!!

    final override fun getScreenModel(): LessonResultSummaryContract = viewModel

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the screen model in onCreate, before any view is inflated, so the model
        // already has them when the layout binds to it.
        getScreenModel().bindArgs(args.lessonResultSummaryArgs)
        requireActivity().setTransparentStatusBar()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_lesson_result_summary,
            container,
            false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(getScreenModel())
            setLoading(false)
        }
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        currentBinding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed only after the view exists, since startTitleAnimation and the other view
        // helpers read binding.
        launchWhenStarted { subscribeToActions(this@LessonResultSummaryFragment) }
    }

    internal fun startTitleAnimation(examType: ExamType) {
        // The other views start only from onAnimationEnd, so their entrance waits for the title to
        // finish; the fragment's alpha is reset as the title begins.
        animationRunner.fadeInSlideDown(
            binding.titleTextView,
            AnimationCallbacks(
                onAnimationStart = { ResetFragmentAlpha(this)() },
                onAnimationEnd = { animateEachView(examType) }
            )
        )
    }

    private fun animateEachView(examType: ExamType) {
        val animatedViews = getAnimatedViews(examType)
        // Positions are passed 1-based, so for PLACEMENT_TEST subTitleContainer (index 0) pairs
        // with animationView1 and correctAnswersContainerView with animationView2.
        animatedViews.forEachIndexed { index, view ->
            val animationView = getAnimationView(index + 1)
            if (animationView != null) {
                // The slide-up is posted to the view's message queue; when it starts, it shows the
                // paired animation view and plays it alongside.
                view.post {
                    animationRunner.fadeInSlideUp(
                        view,
                        AnimationCallbacks(
                            onAnimationStart = {
                                animationView.visibility = View.VISIBLE
                                animationView.playAnimation()
                            }
                        )
                    )
                }
            } else {
                // With no paired animation view, the view only slides up, resetting the fragment's
                // alpha as it starts.
                animationRunner.fadeInSlideUp(view, AnimationCallbacks(onAnimationStart = { ResetFragmentAlpha(this)() }))
            }
        }
    }

    internal fun getAnimatedViews(examType: ExamType): List<View> {
        // This when has no else branch, so every ExamType value must be listed; each list's order
        // decides which animation view a view is paired with.
        return when (examType) {
            ExamType.CORRECT_ANSWERS_WITHOUT_STARS,
            ExamType.CORRECT_ANSWERS_WITH_STARS -> {
                listOf(
                    binding.correctAnswersContainerView
                )
            }
            ExamType.SUBTITLE_WITH_STARS -> {
                listOf(
                    binding.subTitleContainer
                )
            }
            ExamType.PLACEMENT_TEST -> {
                listOf(
                    binding.subTitleContainer,
                    binding.correctAnswersContainerView
                )
            }
            ExamType.PA_EXAM -> {
                listOf(
                    binding.correctAnswersContainerView,
                    binding.examLessonCorrectionSubTitle
                )
            }
        }
    }

    // Lottie animation shown next to the n-th animated view (1-based); none beyond the third
    internal fun getAnimationView(index: Int) = when (index) {
        1 -> binding.animationView1
        2 -> binding.animationView2
        3 -> binding.animationView3
        else -> null
    }
}
