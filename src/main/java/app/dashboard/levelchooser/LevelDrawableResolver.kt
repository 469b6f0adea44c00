/*
 * Maps a level image key and its item state to a drawable resource, covering three module keys,
 * each in the default, selected and disabled states.
 */
package app.dashboard.levelchooser

import androidx.annotation.DrawableRes
import com.application.xeropan.R
import feature.onboarding.items.OnboardingItemState

/**
 * Matching uses exact string equality on the receiver together with the state, and there is no
 * fallback image: any other key, or any other state, throws IllegalArgumentException.
 */
@DrawableRes
fun String.getLevelDrawable(
    state: OnboardingItemState
): Int {
    // For example, "enpam_module2_img" with SELECTED matches the fifth branch and returns
    // R.drawable.ic_pa_module_2_selected.
    return when {
        this == "enpam_module1_img" && state == OnboardingItemState.DEFAULT -> R.drawable.ic_pa_module_1
        this == "enpam_module1_img" && state == OnboardingItemState.SELECTED -> R.drawable.ic_pa_module_1_selected
        this == "enpam_module1_img" && state == OnboardingItemState.DISABLED -> R.drawable.ic_pa_module_1_disabled

        this == "enpam_module2_img" && state == OnboardingItemState.DEFAULT -> R.drawable.ic_pa_module_2
        this == "enpam_module2_img" && state == OnboardingItemState.SELECTED -> R.drawable.ic_pa_module_2_selected
        this == "enpam_module2_img" && state == OnboardingItemState.DISABLED -> R.drawable.ic_pa_module_2_disabled

        this == "enpam_module3_img" && state == OnboardingItemState.DEFAULT -> R.drawable.ic_pa_module_3
        this == "enpam_module3_img" && state == OnboardingItemState.SELECTED -> R.drawable.ic_pa_module_3_selected
        this == "enpam_module3_img" && state == OnboardingItemState.DISABLED -> R.drawable.ic_pa_module_3_disabled

        else -> throw IllegalArgumentException("Can`t predicate drawable res for id: $this")
    }
}
