/*
 * Base for injected bottom sheet dialogs. It attaches a show listener when the dialog is created
 * and removes it when the view is destroyed. After the view is created, it starts the shared error
 * and base-action subscriptions tied to the started state. Subclasses supply the
 * ErrorAwareViewModel, and the companion helper switches cancelling and dragging together.
 */
package com.belriria.student.architecture.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belriria.student.di.base.DaggerBottomSheetDialogFragment
import app.base.BottomSheetShowListener
import app.base.ErrorAwareViewModel
import app.base.subscribeToBaseActions
import app.base.subscribeToErrors
import app.email.EmailClient
import fragmentutil.launchWhenStarted
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment : DaggerBottomSheetDialogFragment() {

    abstract val viewBinding: ErrorAwareViewModel
    @Inject
    lateinit var emailClient: EmailClient

    @SuppressLint("RestrictedApi", "VisibleForTests")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes super returns a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    override fun onDestroyView() {
        // Drops the listener that was given this fragment, so the dialog no longer reaches it
        // after the view is gone.
        dialog?.setOnShowListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subscription gets its own launch, so one that keeps suspending does not hold back
        // the other.
        launchWhenStarted {
            subscribeToErrors()
        }
        launchWhenStarted {
            subscribeToBaseActions()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun BaseBottomSheetDialogFragment.setBottomSheetCancelable(cancelable: Boolean) {

            isCancelable = cancelable
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).isDraggable = cancelable

            }
        }
    }

}
