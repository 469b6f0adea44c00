/*
 * Sets out the language chooser view model: observable mode, item list, loading flag and progress,
 * plus calls to set the mode, refresh and select a language. Error and action handling come from
 * the inherited interfaces; modeFlow and progress may hold null.
 */
package app.factory.languagechooser

import app.action.ActionViewModel
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserAction
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import app.base.ErrorAwareViewModel
import feature.onboarding.items.LanguageChooserItem
import feature.onboarding.items.OnboardingItem
import kotlinx.coroutines.flow.StateFlow

interface LanguageChooserViewModel : ErrorAwareViewModel,
    ActionViewModel<LanguageChooserAction> {

    val modeFlow: StateFlow<LanguageChooserMode?>

    val items: StateFlow<List<OnboardingItem>>

    val isLoading: StateFlow<Boolean>

    fun setMode(newMode: LanguageChooserMode)

    fun refresh()

    val progress: StateFlow<LanguageChooserItem?>

    fun selectLanguage(item: OnboardingItem)
}
