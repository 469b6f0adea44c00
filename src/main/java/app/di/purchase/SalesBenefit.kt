/*
 * Enumerates the benefits shown on the sales screen, each tying an icon to a title and a
 * description string resource.
 */
package app.di.purchase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.application.xeropan.R

/**
 * The three Ints are resource ids, so the order of constants sets only ordinal values and entries
 * order, not the texts; adding a benefit needs all three resources.
 */
enum class SalesBenefit(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int
) {
    INFINITE_LEARNING(
        R.drawable.ic_infinite_learning,
        R.string.sales_benefits_infinite_learning_title,
        R.string.sales_benefits_infinite_learning_description
    ),
    NO_ADS(
        R.drawable.ic_no_ads,
        R.string.sales_benefits_no_ads_title,
        R.string.sales_benefits_no_ads_description
    ),
    FOUR_LANGUAGES_ONE_SUBSCRIPTION(
        R.drawable.ic_4_languages_1_subscription,
        R.string.sales_benefits_4_languages_title,
        R.string.sales_benefits_4_languages_description
    ),
    QUICK_SUPPORT(
        R.drawable.ic_quick_support,
        R.string.sales_benefits_quick_support_title,
        R.string.sales_benefits_quick_support_description
    )
}
