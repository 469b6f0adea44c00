/*
 * Base for selectable rows, view type 0, whose look comes from their state; the title type T
 * varies by subclass.
 */
package feature.onboarding.items

import progress.LanguageProgress

abstract class StatefulItem<T>(
    open val state: OnboardingItemState,
    open val title: T,
    val iconId: Int,
    open val subTitle: T? = null,
    val languageProgress: LanguageProgress? = null,
    open val isLoading: Boolean,
    open val showEdit: Boolean,
) : OnboardingItem(0)
