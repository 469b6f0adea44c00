/*
 * Saves the user's answer as both marketing and analytical consent, marks the consent request as
 * shown, and shows the given loading state when saving starts.
 */
package com.belriria.student.feature.choice_dialog

import app.choice.ChoiceDialogUiState
import app.user.settings.SettingKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun ChoiceViewModelImpl.UpdateConsentSettingsCoroutine(agree: Boolean, loadingState: ChoiceDialogUiState) =
    userSettingsRepository.saveSettings(
        mapOf(
            SettingKey.MARKETING_CONSENT_ACCEPTED to agree,
            SettingKey.ANALYTICAL_CONSENT_ACCEPTED to agree,
            SettingKey.CONSENT_MODE_REQUEST_SHOWN to true
        )
    ).onStart {
        mutableLoadingState.value = loadingState
    }.processErrors {
        // The retry reruns handleMarketingConsent with the same answer and loading state, and each
        // emitted save result dismisses the dialog.
        setRetry("updateConsentUserSettings") {
            handleMarketingConsent(agree, loadingState)
        }
    }.catch {
        mutableLoadingState.value = ChoiceDialogUiState.NOT_LOADING
    }.collect {
        actions.send(DialogAction.Dismiss)
    }
