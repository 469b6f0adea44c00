/*
 * Lists the thirteen numbered levels, 0 through 12, and the drawable and string resources each one
 * shows during onboarding. Because the enum implements OnboardingListItem, its entries can go
 * straight into an onboarding list. Callers that hold only a number turn it back into an entry
 * with fromLevel.
 */
package feature.onboarding.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model.OnboardingListItem
import com.application.xeropan.R

/**
 * The level field is the number that fromLevel matches on, and each entry's number equals its
 * suffix. Every entry passes a non-null levelChooserIconId, although the type allows null. The
 * chooser title and subtitle default to null, and only LEVEL_0, 2, 4, 6 and 9 set them, so screens
 * that read them must handle null for the other eight entries.
 */
enum class Level(
    val level: Int,
    @DrawableRes val levelIllustrationResId: Int,
    @DrawableRes val levelIllustrationOverlayResId: Int,
    @DrawableRes val levelChooserIconId: Int?,
    @DrawableRes val placementTestEvaluationIcon: Int,
    @StringRes val studyPlanSummary: Int,
    @StringRes val chooserTitle: Int? = null,
    @StringRes val chooserSubtitle: Int? = null,
): OnboardingListItem {
    /**
     * Arguments are positional, in constructor order: number, background, overlay, chooser icon,
     * placement-test icon, study-plan summary, then the optional title and subtitle.
     */
    LEVEL_0(
        0,
        R.drawable.ic_level_0_bg,
        R.drawable.ic_illustration_overlay_level_0,
        R.drawable.ic_language_level_cefr_0,
        R.drawable.ic_placement_test_level_0,
        R.string.study_plan_summary_a1,
        R.string.language_level_title_a1,
        R.string.language_level_subtitle_a1,
    ),
    /**
     * Neighbouring levels share a study-plan summary. 0–1 use a1, 2–3 use a2, 4–5 use b1, 6–8 use
     * b2 and 9–12 use c1, so changing one summary string changes every level in its band.
     */
    LEVEL_1(1, R.drawable.ic_level_1_bg, R.drawable.ic_illustration_overlay_level_1, R.drawable.ic_language_level_cefr_1, R.drawable.ic_placement_test_level_1, R.string.study_plan_summary_a1),
    /**
     * The first entry of each summary band carries a title and subtitle, except LEVEL_6, whose
     * band runs to LEVEL_8 and which carries the b2 pair.
     */
    LEVEL_2(2, R.drawable.ic_level_2_bg, R.drawable.ic_illustration_overlay_level_2, R.drawable.ic_language_level_cefr_2, R.drawable.ic_placement_test_level_2, R.string.study_plan_summary_a2, R.string.language_level_title_a2, R.string.language_level_subtitle_a2),
    LEVEL_3(3, R.drawable.ic_level_3_bg, R.drawable.ic_illustration_overlay_level_3, R.drawable.ic_language_level_cefr_3, R.drawable.ic_placement_test_level_3, R.string.study_plan_summary_a2),
    LEVEL_4(4, R.drawable.ic_level_4_bg, R.drawable.ic_illustration_overlay_level_4, R.drawable.ic_language_level_cefr_4, R.drawable.ic_placement_test_level_4, R.string.study_plan_summary_b1, R.string.language_level_title_b1, R.string.language_level_subtitle_b1),
    LEVEL_5(5, R.drawable.ic_level_5_bg, R.drawable.ic_illustration_overlay_level_5, R.drawable.ic_language_level_cefr_5, R.drawable.ic_placement_test_level_5, R.string.study_plan_summary_b1),
    LEVEL_6(6, R.drawable.ic_level_6_bg, R.drawable.ic_illustration_overlay_level_6, R.drawable.ic_language_level_cefr_6, R.drawable.ic_placement_test_level_6, R.string.study_plan_summary_b2, R.string.language_level_title_b2, R.string.language_level_subtitle_b2),
    LEVEL_7(7, R.drawable.ic_level_7_bg, R.drawable.ic_illustration_overlay_level_7, R.drawable.ic_language_level_cefr_7, R.drawable.ic_placement_test_level_7, R.string.study_plan_summary_b2),
    LEVEL_8(8, R.drawable.ic_level_8_bg, R.drawable.ic_illustration_overlay_level_8, R.drawable.ic_language_level_cefr_8, R.drawable.ic_placement_test_level_8, R.string.study_plan_summary_b2),
    LEVEL_9(9, R.drawable.ic_level_9_bg, R.drawable.ic_illustration_overlay_level_9, R.drawable.ic_language_level_cefr_9, R.drawable.ic_placement_test_level_9, R.string.study_plan_summary_c1, R.string.language_level_title_c1, R.string.language_level_subtitle_c1),
    LEVEL_10(10, R.drawable.ic_level_10_bg, R.drawable.ic_illustration_overlay_level_10, R.drawable.ic_language_level_cefr_10, R.drawable.ic_placement_test_level_10, R.string.study_plan_summary_c1),
    LEVEL_11(11, R.drawable.ic_level_11_bg, R.drawable.ic_illustration_overlay_level_11, R.drawable.ic_language_level_cefr_11, R.drawable.ic_placement_test_level_11, R.string.study_plan_summary_c1),
    LEVEL_12(12, R.drawable.ic_level_12_bg, R.drawable.ic_illustration_overlay_level_12, R.drawable.ic_language_level_cefr_12, R.drawable.ic_placement_test_level_12, R.string.study_plan_summary_c1),
    ;

    companion object {
        /**
         * Linear search over entries. A number with no entry, such as 13 or -1, makes first throw
         * NoSuchElementException instead of returning null.
         */
        fun fromLevel(level: Int) = entries.first { it.level == level }
    }
}
