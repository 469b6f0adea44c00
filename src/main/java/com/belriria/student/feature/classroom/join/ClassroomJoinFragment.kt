/*
 * Shows a bottom sheet for joining a classroom. When the dialog is created and the navigation
 * arguments carry a class code, it asks the view model to show that class's description. It then
 * inflates a data-bound layout tied to the view model. Once the view exists it starts four
 * collectors and wires two checkbox rows, with their clickable link text, to view model calls. It
 * also forwards every edit of the class code field to the view model.
 */
package com.belriria.student.feature.classroom.join

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import classroom.join.ClassroomJoinFragmentArgs
import classroom.join.ClassroomJoinViewModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.ItemDetailBinding
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import ui.keyboard.KeyboardController
import text.span.StringForSpan
import app.text.spans.setClickableSpans
import classroom.join.subscribeToActions
import classroom.join.subscribeToClassroomClassResult
import classroom.join.subscribeToClassroomDescription
import classroom.join.subscribeToSetupMode

class ClassroomJoinFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy alive.
     */
    private var currentBinding: ItemDetailBinding? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException
     * through the `!!`.
     */
    val binding: ItemDetailBinding get() = currentBinding!!

    @Inject
    lateinit var viewModel: ClassroomJoinViewModel

    @Inject
    lateinit var eventTracker: KeyboardController

    /**
     * The layout and every listener below go through this property, so it must not be read before
     * injection sets the lateinit viewModel.
     */
    override val viewBinding: ClassroomJoinViewModel get() = viewModel

    /**
     * The arguments are read from the fragment's bundle the first time value is accessed.
     */
    private val argumentsDelegate = navArgs<ClassroomJoinFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view model is asked for a description only when a class code was passed, and it gets
        // the invitation token along with it; otherwise nothing is requested here.
        argumentsDelegate.value.classroomJoinParams.classCode?.let {
            viewBinding.showClassDescription(it, argumentsDelegate.value.classroomJoinParams.invitationToken)
        }
        // ADJUST_RESIZE makes the dialog window resize when the soft keyboard opens, so the code
        // input field is not covered.
        return super.onCreateDialog(savedInstanceState).also { it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ItemDetailBinding>(inflater, R.layout.fragment_classroom_join, container, false)
        currentBinding = binding
        // Using viewLifecycleOwner ties binding updates to the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector gets its own launch because a collection that suspends would otherwise
        // keep the ones after it from ever starting.
        launchWhenStarted { subscribeToSetupMode() }
        launchWhenStarted { subscribeToActions() }
        launchWhenStarted { subscribeToClassroomClassResult() }
        launchWhenStarted { subscribeToClassroomDescription() }

        // terms row
        binding.rightIcon.checkBox.setOnClickListener {
            // A tap on the terms checkbox is only reported through onScreenOpened; the checked
            // state is not read here.
            viewBinding.onScreenOpened()
        }

        // set terms text with its clickable link
        binding.rightIcon.labelView.let {
            val classroomTermsText = getString(R.string.classroom_terms)
            val classroomTermsLink = getString(R.string.classroom_terms_link)
            // The link string is paired with an action, so tapping that span inside the full terms
            // text calls onResume.
            it.setClickableSpans(
                fullString = classroomTermsText,
                spannableStringList = listOf(StringForSpan(classroomTermsLink, actionForString = {viewBinding.onResume()}))
            )
        }

        // privacy policy row
        binding.centerBadge.checkBox.setOnClickListener {
            viewBinding.onSetupDismissed()
        }

        // set privacy policy text with its clickable link
        binding.centerBadge.labelView.let {
            val classroomPrivacyPolicyText = getString(R.string.classroom_privacy_policy)
            val classroomPrivacyPolicyTerms = getString(R.string.classroom_privacy_policy_link)
            // Same pattern as the terms row: tapping the link span within the privacy text calls
            // onDeepLinkHandled.
            it.setClickableSpans(
                fullString = classroomPrivacyPolicyText,
                spannableStringList = listOf(StringForSpan(classroomPrivacyPolicyTerms, actionForString = {viewBinding.onDeepLinkHandled()}))
            )
        }

        // set class code change listener
        binding.centerIcon.inputField.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // This fires after every edit, so the view model receives the field's whole
                    // current text each time, not only the changed characters.
                    viewBinding.onDeepLinkCodeReceived(text.toString())
                }
            })
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
