/*
 * Shows one stage of the story intro: the stage arrives as a navigation argument, is handed to the
 * screen's view model in onCreate, and on each start the shared onboarding view model is told to
 * show the step before that stage's type. Two subscriptions run from the view once started, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.onboarding.story_intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.StoryIntroBinding
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.onboarding.OnboardingItemContainerView as OnboardingItemContainerViewModel
import preferences.subscribeToActions
import preferences.subscribeToStage
import app.onboarding.toType
import overlay.setNavigationBarColor
import preferences.StoryIntroFragmentArgs
import preferences.StoryIntroViewModel

class StoryIntroFragment : BaseFragment() {

    val navArgs: StoryIntroFragmentArgs by navArgs()

    @Inject
    lateinit var viewModel: StoryIntroViewModel

    @Inject
    lateinit var sharedViewModel: OnboardingItemContainerViewModel

    private var currentBinding: StoryIntroBinding? = null
    /**
     * Throws if read outside the view's lifetime, since onDestroyView sets the backing field to
     * null.
     */
    val binding: StoryIntroBinding get() = currentBinding!!

    override fun getScreenModel(): StoryIntroViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the view model holds the stage before the layout binds to it in
        // onCreateView.
        getScreenModel().setStage(navArgs.stage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().setNavigationBarColor(R.color.base_background)

        currentBinding = DataBindingUtil.inflate<StoryIntroBinding>(
            inflater,
            R.layout.fragment_story_intro,
            container,
            false
        )
            .apply {
                setViewModel(getScreenModel())
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a later screen, so the shared step is
        // reapplied each time.
        sharedViewModel.showStep(navArgs.stage.toType().previous())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted { subscribeToActions() }
        launchWhenStarted { subscribeToStage() }
    }
}
