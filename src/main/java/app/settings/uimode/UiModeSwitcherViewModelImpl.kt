/*
 * Holds a pending UI mode choice, builds the checked list of mode options from it, and stores and
 * applies the choice only when save is pressed. The selection starts at FOLLOW_SYSTEM_DEFAULT and
 * is then replaced by the stored mode read in init. selectItem changes the selection, and items
 * rebuilds the list on each change. Saving writes the current selection, applies it, then sends
 * Close on actions.
 */
package app.settings.uimode

import androidx.lifecycle.viewModelScope
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.settings2.DividerItem
import app.settings2.DividerStyle
import app.settings2.SettingItem
import app.settings2.SettingsEntry
import app.settings3.UiModeSwitcher
import app.user.repository.UserRepository
import com.belriria.student.model.ui.settings.UiMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class UiModeSwitcherViewModelImpl @Inject constructor(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val uiModeSwitcher: UiModeSwitcher,
) : BaseViewModelImpl(crashlytics, userRepository), UiModeSwitcherViewModel {

    private val selectedItem = MutableStateFlow(UiMode.FOLLOW_SYSTEM_DEFAULT)
    override val actions = ActionFlowFactory.create<UiModeAction>(this)

    init {
        // Start from the currently stored mode.
        viewModelScope.launch {
            // first() reads the stored mode only once, so later changes to the stored value do not
            // reach the pending selection.
            selectedItem.value = uiModeSwitcher.getUiMode().first()
        }
    }

    /**
     * Because it starts Eagerly, the list is built at construction and is empty only until the
     * first emission. For example, DARK gives three options with only DarkMode checked and a menu
     * divider between each pair.
     */
    private val items: StateFlow<List<SettingsEntry>> = selectedItem
        .mapLatest { selectedMode ->
            listOf(
                SettingItem.FollowSystemDefault(isChecked = selectedMode == UiMode.FOLLOW_SYSTEM_DEFAULT),
                DividerItem(style = DividerStyle.MENU),
                SettingItem.LightMode(isChecked = selectedMode == UiMode.LIGHT),
                DividerItem(style = DividerStyle.MENU),
                SettingItem.DarkMode(isChecked = selectedMode == UiMode.DARK),
            )
        }
        .stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    override fun selectItem(item: SettingsEntry) {
        // Any other entry, such as a divider, leaves the selection unchanged.
        when (item) {
            is SettingItem.LightMode -> selectedItem.value = UiMode.LIGHT
            is SettingItem.DarkMode -> selectedItem.value = UiMode.DARK
            is SettingItem.FollowSystemDefault -> selectedItem.value = UiMode.FOLLOW_SYSTEM_DEFAULT
            else -> {}
        }
    }

    override fun observeItems() = items

    fun getActionEvents() = actions

    override fun onSaveButtonClicked() {
        // The mode is stored before it is applied, and Close is sent only after both calls return.
        viewModelScope.launch {
            val selected = selectedItem.first()
            uiModeSwitcher.setUiMode(selected)
            uiModeSwitcher.applyUiMode()
            actions.send(UiModeAction.Close)
        }
    }
}
