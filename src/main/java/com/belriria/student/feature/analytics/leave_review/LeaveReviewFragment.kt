/*
 * Holds the layout's data binding only between onCreateView and onDestroyView, and hands the
 * injected view model to the base property. When the view is created, it starts the action
 * subscription and focuses the input with the keyboard shown.
 */
package com.belriria.student.feature.analytics.leave_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.ErrorAwareViewModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.InputFieldBinding
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import ui.keyboard.KeyboardController
import app.factory.reporting.LeaveReviewViewModel
import app.factory.reporting.SubscribeToActionsCoroutine

/**
 * A bottom sheet with a text field bound to the view model; its actions hide the keyboard, hand
 * the result back and close it.
 */
class LeaveReviewFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: LeaveReviewViewModel

    @Inject
    lateinit var keyboardManager : KeyboardController

    private var currentBinding: InputFieldBinding? = null

    /**
     * Overrides the base property with the injected view model.
     */
    override val viewBinding: ErrorAwareViewModel get() = viewModel

    /**
     * Throws if called before onCreateView or after onDestroyView, because the binding is null
     * then.
     */
    fun getCurrentBinding(): InputFieldBinding = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_review, container, false)
        // The view's lifecycle owner ties binding observation to the view rather than to the
        // fragment, which can outlive its view.
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        currentBinding!!.inputModel = viewModel
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is not kept past its view.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { SubscribeToActionsCoroutine(this@LeaveReviewFragment) }

        getCurrentBinding().inputEditText.apply {
            requestFocus()
            keyboardManager.showKeyboard(this)
        }
    }
}
