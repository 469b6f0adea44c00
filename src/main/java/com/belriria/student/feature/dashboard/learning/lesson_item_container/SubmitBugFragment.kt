/*
 * Shows a confirmation dialog for the lesson id that show stores in the arguments. Confirming
 * builds an exception whose message names the lesson and passes it to the parent's email client,
 * and nothing is sent when the parent is not a BaseFragment or has no client. Cancelling only
 * closes the dialog.
 */
package com.belriria.student.feature.dashboard.learning.lesson_item_container

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment

/**
 * Asks whether to report a problem with the lesson; on yes, the user support email opens with the
 * lesson id in its error line. The email client is the parent screen's.
 */
class SubmitBugFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was not created through show, since only show
        // sets the arguments.
        val lessonId = requireArguments().getLong(PARAM_LESSON_ID)
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.error_dialog_button_report_bug))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (parentFragment as? BaseFragment)?.emailClient?.openUserSupportEmail(
                    requireActivity(),
                    IllegalStateException("Problem reported in lesson $lessonId"),
                    null,
                    null,
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val PARAM_LESSON_ID = "lesson_id"
        private const val TAG = "SubmitBugFragment"

        /**
         * Accepts any Number and stores it with toLong, so 42.9 is stored as 42.
         */
        fun show(fragmentManager: FragmentManager, lessonId: Number) {
            SubmitBugFragment().apply { arguments = bundleOf(PARAM_LESSON_ID to lessonId.toLong()) }
                .show(fragmentManager, TAG)
        }
    }
}
