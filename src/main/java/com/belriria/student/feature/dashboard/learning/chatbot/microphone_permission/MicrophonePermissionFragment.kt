/*
 * Shows the microphone-permission bottom sheet. onCreateView inflates the layout with data binding
 * and gives it the injected view model. onViewCreated then collects that view model's actions into
 * MicrophonePermissionResultCollector. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.MicrophonePermissionBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.base.ErrorAwareViewModel

class MicrophonePermissionFragment : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModel: MicrophonePermissionViewModel

    private var currentBinding: MicrophonePermissionBinding? = null

    /**
     * Hands the injected view model to the base class as its ErrorAwareViewModel.
     */
    override val viewBinding: ErrorAwareViewModel
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_microphone_permission, container, /* attachToParent= */false
        )
        currentBinding!!.apply {
            setPermissionModel(this@MicrophonePermissionFragment.viewModel)
            // Using the view's lifecycle means LiveData bound in the layout is observed only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed. The !! uses above rely
        // on onCreateView having set it first.
        currentBinding = null
    }

    // The dialog does not survive the screen being left.
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted {
            // A new collector bound to this fragment handles each emitted action.
            viewModel.actions.collect(MicrophonePermissionResultCollector(this@MicrophonePermissionFragment))
        }
    }
}
