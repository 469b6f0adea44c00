/*
 * Shows an image-description exercise as a two-column grid of answer cards under a shared header,
 * loading and footer area. onCreateView inflates the data-binding layout and connects it to the
 * exercise and lesson view models. onViewCreated then fills the grid from the view model's answer
 * items, starts image loading once the fragment is started, and attaches layout listeners for
 * height and padding. onDestroyView releases the adapter and the binding.
 */
package com.belriria.student.feature.dashboard.learning.exercise.image_descriptor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import audioplayer.bindAudioPlayer
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import app.ui.binding.FlashcardScreenBinding
import diff.ItemDiffCallback
import fragmentutil.launchWhenStarted
import imagedescriptor.ImageDescriptorHeightListener
import imagedescriptor.ImageDescriptorPaddingListener
import imagedescriptor.ImageDescriptorViewModel
import imagedescriptor.ImageUriSubscriptionLambda
import imagedescriptor.OddOneOutCardFactory
import decoration.ItemSpacingDecoration
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView

abstract class ImageDescriptorFragment : BaseExerciseFragment() {

    @Inject
    override lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Requires the base class's exerciseViewModel to be an ImageDescriptorViewModel; the cast
     * throws otherwise.
     */
    private val imageDescriptorViewModel get() = exerciseViewModel as ImageDescriptorViewModel<*>

    /**
     * Holds a value only from onCreateView until onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var currentBinding: FlashcardScreenBinding? = null
    val binding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_image_descriptor, container, false
        )
        // Ties layout observers to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = imageDescriptorViewModel
        binding.sharedViewModel = sharedViewModel
        binding.content.headerBinding.setPlayerState(imageDescriptorViewModel)
        binding.content.footerBinding.setViewModel(imageDescriptorViewModel)
        bindAudioPlayer(binding.content.headerBinding, imageDescriptorViewModel)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding reference is cleared, so the recycler view no
        // longer holds the adapter.
        binding.answersRecyclerView.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.answersRecyclerView.apply {
            // Lays out two cards per row; each card comes from OddOneOutCardFactory, and list
            // changes are diffed with ItemDiffCallback.
            setupRecyclerView(
                viewLifecycleOwner.lifecycleScope,
                imageDescriptorViewModel.answerItems,
                AdapterConfig(
                    ItemDiffCallback(),
                    OddOneOutCardFactory(imageDescriptorViewModel)
                ),
                layoutManager = GridLayoutManager(this.context, 2)
            )
            replaceItemDecoration(ItemSpacingDecoration(2))
        }
        // Builds the subscription with this fragment, the loading view and the Glide request
        // manager, then invokes it.
        launchWhenStarted { ImageUriSubscriptionLambda(this@ImageDescriptorFragment, binding.content.loadingBinding, requestManager)() }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(ImageDescriptorHeightListener(this))
        // Posting defers the padding listener until the current message finishes, so it is
        // registered after the height listener.
        binding.content.root.post { addPaddingListener(this) }
    }

    companion object {
        private fun addPaddingListener(fragment: ImageDescriptorFragment) {
            fragment.binding.content.root.viewTreeObserver.apply {
                addOnGlobalLayoutListener(ImageDescriptorPaddingListener(fragment))
            }
        }
    }
}
