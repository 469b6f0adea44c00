/*
 * Drives a three-step language chooser: the current mode decides which list is built, a tap stores
 * the chosen item, and refresh acts on that choice. items combines mode, selection and profile
 * progress and rebuilds the list whenever any of the three changes. setMode must be called first,
 * because the list stays empty until a mode is set. In target and technical mode refresh sends
 * navigation actions. In source mode it saves the language pair through the user repository and
 * then asks for a restart, and isLoading blocks repeat calls while that save runs.
 */
package com.belriria.student.feature.dashboard.language_chooser

import app.action.actionFlow
import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode.SourceLanguageMode
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode.TargetLanguageMode
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode.TechnicalLanguageMode
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.getSourceLanguages
import com.belriria.student.model.core.sortSourceLanguages
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.getTargetLanguages
import app.crashlytics.ExceptionRecorder
import feature.onboarding.items.LanguageChooserItem
import feature.onboarding.items.OnboardingItem
import feature.onboarding.items.OnboardingItemState as TapClassification
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.factory.languagechooser.LanguageChooserViewModel
import app.factory.languagechooser.getLanguageProgressSuspend
import progress.ProfileProgress
import progress.findLanguageProgress
import app.user.repository.UserRepository
import app.localization.ResourceProvider
import app.settings.AppSettingsRepository

class LanguageChooserViewModelImpl(private val analytics: Analytics,
                                   crashlytics: ExceptionRecorder,
                                   appSettingsRepository: AppSettingsRepository,
                                   userRepository: UserRepository,
                                   resourceProvider: ResourceProvider,
                                   currentSourceLanguageCode: Provider<String>) : BaseViewModelImpl(crashlytics, userRepository), LanguageChooserViewModel {
    /**
     * Holds the item the user tapped; it is null until selectLanguage accepts a tap, and it is
     * exposed as progress.
     */
    private val _selectedItem = MutableStateFlow<LanguageChooserItem?>(null)
    override val progress: StateFlow<LanguageChooserItem?> = _selectedItem.asStateFlow()
    /**
     * Stays null until setMode; items ignores the null value and refresh treats it as an invalid
     * mode.
     */
    private val _languageChooserMode = MutableStateFlow<LanguageChooserMode?>(null)
    override val modeFlow: StateFlow<LanguageChooserMode?> = _languageChooserMode.asStateFlow()
    /**
     * Set to true only while the source-language update flow runs; refresh returns early while it
     * is true.
     */
    private val _isUpdateInProgress = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isUpdateInProgress.asStateFlow()
    override val actions = actionFlow<LanguageChooserAction>()

    /**
     * A null value means progress is not known yet, so target and technical items are built with
     * isLoading true.
     */
    internal val profileProgress = MutableStateFlow<ProfileProgress?>(null)

    /**
     * Starts eagerly with an empty list, so observers get emptyList until a non-null mode arrives.
     */
    override val items = combine(modeFlow.filterNotNull(), _selectedItem, profileProgress) { mode, item, progress ->
        val user = userRepository.getCurrentUser()
        when (mode) {
            TargetLanguageMode -> {
                val sourceLanguageCode = currentSourceLanguageCode.get()
                val isDktMember = user.isDktMember
                val isPublicAdministrationMember = user.isPublicAdministrationMember
                val languages = getTargetLanguages(sourceLanguageCode, isPublicAdministrationMember, isDktMember)

                // The cast yields null when the stored item is a source language or a course, so
                // no target row is marked as selected.
                val selectedLanguage = item?.language as? TargetLanguage

                languages.map {
                    // Disabled wins over selected; a disabled language can never show as SELECTED.
                    val tapClassification = when {
                        !it.isEnabled -> TapClassification.DISABLED
                        it == selectedLanguage -> TapClassification.SELECTED
                        else -> TapClassification.DEFAULT
                    }
                    LanguageChooserItem(
                        state = tapClassification,
                        language = it,
                        // Progress is only shown for languages without technical courses
                        progress = if (it.courses.isEmpty() && progress != null) progress.findLanguageProgress(it.languageId) else null,
                        isLoading = progress == null,
                        subTitle = if (!it.isEnabled) R.string.dkt_language_not_available else null
                    )
                }
            }

            is TechnicalLanguageMode -> {
                val selectedCourse = item?.course

                // Rows come only from the courses of the target language carried by the mode, and
                // a course is matched to the selection by its code.
                mode.selectedTargetLanguage.courses.map {
                    LanguageChooserItem(
                        state = if (it.courseRes.code == selectedCourse?.courseRes?.code) TapClassification.SELECTED else TapClassification.DEFAULT,
                        course = it,
                        progress = if (progress != null) progress.findLanguageProgress(it.courseRes.languageId) else null,
                        isLoading = progress == null,
                        subTitle = it.courseRes.descriptionResId
                    )
                }
            }

            is SourceLanguageMode -> {
                val selectedTargetLanguage = mode.selectedTargetLanguage
                val sourceLanguages = selectedTargetLanguage.getSourceLanguages()

                // Passed to the sort together with the system language so the sort can order the
                // list by them.
                val userSelectedSourceLanguage = user.sourceLanguage?.languageRes

                // Suspends until the settings repository reports a non-null system language, and
                // the list does not update before then.
                val systemLanguage = appSettingsRepository.systemLanguage.filterNotNull().first()
                sourceLanguages.sortSourceLanguages(resourceProvider, userSelectedSourceLanguage, systemLanguage).map {
                    LanguageChooserItem(
                        state = if (it == item?.language as? SourceLanguage) TapClassification.SELECTED else TapClassification.DEFAULT,
                        language = it,
                        isLoading = false
                    )
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Setting the mode re-triggers items even when the selection and progress are unchanged.
     */
    override fun setMode(mode: LanguageChooserMode) {
        _languageChooserMode.value = mode

        // Source mode shows no progress, so it never calls getLanguageProgressSuspend.
        if (mode !is SourceLanguageMode) {
            viewModelScope.launch {
                getLanguageProgressSuspend(this@LanguageChooserViewModelImpl)
            }
        }
    }

    override fun refresh() {
        // Ignores the call while the source-language update is still running, so the same pair is
        // not saved twice.
        if (isLoading.value) return

        viewModelScope.launch {
            // Suspends until the user has selected an item; with no selection the launched
            // coroutine simply waits.
            val selected = progress.filterNotNull().first()
            // Reads the current mode once; a null mode falls through to the else branch and
            // throws.
            val mode = modeFlow.first()

            when (mode) {
                is TargetLanguageMode -> {
                    val targetLanguage = selected.language as TargetLanguage

                    // A language with courses goes to the course step first, while one without
                    // courses skips straight to the source step.
                    if (targetLanguage.courses.isNotEmpty()) {
                        actions.send(LanguageChooserAction.NavigateToTechnicalLanguage(targetLanguage))
                    } else {
                        // For example, a code of "en" is tracked as "EN".
                        analytics.track(AnalyticsEvent.NoCoursesAvailable(selected.language.code.uppercase()))
                        // isNewLanguage takes the isStarted flag of the matching progress entry
                        // and falls back to true when progress is missing or has no entry for the
                        // language.
                        actions.send(LanguageChooserAction.NavigateToSourceLanguage(targetLanguage, isNewLanguage = profileProgress.value?.findLanguageProgress(selected.language.languageId)?.isStarted ?: true))
                    }
                }

                is TechnicalLanguageMode -> {
                    val targetLanguage = mode.selectedTargetLanguage
                    // The chosen course is copied onto the target language as learnedCourse, and
                    // the course's own languageId is used for the progress lookup.
                    actions.send(LanguageChooserAction.NavigateToSourceLanguage(targetLanguage.copy(learnedCourse = selected.course), isNewLanguage = profileProgress.value?.findLanguageProgress(selected.course!!.courseRes.languageId)?.isStarted ?: true))
                }

                is SourceLanguageMode -> {
                    val targetLanguage = mode.selectedTargetLanguage
                    val sourceLanguage = selected.language as SourceLanguage

                    // The loading flag is raised when collection starts and cleared on completion,
                    // whether the flow succeeds or fails.
                    userRepository
                        .updateTargetLanguage(targetLanguage, sourceLanguage)
                        .onStart { _isUpdateInProgress.value = true }
                        .processErrors {
                            // Retries this click after an error
                            setRetry("onNextButtonClicked") { refresh() }
                        }
                        .onCompletion { _isUpdateInProgress.value = false }
                        .collect {
                            // Tracking and the restart action run once for each value the update
                            // flow emits.
                            analytics.track(AnalyticsEvent.SourceLanguageSelected(selected.language.code.uppercase()))
                            // The restart shows the level chooser only when the mode was built for
                            // a new language.
                            actions.send(LanguageChooserAction.RestartApplication(showLevelChooserAfterRestart = mode.isNewLanguage))
                        }
                }

                else -> throw IllegalArgumentException("Invalid LanguageChooser mode: $mode")
            }
        }
    }

    /**
     * Only a loaded item in DEFAULT state is stored, so taps on disabled, already selected or
     * still-loading rows are ignored.
     */
    override fun selectLanguage(item: OnboardingItem) {
        if (item is LanguageChooserItem && !item.isLoading && item.state == TapClassification.DEFAULT) {
            _selectedItem.value = item
        }
    }
}
