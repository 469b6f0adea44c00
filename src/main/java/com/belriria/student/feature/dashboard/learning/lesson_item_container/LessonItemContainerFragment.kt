/*
 * Shows one lesson: the lesson from the navigation arguments goes to the injected screen model, a
 * child navigation host holds the exercises, and a validation bottom sheet sits below them. Both
 * models are bound into the data-bound layout, and each destination change in the child graph
 * passes the current exercise id to the shared lesson model. Once the view exists, helper objects
 * built with this fragment are started through launchWhenStarted, and child fragment result
 * listeners forward flash-card and content results. The inflate helpers build mini-grammar rows
 * for the sheet's linear layout. The binding exists only from onCreateView to onDestroyView, so
 * anything that reads it must run in that window.
 */
package com.belriria.student.feature.dashboard.learning.lesson_item_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ui.bindings.setHtmlTextWithLinks
import app.ui.binding.FragmentLessonItemContainerBinding
import app.ui.binding.ItemLessonContentHeaderBinding
import app.ui.binding.ItemLessonContentTableBinding
import app.ui.binding.ItemLessonContentTextBinding
import ui.bottomsheet.SheetExpandListener
import ui.bottomsheet.bindSheetCallback
import choicedialog.setChoiceDialogResultListener
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import app.lessoncontent.LessonItemUiModel
import app.lesson.navigation.LessonItemNavigationFactory
import app.di.player.BottomSheetLayoutListener
import app.di.player.LessonItemContainerFragmentArgs
import app.di.player.LessonItemContainerView
import app.di.player.ExerciseIdEvaluationCollector
import app.di.player.LessonItemContainerResultListener
import app.di.player.MiniGrammarLayoutSetupCoroutine
import app.di.player.SubscribeToActionsCoroutine
import app.di.player.SubscribeToEvaluationCoroutine
import app.tooltip.TooltipConfig
import app.tooltip.lazyTooltip

class LessonItemContainerFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep the view
     * hierarchy while it has no view.
     */
    private var currentBinding: FragmentLessonItemContainerBinding? = null

    @Inject
    lateinit var viewModel: LessonItemContainerView

    override fun getScreenModel(): LessonItemContainerView = viewModel

    @Inject
    lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    lateinit var lessonTracker: LessonItemNavigationFactory

    private val args: LessonItemContainerFragmentArgs by navArgs()

    /**
     * Throws NullPointerException if read before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    val binding get() = currentBinding!!
    val exerciseNavController: NavController
        get() {
            // The lookup runs again on every access, and the cast throws if exercise_container
            // does not hold a NavHostFragment.
            val navHostFragment = childFragmentManager.findFragmentById(R.id.exercise_container) as NavHostFragment
            return navHostFragment.navController
        }

    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, _, arguments ->
        val exerciseId = if (arguments != null && arguments.containsKey("exercise_id")) {
            arguments.getLong("exercise_id")
        } else {
            null
        }
        sharedViewModel.setLessonId(exerciseId)
        // This reads binding, so the listener must be removed before currentBinding is cleared in
        // onDestroyView, or the getter would throw. A new page starts without the last verdict.
        hidePagerBottomSpace()
    }
    val validationSheetDraggingTooltip by lazyTooltip { TooltipConfig.ValidationSheetDragging }
    val validationSheetMiniGrammarTooltip by lazyTooltip { TooltipConfig.ValidationSheetMiniGrammar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so it happens once per fragment instance and is not repeated when only
        // the view is recreated.
        viewModel.showLesson(args.lesson)

        setChoiceDialogResultListener(this) { choice ->
            if (choice == Choice.STAY_IN_LESSON) {
                sharedViewModel.onBackPressed()
            }
            sharedViewModel.onChoiceSelected(choice)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentLessonItemContainerBinding>(
            inflater,
            R.layout.fragment_lesson_item_container,
            container,
            false
        ).apply {
            // Giving the binding the view lifecycle owner ties its observation of bound data to
            // the view rather than to the fragment.
            setReview(this@LessonItemContainerFragment.viewModel)
            setLesson(this@LessonItemContainerFragment.sharedViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // binding can be read here because currentBinding was assigned just above.
        with(BottomSheetBehavior.from(binding.validationSheet)) {
            setState(BottomSheetBehavior.STATE_COLLAPSED)
            disableShapeAnimations()

            bindSheetCallback(viewLifecycleOwner, SheetExpandListener)
            bindSheetCallback(viewLifecycleOwner, object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Input is enabled only while the sheet rests half expanded; collapsed,
                    // expanded, dragging and settling states all disable it.
                    viewModel.setInputEnabled(newState == BottomSheetBehavior.STATE_HALF_EXPANDED)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exerciseNavController.removeOnDestinationChangedListener(onDestinationChangedListener)
        currentBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, and onResume below runs on every resume, including the first one
        // after creation.
        sharedViewModel.refresh()
    }
    
    override fun onResume() {
        super.onResume()
        sharedViewModel.onBackPressed()
    }    

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so it also runs again after the fragment returns from
        // the back stack.
        sharedViewModel.retryLoad()
        // NavController reports the current destination at once when a listener is added, so the
        // exercise id is set and hidePagerBottomSpace runs right away, while the binding is
        // already present.
        exerciseNavController.addOnDestinationChangedListener(onDestinationChangedListener)

        launchWhenStarted { SubscribeToEvaluationCoroutine(this@LessonItemContainerFragment)() }
        launchWhenStarted { SubscribeToActionsCoroutine(this@LessonItemContainerFragment)() }
        launchWhenStarted { ExerciseIdEvaluationCollector(this@LessonItemContainerFragment).collect() }

        // The pager request key and the content key hide the bottom space before delegating with
        // 0; the current-item key below delegates with 1 and leaves the space as it is.
        childFragmentManager.setFragmentResultListener(
            "FLASH_CARDS_PAGER_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            hidePagerBottomSpace()
            LessonItemContainerResultListener(this, 0).onFragmentResult("FLASH_CARDS_PAGER_REQUEST_KEY", bundle)
        }
        childFragmentManager.setFragmentResultListener(
            "FLASH_CARDS_PAGER_CURRENT_ITEM_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            LessonItemContainerResultListener(this, 1).onFragmentResult("FLASH_CARDS_PAGER_CURRENT_ITEM_KEY", bundle)
        }

        childFragmentManager.setFragmentResultListener(
            "LESSON_CONTENT_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            hidePagerBottomSpace()
            LessonItemContainerResultListener(this, 0).onFragmentResult("LESSON_CONTENT_REQUEST_KEY", bundle)
        }

        launchWhenStarted { MiniGrammarLayoutSetupCoroutine(this@LessonItemContainerFragment)() }

        binding.submitBugButton.setOnClickListener {
            // A lesson without an id is reported with 0.
            SubmitBugFragment.show(childFragmentManager, args.lesson.id ?: 0)
        }
    }

    /**
     * Called from the destination listener and from two result listeners, and each call also asks
     * the shared model to dismiss its dialog.
     */
    private fun hidePagerBottomSpace() {
        binding.pagerBottomSpace.apply {
            isVisible = false
            // Sets the height to zero as well as hiding the view, so no space is left below the
            // pager.
            layoutParams.height = 0
        }
        sharedViewModel.dismissDialog()
    }

    /**
     * The parent is passed only for layout parameters and attachToRoot is false, so the caller
     * must add the returned root to miniGrammarLinearLayout itself.
     */
    fun inflateHeaderItem(
        inflater: LayoutInflater,
        uiModel: LessonItemUiModel.Header,
    ): ItemLessonContentHeaderBinding =
        DataBindingUtil.inflate<ItemLessonContentHeaderBinding>(inflater, R.layout.item_lesson_content_header, binding.miniGrammarLinearLayout, false).apply {
            setChoice(uiModel)
        }

    fun inflateTableItem(
        inflater: LayoutInflater,
        uiModel: LessonItemUiModel.Table,
    ): ItemLessonContentTableBinding =
        DataBindingUtil.inflate<ItemLessonContentTableBinding>(inflater, R.layout.item_lesson_content_table, binding.miniGrammarLinearLayout, false).apply {
            setViewModel(uiModel)
        }

    fun inflateTextItem(
        inflater: LayoutInflater,
        uiModel: LessonItemUiModel.HelpContent,
    ): ItemLessonContentTextBinding =
        DataBindingUtil.inflate<ItemLessonContentTextBinding>(inflater, R.layout.item_lesson_content_text, binding.miniGrammarLinearLayout, false).apply {
            setViewModel(uiModel)
            // The HTML is set on titleView in addition to the binding variable, with null as the
            // second argument.
            titleView.setHtmlTextWithLinks(uiModel.html, null)
        }

    // Runs the sheet setup once the root view has been laid out.
    fun addSheetLayoutListener(behavior: BottomSheetBehavior<*>) {
        // Each call registers one more listener on the root's view tree observer.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, behavior))
    }
}
