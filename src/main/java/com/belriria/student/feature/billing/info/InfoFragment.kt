/*
 * Shows a bottom sheet whose title, description and button text come from an info type picked by
 * navigation arguments. onCreate asks InfoViewModel to load that type. onViewCreated starts the
 * info subscription and collects the loaded info to fill the views. Cancelling the sheet tells the
 * view model it was dismissed.
 */
package com.belriria.student.feature.billing.info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import billinginfo.InfoArgs
import app.factory.crashlytics.InfoViewModel
import billinginfo.SubscribeToInfoCoroutine
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.FragmentInfoBinding
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import textutil.setTextWithLinks

class InfoFragment : BaseBottomSheetDialogFragment() {
    private var currentBinding: FragmentInfoBinding? = null
    val binding: FragmentInfoBinding get() = currentBinding!!

    override val viewBinding: InfoViewModel
        get() = viewModel

    private val args: InfoArgs by navArgs()

    lateinit var viewModel: InfoViewModel

    /**
     * Only a cancel, such as a back press or a tap outside the sheet, reaches onDismissed; a
     * dismiss made in code does not call onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewBinding.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per fragment creation, before the view is built.
        viewBinding.loadInfo(args.infoType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentInfoBinding>(
            inflater,
            R.layout.fragment_info,
            container,
            false
        )

        currentBinding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewBinding)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted(this) { SubscribeToInfoCoroutine(this@InfoFragment)() }

        launchWhenStarted(this) {
            // Null values are skipped, and collectLatest drops an unfinished update when newer
            // info arrives.
            viewBinding.infoType.filterNotNull().collectLatest {
                // A resource id wins over the raw string. For example, with titleRes set, title is
                // ignored, and with both null the title becomes an empty string. The description
                // follows the same rule.
                val title = it.titleRes?.let { titleRes ->
                    getString(titleRes) } ?: it.title.orEmpty()
                val description = it.descriptionRes?.let { descriptionRes ->
                    getString(descriptionRes) } ?: it.description.orEmpty()

                // Links in the description are drawn in accent_600, and clicks on them go to the
                // view model's onLinkClicked.
                binding.subtitle.setTextWithLinks(description, R.color.accent_600, viewBinding::onLinkClicked)
                binding.title.text = title
                // buttonRes has no raw-string fallback and is always resolved as a string
                // resource.
                binding.loadingButton.setText(requireContext().getString(it.buttonRes))
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
