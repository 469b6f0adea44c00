/*
 * Renders the current login step into the fragment's message text and buttons. collect() combines
 * the non-null step with the invitation code and the organization name, builds a
 * StepRenderCollector from them, and renders it. It redraws whenever any of the three flows emits,
 * once each has emitted at least once. Null codes and names become empty strings.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import com.application.xeropan.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import views.setHtml

internal class SubscribeToStepCollector(
    val fragment: InstitutionalLoginFragment,
) {

    internal data class StepRenderCollector(
        val step: InstitutionalLoginStep,
        val invitationCode: String,
        val organizationName: String
    ) {
        fun invoke(fragment: InstitutionalLoginFragment) {
            with(fragment) {
                getBinding().messageView.setHtml(
                    text = if (step == InstitutionalLoginStep.B2cToDktLoginSuccessTrialUser || step == InstitutionalLoginStep.B2cToDktLoginSuccessLoggedInUser) {
                        getString(step.descriptionRes!!, invitationCode)
                    } else {
                        step.descriptionRes?.let { getString(it) } ?: (step.description ?: "")
                    },
                    textColorResId = R.color.accent_600,
                    onLinkClicked = viewModel::onLinkClicked,
                )
                // The primary label is formatted with the organization name, so an empty name
                // yields the label with an empty argument.
                getBinding().leftButton.setText(getString(step.primaryButtonLabel, organizationName))
                // When secondaryButtonLabel is null, the right button keeps whatever text it had
                // before.
                step.secondaryButtonLabel?.let {
                    getBinding().rightButton.setText(getString(it))
                }
            }
        }
    }

    suspend fun collect() = combine(
        fragment.viewModel.step.filterNotNull(),
        fragment.viewModel.invitationCode,
        fragment.viewModel.primaryButtonLabelParam
    ) { step, invitationCode, organizationName ->
        StepRenderCollector(
            step,
            invitationCode.orEmpty(),
            organizationName.orEmpty()
        )
    }.collect { stepRenderCollector ->
        stepRenderCollector.invoke(fragment)
    }
}
