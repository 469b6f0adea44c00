/*
 * Base for header rows, view type 2, built from three resource ids.
 */
package feature.onboarding.items

abstract class TitledHeaderItem(
    val header: Int,
    val icon: Int,
    val title: Int,
) : OnboardingItem(2)
