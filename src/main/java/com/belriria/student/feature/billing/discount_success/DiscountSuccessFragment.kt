package com.belriria.student.feature.billing.discount_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.application.xeropan.R
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.belriria.student.architecture.base.BaseFragment
import coupon.CouponDrawable
import coupon.DiscountEdgeTreatment
import app.ui.binding.FragmentDiscountSuccessBinding
import app.billing.discount.SubscribeToActionsCoroutine
import app.billing.discount.DiscountSuccessViewModel
import fragmentutil.launchWhenStarted
import app.overlay.applyAccessibilityDelegate
import app.overlay.setNavigationBarColor2
import app.overlay.setTransparentStatusBar
import app.shop.ShopViewModel
import app.base.ErrorAwareViewModel

class DiscountSuccessFragment : BaseFragment() {
    override fun getScreenModel(): ErrorAwareViewModel {
        return viewModel
    }

    private var currentBinding: FragmentDiscountSuccessBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val bindings: FragmentDiscountSuccessBinding get() = currentBinding!!

    lateinit var viewModel : DiscountSuccessViewModel

    lateinit var sharedViewModel: ShopViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the shared mode once, when the fragment is created, so later mode changes on the
        // shared model do not reach this screen.
        sharedViewModel.observeMode().value?.let(viewModel::setMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The status bar and navigation bar are restyled on the host activity, so the change
        // outlives this fragment.
        requireActivity().run {
            setTransparentStatusBar()
            setNavigationBarColor2(R.color.sheet_bg)
        }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_discount_success,
            container,
            false
        )

        bindings.apply {
            // The view lifecycle owner stops binding observers when the view is destroyed, even if
            // the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@DiscountSuccessFragment.viewModel)
            root.applyAccessibilityDelegate()
        }

        return bindings.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings.apply {
            val context = requireContext()
            // The coupon outline is built in code from two dimensions: the regular corner radius
            // and the radius used by the edge treatments.
            bottomBar.root.background = CouponDrawable().apply {
                val discountCornerRadius = context.resources.getDimension(R.dimen.discount_coupon_corner_radius)
                val edgeCornerRadius = context.resources.getDimension(R.dimen.discount_coupon_edge_treatment_radius)

                shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
                    // One rounded treatment shared by all four corners
                    val roundedCornerTreatment = RoundedCornerTreatment()
                    setTopLeftCorner(roundedCornerTreatment)
                    setTopRightCorner(roundedCornerTreatment)
                    setBottomRightCorner(roundedCornerTreatment)
                    setBottomLeftCorner(roundedCornerTreatment)
                    // Sets the size for all four corners, which all share the same rounded
                    // treatment.
                    setAllCornerSizes(discountCornerRadius)
                    setLeftEdge(DiscountEdgeTreatment(edgeCornerRadius))
                    setRightEdge(DiscountEdgeTreatment(edgeCornerRadius))
                }.build()

                setTint(ResourcesCompat.getColor(context.resources, R.color.grey_100, context.theme))
            }
        }

        // Collection starts only after the binding and background are in place.
        launchWhenStarted(this) { SubscribeToActionsCoroutine(this@DiscountSuccessFragment).run() }
    }
}
