/*
 * Hosts the study-plan onboarding screen by binding StudyPlanViewModel to an inflated data-binding
 * layout and routing fragment results for third-party login, dismissal and profile choice to the
 * shared and screen view models. System-bar colours and light or dark icons are set on every
 * start. View-model actions are consumed through SubscribeToActions while the fragment is started.
 * The number of card groups sets how long the animated scroll to the bottom takes.
 */
package com.belriria.student.feature.onboarding.study_plan

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import choice.setChangeProfileListener
import app.login.DismissedResultListener
import app.login.setThirdPartyLoginResultListener
import app.overlay.interceptBackPress
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2
import app.profile.CallbackAdapter
import app.studyplan.ScrollCancelTouchListener
import app.studyplan.StudyPlanFragmentArgs
import app.studyplan.StudyPlanViewModel
import app.studyplan.SubscribeToActions
import app.ui.binding.FragmentStudyPlanBinding
import animation.AwaitableAnimations
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import fragmentutil.launchWhenStarted
import onboarding.OnboardingView
import lessonresult.LessonResultCallback

class StudyPlanFragment : BaseFragment() {

    /**
     * These lateinit fields must be assigned before onCreate runs, because onCreate already reads
     * sharedViewModel and viewModel.
     */
    lateinit var sharedViewModel: OnboardingView
    override fun getScreenModel(): StudyPlanViewModel = viewModel
    lateinit var viewModel: StudyPlanViewModel
    private val args: StudyPlanFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView, so the binding never outlives the view it
     * inflated.
     */
    private var currentBinding: FragmentStudyPlanBinding? = null

    lateinit var navigator: AwaitableAnimations


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lesson type comes from the navigation arguments and reaches the view model before
        // any listener can fire.
        getScreenModel().setLessonType(args.introLessonType)

        requireActivity().interceptBackPress()

        setThirdPartyLoginResultListener(sharedViewModel::onAuthButtonClicked)
        // A dismissal delivered under this key is treated like a back press on the screen model.
        setFragmentResultListener("THIRD_PARTY_DISMISS_REQUEST_KEY", DismissedResultListener(getScreenModel()::onBackPressed))
        setChangeProfileListener(sharedViewModel::onChoiceSelected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentStudyPlanBinding>(inflater, R.layout.fragment_study_plan, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(getScreenModel())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        requireActivity().setLightNavigationBars(!requireActivity().isDarkMode())
        requireActivity().setStatusBarColor2(R.color.accent_50)
        requireActivity().setNavigationBarColor2(R.color.sheet_bg)
        requireActivity().setLightStatusBars(!requireActivity().isDarkMode())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            SubscribeToActions(this@StudyPlanFragment).run()
        }
        // A non-null state means the fragment was recreated, so the view model is asked to reset
        // its animation state.
        if (savedInstanceState != null) {
            viewModel.onAnimationReset()
        }
    }

    fun animateScrollToEnd() {
        // For example, a 2000 px container in a 1200 px scroll view gives 800, so scrollY animates
        // to 950. When the content fits, the distance is zero or negative and nothing runs.
        val scrollDistance = binding.containerLayout.height - binding.scrollView.height
        if (scrollDistance > 0) {
            val animator = ObjectAnimator.ofInt(binding.scrollView, "scrollY", scrollDistance + 150).apply {
                // The six card groups make the duration six times long_anim_duration.
                duration = cardViews.size * resources.getInteger(R.integer.long_anim_duration).toLong()
            }
            animator.start()
            binding.scrollView.setOnTouchListener(ScrollCancelTouchListener(animator, binding.scrollView))
        }
    }

    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction, before the fragment is started, as the Activity Result API requires.
     */
    val lessonResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LessonResultCallback(this))

    val salesResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this))

    /**
     * The last group pairs the loading button with the spinner, so they count as one step of the
     * scroll duration.
     */
    private fun FragmentStudyPlanBinding.getCardViews() = listOf(
        listOf(firstField.root),
        listOf(secondField.root),
        listOf(thirdField.root),
        listOf(fourthField.root),
        listOf(fifthField.root),
        listOf(loadingButton.root, spinnerField.root),
    )

    val cardViews: List<List<View>> get() = binding.getCardViews()

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: FragmentStudyPlanBinding get() = currentBinding!!

    companion object {
        const val INITIAL_INDEX = 0
    }
}
