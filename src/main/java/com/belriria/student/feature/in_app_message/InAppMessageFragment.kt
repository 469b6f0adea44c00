/*
 * Shows an in-app message as a bottom sheet that cannot be cancelled. The message arrives as a
 * navigation argument and is set on the injected view model in onCreate. The data-bound layout
 * reads from that same view model, which is also exposed to the base class as viewBinding. Action
 * subscription starts in onViewCreated.
 */
package com.belriria.student.feature.in_app_message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.base.ErrorAwareViewModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.FragmentInAppMessageBinding
import fragmentutil.launchWhenStarted
import app.di.notifications.InAppMessageFragmentArgs
import app.di.notifications.InAppMessageView as InAppMessageViewModel
import app.di.notifications.subscribeToActions
import javax.inject.Inject

class InAppMessageFragment : BaseBottomSheetDialogFragment() {
    /**
     * Exposes the injected view model to the base bottom sheet as its ErrorAwareViewModel.
     */
    override val viewBinding: ErrorAwareViewModel get() {
        return viewModel
    }

    private val args: InAppMessageFragmentArgs by navArgs()
    private var currentBinding: FragmentInAppMessageBinding? = null

    @Inject
    lateinit var viewModel: InAppMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the layout reads a view model that already holds the
        // message.
        viewModel.setInAppMessage(args.inAppMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentInAppMessageBinding>(
            inflater,
            R.layout.fragment_in_app_message,
            container,
            false
        )
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Keeps the sheet open on back press or a tap outside it.
        setCancelable(false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it does not outlive the view it wraps.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { subscribeToActions() }
    }
}
