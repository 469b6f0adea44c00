/*
 * Bottom sheet that binds a price layout to a view model. The view model gets its product from the
 * navigation args in onCreate. The binding lives from onCreateView to onDestroyView, and the
 * action subscription starts in onViewCreated once the view is at least started.
 */
package com.belriria.student.feature.billing.price_communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.base.ErrorAwareViewModel
import app.ui.binding.FragmentPriceCommunicationBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fragmentutil.launchWhenStarted
import pricecommunication.PriceCommunicationFragmentArgs
import pricecommunication.SubscribeToActions
import pricecommunication.PriceCommunicationViewModelContract

/**
 * Bottom sheet that shows price information for the source given in its navigation args.
 */
class PriceCommunicationFragment : BaseBottomSheetDialogFragment() {

    /**
     * Reading a lateinit property before it is assigned throws. onCreate is the first place that
     * reads it, so it must be set before then.
     */
    lateinit var viewModel: PriceCommunicationViewModelContract

    private var currentBinding: FragmentPriceCommunicationBinding? = null

    /**
     * navArgs reads the fragment's arguments lazily; here that first happens in onCreate.
     */
    private val args by navArgs<PriceCommunicationFragmentArgs>()

    /**
     * Declared but never assigned here; reading it throws until something sets it.
     */
    lateinit var source: String

    /**
     * The base class reaches the view model through this override, typed only as
     * ErrorAwareViewModel.
     */
    override val viewBinding: ErrorAwareViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised in onCreate, not in onCreateView, so it runs once per fragment instance and
        // not again when the view is recreated.
        viewModel.setCurrentProduct(args.product)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentPriceCommunicationBinding>(
            inflater,
            R.layout.fragment_price_communication,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualified name is needed because inside apply, viewModel refers to the binding's
            // property.
            setViewModel(this@PriceCommunicationFragment.viewModel)
        }
        setCancelable(true)
        // Not null here because it was assigned just above; after onDestroyView the field is null
        // again.
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on; clearing the binding keeps old
        // views from being held.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new SubscribeToActions is built each time the view is created, so actions are
        // subscribed once per view and not once per fragment.
        launchWhenStarted { SubscribeToActions(this@PriceCommunicationFragment).subscribe() }
    }

}
