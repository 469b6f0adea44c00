/*
 * Shows the lesson intro as a bottom sheet dialog that gets a show listener built from the dialog
 * itself, and binds the intro arguments from navigation into its layout. The sheet is made
 * non-cancelable when its view is created, so it closes only when the start button calls dismiss.
 * Each resume asks the shared lesson view model to refresh. The binding exists only while the view
 * does.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_intro

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.base.ErrorAwareViewModel
import app.ui.binding.LessonIntroBinding
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import app.lessonintro.ExpandBottomSheetOnShowListener
import app.lessonintro.LessonIntroDialogFragmentArgs

/**
 * Bottom sheet that introduces a lesson; the user can leave it only through the start button.
 */
class LessonIntroDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Also handed to the base class as viewBinding.
     */
    @Inject
    lateinit var viewModel: LessonSharedViewModel

    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: LessonIntroBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: LessonIntroBinding get() = currentBinding!!
    private val args by navArgs<LessonIntroDialogFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only if the base dialog fragment builds a BottomSheetDialog; otherwise it
        // throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener is set before the dialog is shown, so it already runs on the first show.
        dialog.setOnShowListener(
            ExpandBottomSheetOnShowListener(dialog)
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_lesson_intro, container, false
        )

        // The layout's args variable is set from the navigation argument before the first bind.
        binding.args = args.lessonIntroArgs
        binding.lifecycleOwner = viewLifecycleOwner
        // With cancelling turned off, back press and outside taps do not dismiss the sheet, which
        // leaves the start button as the only exit.
        isCancelable = false

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so later reads of binding throw.
        currentBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the background, so shared lesson
        // data is reloaded each time.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss still works while isCancelable is false, since that flag only blocks back press
        // and outside taps.
        binding.startButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
