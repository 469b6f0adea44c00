/*
 * Hosts a non-cancelable bottom sheet with a left and a right button, backed by a ChoiceViewModel.
 * onCreate passes the navigation argument's choiceType to the view model. The view model's
 * choiceType stream then sets the button labels and its messages stream shows toasts, while a
 * SubscribeToActionsCoroutine built with this fragment runs alongside them. Resume and cancel
 * events are passed on to the view model.
 */
package com.belriria.student.feature.choice_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentChoiceBinding
import choice.ChoiceArguments
import app.choice.ChoiceViewModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ChoiceFragment :
    BaseBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val argumentsDelegate = navArgs<ChoiceArguments>()

    /**
     * Must be assigned before onCreate, which already calls setChoiceType on it.
     */
    lateinit var viewModel: ChoiceViewModel

    // Only valid once the view has been created
    val binding: FragmentChoiceBinding
        get() = currentBinding!!

    override val viewBinding: ChoiceViewModel
        get() = viewModel

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setChoiceType(argumentsDelegate.value.choiceType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_choice, container, false)
        currentBinding!!.apply {
            languageItem = this@ChoiceFragment.viewModel
            lifecycleOwner = this@ChoiceFragment.viewLifecycleOwner
            // The binding gets a reference to showMessage, so the layout can call the view model
            // directly.
            textListener = this@ChoiceFragment.viewModel::showMessage
        }

        // Back presses and taps outside the sheet cannot dismiss it.
        isCancelable = false
        return currentBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            // filterNotNull skips values until a type is set, and collectLatest cancels a label
            // update still running when a newer type arrives.
            viewModel.choiceType.filterNotNull().collectLatest {
                // The labels are string resource ids, resolved through the fragment's getString.
                binding.leftButton.setText(getString(it.primaryButtonLabel))
                binding.rightButton.setText(getString(it.secondaryButtonLabel))
            }
        }

        launchWhenStarted { SubscribeToActionsCoroutine(this@ChoiceFragment)() }

        launchWhenStarted {
            viewModel.messages.collect {
                Toast
                    .makeText(requireContext(), it, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private var currentBinding: FragmentChoiceBinding? = null
}
