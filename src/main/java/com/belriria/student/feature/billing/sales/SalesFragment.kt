/*
 * Shows a sales screen whose content is bound from the injected SalesView screen model and whose
 * header colour follows scrolling. onCreate sets the mode from the navigation arguments and
 * listens for info results. onCreateView colours the system bars and inflates the data-bound
 * layout. onViewCreated wires loading, the info menu item, the scroll colour blend and three
 * started-state subscriptions, then puts the header image into its shimmer placeholder state. The
 * binding exists only between onCreateView and onDestroyView, and the companion's loadHeaderImage
 * later swaps the placeholder for a cropped, rounded image through the injected Glide
 * RequestManager.
 */
package com.belriria.student.feature.billing.sales

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.navigateSafely
import app.ui.binding.ScrollableHeaderBinding
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.info.InfoType
import fragmentutil.launchWhenStarted
import app.imageloading.loadShimmerImage
import app.ui.bindings.setBackgroundDrawableRes
import inforesult.ResultListenerAdapter
import javax.inject.Inject
import kotlin.math.pow
import app.di.purchase.SalesFragmentArgs
import app.di.purchase.SalesView
import app.di.purchase.ActionSalesFragmentToInfoFragment
import app.di.purchase.subscribeToActions
import app.di.purchase.subscribeToSalesInfo
import app.di.purchase.subscribeToTitle
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2

class SalesFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: SalesView

    override fun getScreenModel(): SalesView = viewModel

    private val args: SalesFragmentArgs by navArgs()

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var currentBinding: ScrollableHeaderBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so every
     * caller, loadHeaderImage included, must run while the view exists.
     */
    val requireBinding: ScrollableHeaderBinding get() = currentBinding!!
    @Inject lateinit var requestManager: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the mode from the navigation arguments is set once per
        // fragment instance rather than once per view.
        getScreenModel().showMode(args.mode)
        // A successful purchase restore on the info screen continues with the same action as the
        // buy button; every other InfoType result is ignored.
        setFragmentResultListener(
            "INFO_REQUEST_KEY",
            ResultListenerAdapter<InfoType> {
                when (it) {
                    is InfoType.RestorePurchaseSuccess -> getScreenModel().onBuyClicked()
                    else -> Unit
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(requireActivity()) {
            WindowCompat.setDecorFitsSystemWindows(window, true)

            setStatusBarColor2(R.color.sales_top_gradient_start)
            setNavigationBarColor2(R.color.sheet_bg)
            setLightNavigationBars(false)
            // Status bar icons are dark only outside dark mode; navigation bar icons start light
            // and the scroll listener switches them later.
            setLightStatusBars(!isDarkMode())
        }

        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sales,
            container,
            false
        )
        // Lets LiveData in the bound layout follow the view lifecycle rather than the fragment's.
        requireBinding.lifecycleOwner = viewLifecycleOwner
        requireBinding.setDetailsData(getScreenModel())
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the scroll listener, whose lambda reads requireBinding and would throw once
        // currentBinding is cleared on the next line.
        requireBinding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(getScreenModel().isPurchasing)

        requireBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.infoMenuItem -> {
                    findNavController().navigateSafely(ActionSalesFragmentToInfoFragment(InfoType.Faq))
                    true
                }
                else -> false
            }
        }

        // One evaluator serves every scroll event; it interpolates each ARGB channel between the
        // two colours.
        val evaluator = ArgbEvaluator()
        requireBinding.scrollView.apply {
            // Blends the header and status bar colour towards the accent colour as the content scrolls
            setOnScrollChangeListener { _: NestedScrollView, _: Int, newScrollY: Int, _: Int, _: Int ->
                var scrollValue =
                    (newScrollY.toDouble() / (getChildAt(0).height - height)).pow(5.1) * 17
                // The ratio is the scroll offset over the scrollable range (child height minus
                // viewport height), raised to 5.1 and scaled by 17, so the colour barely moves
                // early and then changes fast: at half the range 0.5^5.1 ≈ 0.029, times 17 ≈ 0.50,
                // and the value reaches 1 near 57% of the range; these clamps keep it within 0..1
                // for the evaluator.
                if (scrollValue < 0) scrollValue = 0.0
                if (scrollValue > 1) scrollValue = 1.0
                val fraction = scrollValue.toFloat()

                // At fraction 0 this gives the gradient start colour already set on the status bar
                // in onCreateView, so nothing visibly changes before scrolling; at 1 it gives
                // accent_100.
                val computedColor = evaluator.evaluate(
                    fraction,
                    ContextCompat.getColor(requireContext(), com.application.xeropan.R.color.sales_top_gradient_start),
                    ContextCompat.getColor(requireContext(), com.application.xeropan.R.color.accent_100)
                ) as Int

                requireBinding.headerBinding.root.setBackgroundColor(computedColor)
                // The status bar takes the same colour so it and the header blend together.
                requireActivity().window.statusBarColor = computedColor

                // Past the halfway blend in light mode the navigation bar icons turn dark; in dark
                // mode they stay light.
                requireActivity().setLightNavigationBars(fraction > 0.5 && !requireActivity().isDarkMode())
            }
        }

        // Three separate launches let the sales info, actions and title streams collect
        // independently, so one suspended collector does not hold up the others.
        launchWhenStarted { subscribeToSalesInfo() }
        launchWhenStarted { subscribeToActions() }
        launchWhenStarted { subscribeToTitle() }

        // Leaves the header in its loading look until loadHeaderImage supplies a URL.
        setupHeaderImage()
    }

    private fun setupHeaderImage() {
        showImagePlaceholder(requireBinding.imageBinding.shimmerLayout, requireBinding.imageBinding.image, requireBinding.imageBinding.placeholderIcon)
    }

    private fun showImagePlaceholder(
        shimmer: ShimmerFrameLayout,
        imageView: ShapeableImageView,
        icon: View
    ) {
        // Hides the placeholder icon and shows the shimmer background while no image is loaded.
        icon.visibility = View.GONE
        imageView.setBackgroundDrawableRes(R.drawable.sales_image_shimmer_bg)
        shimmer.startShimmer()
    }

    companion object {
        /**
         * Reads the fragment's binding, so it must be called while the fragment's view exists.
         */
        fun loadHeaderImage(
            fragment: SalesFragment,
            url: String
        ) {
            // getDimension returns pixels as a float; toInt below truncates, so 16.5 px becomes
            // 16.
            val cornerRadius = fragment.resources.getDimension(com.application.xeropan.R.dimen.large_radius)
            // Glide applies the transforms in order, so the corners are rounded on the already
            // centre-cropped bitmap.
            fragment.requireBinding.imageBinding.shimmerLayout.loadShimmerImage(
                fragment.requestManager, fragment.requireBinding.imageBinding.image, url,
                R.drawable.sales_image_shimmer_bg,
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(cornerRadius.toInt())
                )
            )
        }
    }
}
