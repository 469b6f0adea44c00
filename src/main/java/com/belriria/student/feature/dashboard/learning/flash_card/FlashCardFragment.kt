/*
 * Shows one flash card for an expression from the navigation arguments, with a header, a footer
 * and a scrollable body bound to the card's view model. onCreate hands the view model the
 * expression and whether to show the favourite button, before any view exists. onCreateView binds
 * the layout and header, and onViewCreated starts four coroutines for the expression, its image,
 * the selected expression and the actions. Audio pauses in onStop, and the binding is cleared in
 * onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import animation.AnimationEffects
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.FragmentFlashCardBinding
import flashcard.FlashCardFragmentArgs
import flashcard.FlashCardViewModel
import flashcard.subscribeActionsCoroutine
import flashcard.subscribeExpressionCoroutine
import flashcard.subscribeImageUriCoroutine
import flashcard.subscribeSelectedExpressionCoroutine
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.tooltip.TooltipConfig
import app.tooltip.lazyTooltip
import com.skydoves.balloon.Balloon
import speech2.FlashCardTouchListener

open class FlashCardFragment : BaseFragment() {

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var viewModel: FlashCardViewModel

    @Inject
    lateinit var pagerViewModel: FlashCardsPagerViewModel

    @Inject
    lateinit var speechPlayer: AnimationEffects

    private var currentBinding: FragmentFlashCardBinding? = null
    private val args: FlashCardFragmentArgs by navArgs()
    /**
     * Built on first access from the like tooltip configuration, not when the fragment is created.
     */
    val likeTooltip: Balloon by lazyTooltip { TooltipConfig.FlashCardLike }

    /**
     * Throws if read while no view exists, that is, after onDestroyView and before the next
     * onCreateView.
     */
    val binding: FragmentFlashCardBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.showExpression(args.expression, args.showFavouriteButton)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentFlashCardBinding>(inflater, R.layout.fragment_flash_card, container, false)
        currentBinding = binding

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.header.also {
            // The summary is the model's value at inflation time, read once here rather than
            // observed.
            it.setSummary(viewModel.flashCardModel.value)
            it.footerBinding.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.pausePlayback()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each subscription runs in its own coroutine, so one that suspends for a long time does
        // not hold back the others.
        launchWhenStarted {
            subscribeExpressionCoroutine()
        }
        // Resolved before launching so the coroutine receives the injected instance
        val manager = requestManager
        launchWhenStarted {
            subscribeImageUriCoroutine(manager)
        }
        launchWhenStarted {
            subscribeSelectedExpressionCoroutine()
        }
        launchWhenStarted {
            subscribeActionsCoroutine()
        }
        binding.scroll.setOnTouchListener(FlashCardTouchListener(this, 3))

    }

    override fun getScreenModel(): FlashCardViewModel = viewModel

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
