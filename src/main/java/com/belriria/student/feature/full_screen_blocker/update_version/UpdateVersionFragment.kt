/*
 * Shows a full-screen update message whose text and button label come from navigation arguments.
 * onCreate pushes them into the injected view model before any view exists, and the data-bound
 * layout reads from that same instance, which getScreenModel also hands to the base class.
 * onCreateView recolours the activity's bars, then inflates the layout. onViewCreated starts
 * action collection, and onDestroyView drops the binding.
 */
package com.belriria.student.feature.full_screen_blocker.update_version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import base.ScreenModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.FragmentUpdateVersionBinding
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import overlay.setNavigationBarColor
import overlay.setStatusBarColor
import app.updateversion.collectActions
import app.updateversion.UpdateVersionFragmentArgs
import app.updateversion.UpdateVersionViewModel

class UpdateVersionFragment : BaseFragment() {
    /**
     * Returns the same view model instance the layout is bound to, so the base class and the
     * screen share one state.
     */
    override fun getScreenModel(): ScreenModel {
        return viewModel
    }

    private val args: UpdateVersionFragmentArgs by navArgs()
    private var currentBinding: FragmentUpdateVersionBinding? = null

    @Inject
    lateinit var viewModel: UpdateVersionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so it must be injected before this line runs or Kotlin throws on
        // access.
        viewModel.updateMessage(args.message, args.primaryButtonLabel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().run {
            setNavigationBarColor(R.color.base_background)
            setStatusBarColor(R.color.base_background)
        }
        return DataBindingUtil.inflate<FragmentUpdateVersionBinding>(
            inflater,
            R.layout.fragment_update_version,
            container,
            false
        ).also { binding ->
            currentBinding = binding
            // Uses the view's lifecycle, not the fragment's, so bound data stops updating once the
            // view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = this.viewModel
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it cannot hold the destroyed view tree.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { collectActions() }
    }
}
