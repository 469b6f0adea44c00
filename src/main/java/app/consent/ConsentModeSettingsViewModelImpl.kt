/*
 * Manages a consent settings screen with two switches, analytical and marketing, kept in local
 * state flows until the user saves. On creation it reads both stored values once from the user
 * settings repository. The list of setting rows is rebuilt from the two flows whenever either one
 * changes. Switch changes only update the local state. Saving writes both values together, raises
 * a loading flag when the save starts and sends a close action when the save flow emits.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.settings2.DividerItem
import app.settings2.DividerStyle
import app.settings2.SettingItem
import app.settings2.SettingsEntry
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ConsentModeSettingsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val userSettingsRepository: UserSettingsRepository
) : BaseViewModelImpl(crashlytics, userRepository), ConsentModeContract {

    override val actions = ActionFlowFactory.create<SettingsAction>(this)

    /**
     * Set to true when a save starts and back to false only in the catch step of the save flow;
     * isEnabled exposes this same flag read-only.
     */
    private val _isLoading = MutableStateFlow(false)

    override val isEnabled = _isLoading.asStateFlow()

    private val isAnalyticalConsentAccepted = MutableStateFlow(false)

    private val isMarketingConsentAccepted = MutableStateFlow(false)

    /**
     * Emits three rows in a fixed order: analytical switch, menu divider, marketing switch. It
     * starts as an empty list. For example, stored values true and false give
     * AnalyticalConsent(true), the divider, then MarketingConsent(false).
     */
    override val items: StateFlow<List<SettingsEntry>> =
        combine(
            isAnalyticalConsentAccepted,
            isMarketingConsentAccepted
        ) { isAnaConsentAccepted, isMktConsentAccepted ->
            listOf(
                SettingItem.AnalyticalConsent(isAnaConsentAccepted),
                DividerItem(DividerStyle.MENU),
                SettingItem.MarketingConsent(isMktConsentAccepted)
            )
        }.stateIn(
            viewModelScope,
            getWhileViewSubscribed(),
            emptyList()
        )

    val actionsChannel: ActionFlow<SettingsAction>
        get() = actions

    init {
        // The two reads run one after the other and each takes only the first stored value, so
        // later changes in the repository do not reach the switches; false is the default passed
        // to the repository for a missing value.
        viewModelScope.launch {
            isAnalyticalConsentAccepted.value = userSettingsRepository.getSetting(
                SettingKey.ANALYTICAL_CONSENT_ACCEPTED, false
            ).first()
            isMarketingConsentAccepted.value = userSettingsRepository.getSetting(
                SettingKey.MARKETING_CONSENT_ACCEPTED, false
            ).first()
        }
    }

    override fun onItemSwitchStateChanged(
        settingsListItem: SettingItem,
        isChecked: Boolean
    ) {
        viewModelScope.launch {
            when (settingsListItem) {
                is SettingItem.AnalyticalConsent -> {
                    // Calling first() on a StateFlow returns its current value without suspending,
                    // so this compares the switch with the state held right now.
                    if (isAnalyticalConsentAccepted.first() != isChecked) {
                        isAnalyticalConsentAccepted.value = isChecked
                    }
                }

                is SettingItem.MarketingConsent -> {
                    if (isMarketingConsentAccepted.first() != isChecked) {
                        isMarketingConsentAccepted.value = isChecked
                    }
                }

                else -> {
                    // Only the two consent items are handled; any other item makes the launched
                    // coroutine throw.
                    throw IllegalArgumentException(
                        "Setting item ${settingsListItem::class} not handled in ConsentModeSettingsViewModel"
                    )
                }
            }
        }
    }

    override fun onSaveButtonClicked() {
        viewModelScope.launch {
            // Both values are read when the button is clicked and saved as one map, so the pair is
            // always written even if only one switch changed.
            userSettingsRepository.saveSettings(
                settings = mapOf(
                    SettingKey.ANALYTICAL_CONSENT_ACCEPTED to isAnalyticalConsentAccepted.first(),
                    SettingKey.MARKETING_CONSENT_ACCEPTED to isMarketingConsentAccepted.first()
                )
            ).onStart {
                _isLoading.value = true
            }.processErrors {
                    // The retry callback calls this method again, so a retry saves the values held
                    // at retry time.
                    setRetry(
                        "onConsentModeSettingsSave",
                        { onSaveButtonClicked() }
                    )
            }.catch {
                _isLoading.value = false
            }.collect {
                // A close action is sent for each value the save flow emits.
                actions.send(SettingsAction.Close)
            }
        }
    }
}
