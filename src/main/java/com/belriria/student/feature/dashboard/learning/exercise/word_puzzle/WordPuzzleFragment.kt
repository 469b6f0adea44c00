/*
 * Runs a word puzzle exercise on a data-bound layout tied to the injected puzzle view model and
 * the shared lesson view model. Once the view exists, two flexbox recycler views are fed from the
 * view model: the shuffled answers to choose from and the answers placed in the solving field.
 * Three subscribers are then launched for the image URI, exercise id and evaluation. The companion
 * functions zoom the header in and the solving field out, running show and hide actions at
 * animation start and end. They reach the fragment through binding, which is valid only between
 * onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.exercise.word_puzzle

import decoration.ItemSpacingDecoration
import app.util.dpToPx
import diff.ItemDiffCallback
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import animation.AnimationCallbacks
import animation.AnimationEffects
import app.dashboard.wordpuzzle.AnswerItemCreator
import app.dashboard.wordpuzzle.AnswerItemViewFactory
import app.dashboard.wordpuzzle.AnswerLayouts
import app.dashboard.wordpuzzle.EvaluationSubscriber
import app.dashboard.wordpuzzle.ExerciseIdSubscriber
import app.dashboard.wordpuzzle.HideExerciseViewAction
import app.dashboard.wordpuzzle.ImageUriSubscriber
import app.dashboard.wordpuzzle.ShowRootViewAction
import app.dashboard.wordpuzzle.WordPuzzleFragmentArgs
import app.dashboard.wordpuzzle.WordPuzzleViewModel
import app.lesson2.LessonSharedViewModel
import app.ui.binding.FragmentWordPuzzleBinding
import app.exercise.subscriptions.ExerciseViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import fragmentutil.launchWhenStarted
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class WordPuzzleFragment : BaseExerciseFragment() {
    private val args by navArgs<WordPuzzleFragmentArgs>()

    /**
     * This holds the view binding only while the view exists, because the fragment can outlive its
     * view. onDestroyView sets it back to null.
     */
    private var currentBinding: FragmentWordPuzzleBinding? = null

    @Inject
    lateinit var viewModel: WordPuzzleViewModel

    // internal keeps the JVM getter apart from getSharedViewModel()
    override lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    lateinit var imageLoader: RequestManager

    @Inject
    lateinit var animationRunner: AnimationEffects

    override val exerciseId get() = args.exerciseId

    override val sessionId get() = args.lessonId

    /**
     * The exercise view model and the screen model are the same injected WordPuzzleViewModel
     * instance.
     */
    override val exerciseViewModel: ExerciseViewModel<*, *> get() = getScreenModel()

    override fun getScreenModel() = viewModel

    /**
     * The !! throws NullPointerException if this is read before onCreateView or after
     * onDestroyView. Subscribers and companion animations must therefore run only while the view
     * is alive.
     */
    val binding: FragmentWordPuzzleBinding
        get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        currentBinding = DataBindingUtil.inflate<FragmentWordPuzzleBinding>(
            inflater,
            R.layout.fragment_word_puzzle,
            container,
            false
        )
        binding.run {
            // The view lifecycle owner lets bound observable data stop updating once the view is
            // destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = getScreenModel()
            // The qualified receiver is needed here. Inside run, a bare sharedViewModel resolves
            // to the binding's own property and would assign it to itself.
            sharedViewModel = this@WordPuzzleFragment.sharedViewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before currentBinding is nulled, because binding throws once the
        // field is null.
        binding.solvingFieldAnswers.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Both lists collect in the view lifecycle scope, so collection ends with the view and
            // not with the fragment.
            answers.setupRecyclerView(
                viewLifecycleOwner.lifecycleScope,
                getScreenModel().observeShuffledAnswers(),
                AdapterConfig(
                    ItemDiffCallback(),
                    AnswerItemCreator(getScreenModel())
                ),
                layoutManager = AnswerLayouts.createFlexboxLayoutManager(answers.context)
            )
            answers.replaceItemDecoration(ItemSpacingDecoration(0, 8))
            solvingFieldAnswers.setupRecyclerView(
                viewLifecycleOwner.lifecycleScope,
                getScreenModel().observeAnswerList(),
                AdapterConfig(
                    ItemDiffCallback(),
                    AnswerItemViewFactory(getScreenModel())
                ),
                layoutManager = AnswerLayouts.createFlexboxLayoutManager(solvingFieldAnswers.context)
            )
            solvingFieldAnswers.replaceItemDecoration(ItemSpacingDecoration(0, 2))
            // dpToPx converts the 8 dp side padding to pixels, while the text size is set directly
            // in scale-independent pixels.
            header.answerText.setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
            header.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // Each subscriber gets its own coroutine, so a suspending subscription cannot hold up the
        // other two.
        launchWhenStarted { ImageUriSubscriber(this@WordPuzzleFragment).subscribe() }
        launchWhenStarted { ExerciseIdSubscriber(this@WordPuzzleFragment).subscribe() }
        launchWhenStarted { EvaluationSubscriber(this@WordPuzzleFragment).subscribe() }
    }

    companion object {
        @JvmStatic
        fun animateRootView(fragment: WordPuzzleFragment) {
            // ShowRootViewAction runs when the header zoom-in starts, not after it finishes.
            fragment.animationRunner.zoomIn(
                fragment.binding.header.root,
                AnimationCallbacks(
                    onAnimationStart = ShowRootViewAction(fragment)
                )
            )
        }

        @JvmStatic
        fun animateSolvingField(fragment: WordPuzzleFragment) {
            // HideExerciseViewAction runs only after the solving-field zoom-out ends, so the hide
            // follows the finished animation.
            fragment.animationRunner.zoomOut(
                fragment.binding.solvingFieldAnswers,
                AnimationCallbacks(
                    onAnimationEnd = HideExerciseViewAction(fragment)
                )
            )
        }
    }
}
