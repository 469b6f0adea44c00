/*
 * Shows a bottom sheet about a family product that arrives through navigation arguments. onCreate
 * hands that product to FamilyProductInfoViewModel. onCreateView binds the view model into the
 * fragment_family_product_info layout as its entry variable, and onViewCreated starts the action
 * subscription. When the sheet is dismissed, the product held by the view model is returned to the
 * caller as a fragment result.
 */
package com.belriria.student.feature.billing.family_product_info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.EntryRowBinding
import app.billing.familyproduct.FamilyProductInfoFragmentArgs
import app.billing.familyproduct.FamilyProductInfoViewModel
import app.billing.familyproduct.SubscribeToActionsCoroutine
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FamilyProductInfoFragment : BaseBottomSheetDialogFragment() {
    private var currentBinding: EntryRowBinding? = null
    /**
     * Exposes the view model through the base class's viewBinding property, so viewModel must be
     * assigned before onCreate reads it.
     */
    override val viewBinding: FamilyProductInfoViewModel
        get() = viewModel

    private val args: FamilyProductInfoFragmentArgs by navArgs()

    lateinit var viewModel: FamilyProductInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the product is already attached when the binding is set
        // up.
        viewBinding.setAttachedProduct(args.product)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<EntryRowBinding>(
            inflater,
            R.layout.fragment_family_product_info,
            container,
            false
        )

        // The binding is non-null here because it was assigned just above.
        currentBinding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            entry = viewBinding
        }

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // first() suspends until attachedProduct has a value. That value is then posted under
        // FAMILY_PRODUCT_INFO_REQUEST_KEY, stored at FAMILY_PRODUCT_INFO_PRODUCT, for any fragment
        // listening on that key.
        lifecycleScope.launch {
            setFragmentResult("FAMILY_PRODUCT_INFO_REQUEST_KEY", bundleOf("FAMILY_PRODUCT_INFO_PRODUCT" to viewModel.attachedProduct.first()))
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted(this) { SubscribeToActionsCoroutine(this@FamilyProductInfoFragment).run() }
    }

}
