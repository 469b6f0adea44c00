/*
 * Runs a picture finder exercise by inflating a data-bound layout, binding the exercise view model
 * and shared lesson state into it, and returning the layout's panel view as the fragment view.
 * After the view exists, it binds the touch overlay to the view model and the view lifecycle
 * scope. It then starts three coroutines from the picturefinder helpers, each handed the fragment.
 * The companion loadImage lets those helpers load a toolbar image into the avatar view through the
 * fragment's Glide request manager and the toolbar's shimmer layout. Binding can be read only
 * while the view exists.
 */
package com.belriria.student.feature.dashboard.learning.exercise.picture_finder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.exercise.subscriptions.ExerciseViewModel
import app.imageloading.loadShimmerImage
import app.lesson2.LessonSharedViewModel
import app.picturefinder.exerciseImageCoroutine
import app.picturefinder.labelAnimationCoroutine
import app.picturefinder.LabelAnimator
import app.picturefinder.labelLayoutCoroutine
import app.picturefinder.PictureFinderFragmentArgs
import app.picturefinder.PictureFinderViewModel
import app.ui.binding.FragmentPictureFinderBinding
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import fragmentutil.launchWhenStarted

/**
 * viewModel and sharedViewModel are plain lateinit fields with no injection annotation here, so
 * they must be assigned before onCreateView reads them through getScreenModel and
 * sharedViewModel2.
 */
open class PictureFinderFragment : BaseExerciseFragment() {

    private var currentBinding: FragmentPictureFinderBinding? = null

    /**
     * Returns viewModel directly, so it throws until viewModel has been assigned.
     */
    override fun getScreenModel(): PictureFinderViewModel
        = viewModel

    /**
     * Throws when read outside onCreateView to onDestroyView, so callers must only use it while
     * the view exists.
     */
    val binding: FragmentPictureFinderBinding
        get() = currentBinding!!

    lateinit var viewModel: PictureFinderViewModel
    override lateinit var sharedViewModel: LessonSharedViewModel

    /**
     * Read only by loadImage, so it must be assigned before that runs.
     */
    lateinit var requestManager: RequestManager
    lateinit var labelAnimator: LabelAnimator

    /**
     * Built with NavArgsLazy instead of navArgs, with FragmentArguments(this) providing the
     * bundle; parsing happens on the first read of exerciseId or sessionId.
     */
    private val args: PictureFinderFragmentArgs by NavArgsLazy(
        PictureFinderFragmentArgs::class,
        FragmentArguments(this)
    )

    override val exerciseId: Long
        get() = args.exerciseId
    /**
     * The session id comes from the lessonId navigation argument.
     */
    override val sessionId: Long
        get() = args.lessonId
    /**
     * Another name for sharedViewModel; the layout's state variable is set from it.
     */
    val sharedViewModel2: LessonSharedViewModel
        get() = sharedViewModel
    /**
     * Goes through getScreenModel, so it is the same instance as viewModel.
     */
    override val exerciseViewModel: ExerciseViewModel<*, *>
        get() = getScreenModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentPictureFinderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_picture_finder,
            container,
            false
        )
        currentBinding = binding
        // Observers bound in the layout follow the view's lifecycle, so they stop when the view is
        // destroyed even though the fragment remains.
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        binding.pictureItem = getScreenModel()
        binding.state = sharedViewModel2
        // The panel view is returned as the fragment's root, rather than the binding's root.
        return currentBinding!!.panel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so a later read of binding throws rather than reaching a destroyed
        // view.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The overlay needs the view model and a scope that ends with the view, so it is bound
            // before the started-state coroutines run.
            overlay.bind(
                viewModel = getScreenModel(),
                coroutineScope = viewLifecycleOwner.lifecycleScope
            )
        }
        // Each coroutine starts only while the fragment is at least started; they run
        // independently of one another.
        launchWhenStarted(this) { exerciseImageCoroutine(this@PictureFinderFragment) }
        launchWhenStarted(this) { labelAnimationCoroutine(this@PictureFinderFragment) }
        launchWhenStarted(this) { labelLayoutCoroutine(this@PictureFinderFragment) }
    }

    companion object {
        /**
         * Reads binding and requestManager from the fragment, so it may run only while the view
         * exists and after requestManager is set; JvmStatic makes it callable as a static method
         * from Java.
         */
        @JvmStatic
        fun loadImage(fragment: PictureFinderFragment, imageUrl: String) {
            val shimmer: ShimmerFrameLayout = fragment.binding.toolbar.shimmerLayout
            val requestManager: RequestManager = fragment.requestManager
            val image: ShapeableImageView = fragment.binding.toolbar.avatarImage
            // The corner radius is converted from a float dimension to whole pixels, truncating
            // any fraction.
            val dimension: Float = fragment.resources.getDimension(R.dimen.medium_radius)
            val options: com.bumptech.glide.request.RequestOptions = com.bumptech.glide.request.RequestOptions()
            // transform applies CenterCrop and then RoundedCorners, so the corners are cut from
            // the cropped image; a 12.6 px dimension gives a 12 px radius.
            options.transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(dimension.toInt()))
            shimmer.loadShimmerImage(
                requestManager,
                image,
                imageUrl,
                R.drawable.ic_image_placeholder,
                options
            )
        }
    }
}
