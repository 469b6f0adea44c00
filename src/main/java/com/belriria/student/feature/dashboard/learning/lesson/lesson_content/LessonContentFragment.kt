/*
 * Shows one lesson's content, which arrives through the navigation arguments. onCreate gives that
 * content to both the screen model and the transcript model. onCreateView inflates a data-bound
 * layout whose header and footer read player data and state from the screen model. onViewCreated
 * starts several subscription jobs through launchWhenStarted, each given this fragment, and binds
 * the item list to the transcript model's items. The binding exists only between onCreateView and
 * onDestroyView, and onStop stops the screen model.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_content

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import audioplayer.bindAudioPlayer
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.LessonContentBinding
import expression.repository.ExpressionRepository
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import app.lessoncontent.ActionsSubscriptionJob
import app.lessoncontent.ContentTypeSubscriptionJob
import app.lessoncontent.FlashCardShowingSubscriptionJob
import app.lessoncontent.LessonContentFragmentArgs
import app.lessoncontent.LessonContentView
import app.lessoncontent.SubscribeToVideoLambda
import app.lessoncontent.TranscriptActionsSubscriptionJob
import app.lessoncontent.TranscriptErrorsSubscriptionJob
import app.lessoncontent.bindContentItems
import app.exercise.subscriptions.YouTubePlayerBinding
import app.expression3.LessonTranscriptViewModel

class LessonContentFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: LessonContentView

    override fun getScreenModel(): LessonContentView = viewModel

    @Inject
    lateinit var youTubePlayerBinding: YouTubePlayerBinding

    @Inject
    lateinit var lessonViewModel: LessonSharedViewModel

    @Inject
    lateinit var expressionRepository: ExpressionRepository

    private var currentBinding: LessonContentBinding? = null
    /**
     * Non-null view of currentBinding that throws a NullPointerException if read before
     * onCreateView or after onDestroyView, so it may only be used while a view exists.
     */
    val binding: LessonContentBinding get() = currentBinding!!
    private val args by navArgs<LessonContentFragmentArgs>()

    @Inject
    lateinit var transcriptViewModel: LessonTranscriptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate rather than in onCreateView, so the content is handed over once per
        // fragment instance and not again each time the view is recreated.
        viewModel.showLessonContent(args.lessonContent)
        transcriptViewModel.setLessonContent(args.lessonContent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_lesson_content, container, false
        )

        // Tying data binding to the view lifecycle stops LiveData-driven updates once the view is
        // destroyed, even if the fragment itself stays alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.footerBinding.setPlayerData(viewModel)
        binding.headerBinding.setPlayerState(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held while the
        // fragment lives on, for example on the back stack.
        currentBinding = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each job receives the fragment itself and is started only after the binding has been
        // inflated.
        launchWhenStarted { TranscriptErrorsSubscriptionJob(this@LessonContentFragment).run() }
        bindAudioPlayer(binding.headerBinding, viewModel)
        launchWhenStarted { SubscribeToVideoLambda(this@LessonContentFragment)() }

        launchWhenStarted { ContentTypeSubscriptionJob(this@LessonContentFragment).run() }
        launchWhenStarted { ActionsSubscriptionJob(this@LessonContentFragment).run() }
        launchWhenStarted { TranscriptActionsSubscriptionJob(this@LessonContentFragment).run() }
        launchWhenStarted { FlashCardShowingSubscriptionJob(this@LessonContentFragment).run() }

        binding.bottomPanel.visibility = View.GONE

        binding.itemList.bindContentItems(
            viewLifecycleOwner,
            transcriptViewModel.lessonContentItems,
            transcriptViewModel::onExpressionClick
        )
    }

    /**
     * Copies the root layout's current constraints, anchors the item list's top to the subtitle's
     * bottom, and moves the title below the item list.
     */
    internal fun applyConstraints() {
        val set = ConstraintSet()
        set.clone(binding.rootLayout)

        binding.titleView.let {
            set.clear(it.id)
        }

        binding.itemList.let {
            set.connect(it.id, ConstraintSet.TOP, binding.subtitleView.id, ConstraintSet.BOTTOM)
        }

        binding.titleView.let {
            set.clear(it.id)
            set.connect(it.id, ConstraintSet.TOP, binding.itemList.id, ConstraintSet.BOTTOM)
        }

        // Nothing changes on screen until the edited constraint set is applied to the root layout.
        set.applyTo(binding.rootLayout)
    }
}
