/*
 * Shows a bottom sheet of consent options whose wording depends on the terms type passed in the
 * navigation arguments. onCreate hands that type to the injected view model before any view
 * exists, and onCreateView inflates the data binding and attaches that view model to it.
 * onViewCreated starts two subscribers and attaches click listeners to the option checkboxes. The
 * binding is held only from onCreateView to onDestroyView, and every method here reads it with !!,
 * so any call outside that window throws.
 */
package com.belriria.student.feature.onboarding.terms_and_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import app.ui.binding.OptionsBinding
import app.text.spans.setClickableSpans

import com.application.xeropan.R
import com.google.android.material.textview.MaterialTextView
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment

import fragmentutil.launchWhenStarted

import javax.inject.Inject

import onboarding.terms.PrivacyPolicyLinkAction
import onboarding.terms.TermsActionsSubscriber
import onboarding.terms.TermsAndConditionsFragmentArgs
import onboarding.terms.TermsClickListener
import onboarding.terms.TermsLinkAction
import onboarding.terms.TermsSecondaryClickListener
import onboarding.terms.TermsTypeSubscriber
import onboarding.terms.TermsViewModel

import text.span.StringForSpan

class TermsAndConditionsFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    @Inject
    lateinit var viewModel: TermsViewModel

    /**
     * Hands the injected view model to the base class under the property it expects, read fresh on
     * each access.
     */
    override val viewBinding: TermsViewModel get() = viewModel

    private val args by navArgs<TermsAndConditionsFragmentArgs>()

    /**
     * Nullable so the binding can be dropped when the view is destroyed while the fragment
     * instance lives on.
     */
    private var currentBinding: OptionsBinding? = null

    // Fills the privacy policy consent text and makes its linked part clickable.
    fun setupPrivacyPolicy(type: TermsAndConditionsType) {
        val title: MaterialTextView = currentBinding!!.fourthOption.labelView
        // Only PUBLIC_ADMINISTRATION selects the dedicated strings; B2C falls through to the
        // default consent text.
        val isPublicAdministration = type == TermsAndConditionsType.PUBLIC_ADMINISTRATION
        val text = getString(
            if (isPublicAdministration) R.string.public_administration_consent_privacy_policy
            else R.string.consent_privacy_policy
        )
        val spannableText = getString(
            if (isPublicAdministration) R.string.public_administration_consent_privacy_policy_spannable
            else R.string.consent_privacy_policy_spannable
        )
        // The whole text goes on the fourth option's label, and the separate spannable string is
        // the part given PrivacyPolicyLinkAction, which holds a reference to this fragment.
        title.setClickableSpans(text, listOf(StringForSpan(spannableText, actionForString = PrivacyPolicyLinkAction(this))))
    }

    // Fills the terms and conditions consent text and makes its linked part clickable.
    fun setupTermsAndConditions(type: TermsAndConditionsType) {
        val title: MaterialTextView = currentBinding!!.fifthOption.labelView
        val isPublicAdministration = type == TermsAndConditionsType.PUBLIC_ADMINISTRATION
        val text = getString(
            if (isPublicAdministration) R.string.public_administration_consent_terms_and_condition
            else R.string.consent_terms_and_condition
        )
        val spannableText = getString(
            if (isPublicAdministration) R.string.public_administration_consent_terms_and_condition_spannable
            else R.string.consent_terms_and_condition_spannable
        )
        // Same pattern as the privacy text, but on the fifth option's label with TermsLinkAction.
        title.setClickableSpans(text, listOf(StringForSpan(spannableText, actionForString = TermsLinkAction(this))))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so the view model already holds the type when the
        // binding is attached in onCreateView.
        viewModel.setTermsType(args.termsType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<OptionsBinding>(
            inflater, R.layout.fragment_terms_and_conditions, container, false
        )
        currentBinding = binding.apply {
            setViewModel(this@TermsAndConditionsFragment.viewModel)
            // Tying the binding to the view's lifecycle rather than the fragment's stops binding
            // updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's binding; later !! reads fail until onCreateView runs
        // again.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subscriber is built with this fragment and runs in its own launch.
        launchWhenStarted { TermsActionsSubscriber(this@TermsAndConditionsFragment).subscribe() }
        launchWhenStarted { TermsTypeSubscriber(this@TermsAndConditionsFragment).subscribe() }
        currentBinding!!.apply {
            // The integer pairs primary and secondary listeners: 0 goes to the fifth and fourth
            // checkboxes, 1 to the first option's checkbox and its whole row, and 2 to the third
            // and second checkboxes. Only the first option gets a row listener.
            fifthOption.checkBox.setOnClickListener(TermsClickListener(this@TermsAndConditionsFragment, 0))
            fourthOption.checkBox.setOnClickListener(TermsSecondaryClickListener(this@TermsAndConditionsFragment, 0))
            firstOption.checkBox.setOnClickListener(TermsClickListener(this@TermsAndConditionsFragment, 1))
            firstOption.root.setOnClickListener(TermsSecondaryClickListener(this@TermsAndConditionsFragment, 1))
            thirdOption.checkBox.setOnClickListener(TermsClickListener(this@TermsAndConditionsFragment, 2))
            secondOption.checkBox.setOnClickListener(TermsSecondaryClickListener(this@TermsAndConditionsFragment, 2))
        }
    }
}
