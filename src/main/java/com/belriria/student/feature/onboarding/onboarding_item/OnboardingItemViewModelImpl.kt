/*
 * Builds and drives the onboarding screen lists for choosing a target language, a source language
 * and a level. A step flow and a selection flow are combined, so the item list is rebuilt whenever
 * either one changes. Taps go through onItemSelected, which updates the selection.
 * onContinueButtonClicked waits for a step and a selection, stores the choice through
 * userRepository, tracks analytics and emits actions for the view. The _isLoading flag is raised
 * while a level is being saved, and both taps and continue are ignored while it is set.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import app.action.actionFlow
import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.model.OnboardingListItem
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.getSourceLanguages
import com.belriria.student.model.core.sortSourceLanguages
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.getTargetLanguages
import feature.onboarding.items.CefrLevelItem
import feature.onboarding.items.LanguageChooserItem
import feature.onboarding.items.Level as LanguageLevel
import feature.onboarding.items.LanguageLevelHeaderForEnglish
import feature.onboarding.items.LanguageLevelHeaderForFrench
import feature.onboarding.items.LanguageLevelHeaderForGerman
import feature.onboarding.items.LanguageLevelHeaderForSpanish
import feature.onboarding.items.LevelItem
import feature.onboarding.items.OnboardingItem
import feature.onboarding.items.OnboardingItemState
import feature.onboarding.items.OnboardingItemView as OnboardingItemViewModel
import feature.onboarding.items.SolvePlacementTestItem
import feature.onboarding.items.SourceLanguageCta as SourceLanguageCtaItem
import feature.onboarding.items.SourceLanguageHeaderForEnglish as SourceLanguageHeaderForEnglishItem
import feature.onboarding.items.SourceLanguageHeaderForFrench
import feature.onboarding.items.SourceLanguageHeaderForGerman
import feature.onboarding.items.SourceLanguageHeaderForSpanish
import feature.onboarding.items.TargetLanguageCta as SpacerItem
import feature.onboarding.items.TargetLanguageHeader
import feature.onboarding.items.TitledHeaderItem
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.localization.ResourceProvider

/**
 * currentSourceLanguageCode is a Provider, so get() reads a fresh value every time the
 * target-language list is built instead of a value fixed at construction.
 */
class OnboardingItemViewModelImpl @Inject constructor(
    private val analytics: Analytics,
    crashlytics: ExceptionRecorder,
    internal val appSettingsRepository: AppSettingsRepository,
    userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
    private val currentSourceLanguageCode: Provider<@JvmSuppressWildcards String>
) : BaseViewModelImpl(crashlytics, userRepository), OnboardingItemViewModel {

    /**
     * One-off events sent to the view, such as a chosen language or level, or a tap on SpacerItem.
     */
    override val actions = actionFlow<OnboardingItemEvent>()

    /**
     * Holds a TargetLanguage or SourceLanguage, a LanguageLevel, or the SolvePlacementTestItem
     * itself, depending on which item type onItemSelected received; it stays null until the first
     * valid tap.
     */
    private val _selectedItem = MutableStateFlow<OnboardingListItem?>(null)
    override val selectedItem: StateFlow<OnboardingListItem?> = _selectedItem.asStateFlow()

    /**
     * Stays null until onStepSelected runs; because items filters out null, the list stays empty
     * until then.
     */
    private val step = MutableStateFlow<OnboardingItemStep?>(null)

    /**
     * The internal visibility lets code in the same module set this flag, besides
     * languageLevelSelected.
     */
    internal val _isLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Rebuilt whenever a step is set or the selection changes
    override val items: StateFlow<List<OnboardingItem>> = combine(step.filterNotNull(), selectedItem) { step, selectedItem ->
        loadStepItems(step, selectedItem)
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    init {
        viewModelScope.launch {
            // The init helper receives this instance and runs in viewModelScope, so it is
            // cancelled together with the view model.
            ViewModelInitSuspend(this@OnboardingItemViewModelImpl)()
        }
    }


    /**
     * The list is one header chosen by step and target language, then the step's selectable items,
     * then a trailing SpacerItem on the target step only.
     */
    private suspend fun loadStepItems(step: OnboardingItemStep, selectedItem: OnboardingListItem?): List<OnboardingItem> {
        val allItems = mutableListOf<OnboardingItem>()
        allItems.add(
            when (step) {
                is OnboardingItemStep.TargetLanguageStep -> TargetLanguageHeader
                is OnboardingItemStep.SourceLanguageStep -> {
                    // The source step's target language is non-null; only EN, ES, FR and DE have
                    // headers, and any other value throws.
                    when (step.selectedTargetLanguage.parentLanguageRes) {
                        LanguageRes.EN -> SourceLanguageHeaderForEnglishItem
                        LanguageRes.ES -> SourceLanguageHeaderForSpanish
                        LanguageRes.FR -> SourceLanguageHeaderForFrench
                        LanguageRes.DE -> SourceLanguageHeaderForGerman
                        else -> throw InvalidTargetLanguageException()
                    }
                }
                is OnboardingItemStep.LanguageLevelStep -> {
                    // On the level step the target may be null, and null falls into the else
                    // branch and throws like an unknown language.
                    when (step.selectedTargetLanguage?.parentLanguageRes) {
                        LanguageRes.EN -> LanguageLevelHeaderForEnglish
                        LanguageRes.ES -> LanguageLevelHeaderForSpanish
                        LanguageRes.FR -> LanguageLevelHeaderForFrench
                        LanguageRes.DE -> LanguageLevelHeaderForGerman
                        else -> throw InvalidTargetLanguageException()
                    }
                }
            }
        )
        allItems.addAll(loadItemsForStep(step, selectedItem))
        // Only the target step appends SpacerItem; the null from the other steps skips the let.
        // For example, a target step with three languages yields 1 + 3 + 1 = 5 items.
        when (step) {
            is OnboardingItemStep.TargetLanguageStep -> {
                SpacerItem
            }
            is OnboardingItemStep.SourceLanguageStep,
            is OnboardingItemStep.LanguageLevelStep -> {
                null
            }
        }?.let { allItems.add(it) }
        return allItems.toList()
    }

    private suspend fun loadItemsForStep(step: OnboardingItemStep, selectedItem: OnboardingListItem?): List<OnboardingItem> {
        // Both language lists depend on the current user, so it is fetched on every rebuild.
        val user = userRepository.getCurrentUser()
        return when (step) {
            is OnboardingItemStep.TargetLanguageStep -> {
                getTargetLanguages(
                    currentSourceLanguageCode.get(),
                    user.isPublicAdministrationMember,
                    user.isDktMember
                )
                    .map {
                        LanguageChooserItem(
                            state = when {
                                // The disabled check comes first, so a disabled language never
                                // shows as selected even if it equals selectedItem; only disabled
                                // entries get the subtitle.
                                !it.isEnabled -> OnboardingItemState.DISABLED
                                it == selectedItem -> OnboardingItemState.SELECTED
                                else -> OnboardingItemState.DEFAULT
                            },
                            language = it,
                            subTitle = if (!it.isEnabled) R.string.dkt_language_not_available else null,
                        )
                    }
            }
            is OnboardingItemStep.SourceLanguageStep -> {
                step.selectedTargetLanguage.getSourceLanguages().let {
                    it.sortSourceLanguages(
                        resourceProvider,
                        user.sourceLanguage?.languageRes,
                        appSettingsRepository.systemLanguage.first() ?: LanguageRes.EN
                    )
                        .map {
                            LanguageChooserItem(
                                state = if (it == selectedItem) OnboardingItemState.SELECTED else OnboardingItemState.DEFAULT,
                                language = it,
                            )
                        }
                }
            }
            is OnboardingItemStep.LanguageLevelStep -> {
                val levels = when (step.selectedTargetLanguage?.parentLanguageRes) {
                    LanguageRes.EN -> allSelectableLevels
                    // The prefixes of allSelectableLevels give DE four levels (0, 2, 4, 6) and
                    // ES/FR two (0, 2), while EN gets all five including 9. The level step for DE
                    // therefore shows a header, the placement test item and four levels, 6 items
                    // in all.
                    LanguageRes.DE -> allSelectableLevels.subList(0, 4)
                    LanguageRes.ES, LanguageRes.FR -> allSelectableLevels.subList(0, 2)
                    else -> throw InvalidTargetLanguageException()
                }
                // The placement test option is always first and is marked selected by type,
                // because onItemSelected stores the item itself.
                listOf(
                    SolvePlacementTestItem(
                        if (selectedItem is SolvePlacementTestItem) OnboardingItemState.SELECTED else OnboardingItemState.DEFAULT
                    )
                ) + levels.map {
                    CefrLevelItem(
                        state = if (selectedItem == it) OnboardingItemState.SELECTED else OnboardingItemState.DEFAULT,
                        level = it
                    )
                }
            }
        }
    }

    override fun onItemSelected(item: OnboardingItem) {
        // Taps are ignored while a level is being saved.
        if (isLoading.value) return
        when (item) {
            is LanguageChooserItem -> {
                // Only DEFAULT language items change the selection, so tapping the already
                // selected or a disabled language does nothing.
                if (item.state == OnboardingItemState.DEFAULT) {
                    _selectedItem.value = item.language
                }
            }
            is CefrLevelItem -> {
                // The level, not the item, is stored, which matches the selectedItem == it
                // comparison in loadItemsForStep.
                _selectedItem.value = item.level
            }
            is SourceLanguageCtaItem -> {
            }
            is SolvePlacementTestItem -> {
                _selectedItem.value = item
            }
            is SpacerItem -> {
                // SpacerItem only forwards an event and never changes the selection.
                actions.emit(OnboardingItemEvent.SpacerClicked)
            }
            is TitledHeaderItem,
            is LevelItem -> {
            }
        }
    }

    override fun onChoiceSelected(choice: Choice) {
        viewModelScope.launch {
            // The current selection is cast to LanguageLevel, so a level must be selected when a
            // choice arrives; its number goes to updateStreak before the choice is handled.
            val level = selectedItem.value as LanguageLevel
            userRepository.updateStreak(level.level)
            when (choice) {
                // This choice first stores English as the source language and tells the view, then
                // reloads. Every other choice only reloads.
                Choice.CHANGE_SOURCE_TO_TARGET_LANGUAGE -> {
                    userRepository.updateSourceLanguage(SourceLanguage(LanguageRes.EN))
                    actions.emit(OnboardingItemEvent.SourceLanguageSelected(SourceLanguage(LanguageRes.EN)))
                    reloadSourceLanguages()
                }
                else -> {
                    reloadSourceLanguages()
                }
            }
        }
    }

    override fun onStepSelected(argument: OnboardingItemStep) {
        // Setting a step re-triggers the combine in items, even while the selection stays the
        // same.
        step.value = argument
    }

    override fun onContinueButtonClicked() {
        if (isLoading.value) return
        viewModelScope.launch {
            // Both calls suspend until a non-null value exists. Pressing continue with nothing
            // selected leaves this coroutine waiting, and it acts on the first selection made
            // later.
            val selectedItem = selectedItem.filterNotNull().first()
            val step = step.filterNotNull().first()

            when (step) {
                is OnboardingItemStep.TargetLanguageStep -> {
                    // Courses with codes other than EN, DE, ES or FR throw inside the coroutine,
                    // after the target language has already been stored.
                    userRepository.updateTargetLanguage(selectedItem as TargetLanguage)
                    analytics.track(
                        when (selectedItem.code) {
                            LanguageRes.EN.code -> AnalyticsEvent.OnboardingEnglish
                            LanguageRes.DE.code -> AnalyticsEvent.OnboardingGerman
                            LanguageRes.ES.code -> AnalyticsEvent.OnboardingSpanish
                            LanguageRes.FR.code -> AnalyticsEvent.OnboardingFrench
                            else -> throw IllegalStateException("Courses are not supported in onboarding language analytics event yet")
                        }
                    )
                    analytics.track(AnalyticsEvent.TargetLanguageSelected(selectedItem.code.uppercase()))
                    actions.emit(OnboardingItemEvent.TargetLanguageSelected(selectedItem))
                }
                is OnboardingItemStep.SourceLanguageStep -> {
                    userRepository.updateSourceLanguage(selectedItem as SourceLanguage)
                    analytics.track(AnalyticsEvent.SourceLanguageSelected(selectedItem.code.uppercase()))
                    // Two events are emitted in order: the source language alone, then the same
                    // language paired with the step's target language.
                    actions.emit(OnboardingItemEvent.SourceLanguageSelected(selectedItem))
                    actions.emit(
                        OnboardingItemEvent.SourceLanguageSelectedWithTarget(
                            targetLanguage = step.selectedTargetLanguage,
                            sourceLanguage = selectedItem
                        )
                    )
                }
                is OnboardingItemStep.LanguageLevelStep -> {
                    // A level is tracked with its number, and the placement test is tracked as -1
                    // and saved as a null level; any other selection type ends without effect.
                    when (selectedItem) {
                        is LanguageLevel -> {
                            analytics.track(AnalyticsEvent.LevelSelected(selectedItem.level))
                            viewModelScope.launch {
                                languageLevelSelected(selectedItem.level)
                            }
                        }
                        is SolvePlacementTestItem -> {
                            analytics.track(AnalyticsEvent.LevelSelected(-1))
                            viewModelScope.launch {
                                languageLevelSelected(null)
                            }
                        }
                        else -> {
                            return@launch
                        }
                    }
                }
            }
        }
    }

    internal fun reloadSourceLanguages() {
        // Runs without waiting, so callers continue before the update finishes.
        viewModelScope.launch {
            updateLanguagesAndLevel()
        }
    }

    private suspend fun languageLevelSelected(level: Int?) {
        // The flag covers only the user read and the streak update; it is cleared before any event
        // is emitted.
        _isLoading.value = true
        // Double check if the user has selected the current language level
        val currentLanguageLevel = userRepository.getCurrentUser().userLevel
        // The placement test passes null, so no streak update happens for it.
        level?.let { userRepository.updateStreak(it) }
        _isLoading.value = false
        when {
            currentLanguageLevel != level -> {
                actions.emit(OnboardingItemEvent.LanguageLevelSelected)
            }
            else -> {
                actions.emit(OnboardingItemEvent.LanguageLevelAlreadySelected(level))
            }
        }
        // Either way the chosen level leads on: intro lesson type, languages and level sent, story intro.
        LanguageLevelSelectedSuspend(this, level)()
    }

    private suspend fun updateLanguagesAndLevel() {
        UpdateLanguagesAndLevelSuspend(this)()
    }

    /**
     * Levels are in ascending order because loadItemsForStep offers shorter prefixes of this list
     * for some languages; reordering it would change which levels each language shows.
     */
    private val allSelectableLevels = listOf(LanguageLevel.LEVEL_0, LanguageLevel.LEVEL_2, LanguageLevel.LEVEL_4, LanguageLevel.LEVEL_6, LanguageLevel.LEVEL_9)
}
