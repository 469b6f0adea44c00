/*
 * Defines a closed catalog of tooltips as singleton subtypes of a sealed class, each fixing a
 * string resource, visual settings and an optional step counter. No subtype overrides
 * acknowledgeRes, so all of them share the default acknowledge label. A subtype that omits a
 * visuals field gets the TooltipVisuals default for it: the default width, and a null corner
 * radius and arrow position. Because the class is sealed, a when expression over TooltipConfig can
 * cover every subtype without an else branch.
 */
package app.tooltip

import com.application.xeropan.R

/**
 * textRes and acknowledgeRes hold string resource ids; counter is null unless a subtype passes
 * one, and the last four subtypes pass none.
 */
sealed class TooltipConfig(
    val textRes: Int,
    val acknowledgeRes: Int = R.string.tooltip_acknowledge_label,
    val visuals: TooltipVisuals = TooltipVisuals(),
    val counter: TooltipCounter? = null
) : TooltipSpec {

    /**
     * HomeLevel, HomeStreak, HomeSectionIndicators and HomeNextLessonContinue carry counters 1 to
     * 4 of total 4 in declaration order; HomeSectionIndicators sets no corner radius, so its
     * radius stays null.
     */
    data object HomeLevel : TooltipConfig(
        textRes = R.string.tooltip_home_level_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_level_width,
            overlayCornerRadius = R.dimen.tooltip_home_level_radius,
        ),
        counter = TooltipCounter(current = 1, total = 4),
    )

    data object HomeStreak : TooltipConfig(
        textRes = R.string.tooltip_home_streak_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_streak_width,
            overlayCornerRadius = R.dimen.tooltip_home_streak_radius,
        ),
        counter = TooltipCounter(current = 2, total = 4),
    )

    data object HomeSectionIndicators : TooltipConfig(
        textRes = R.string.tooltip_home_section_indicators_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_section_indicators_width,
        ),
        counter = TooltipCounter(current = 3, total = 4),
    )

    data object HomeNextLessonContinue : TooltipConfig(
        textRes = R.string.tooltip_home_next_lesson_continue_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_next_lesson_continue_width,
            overlayCornerRadius = R.dimen.tooltip_home_next_lesson_continue_radius,
        ),
        counter = TooltipCounter(current = 4, total = 4),
    )

    /**
     * Counters with total 3 do not follow declaration order: SectionIndicators is 1, BonusLessons
     * and its scroll-to-end variant both hold 2, and NextLessonContinue, declared before them, is
     * 3.
     */
    data object HomeUpdateSectionIndicators : TooltipConfig(
        textRes = R.string.tooltip_home_update_section_indicators_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_update_section_indicators_width,
        ),
        counter = TooltipCounter(current = 1, total = 3),
    )

    data object HomeUpdateNextLessonContinue : TooltipConfig(
        textRes = R.string.tooltip_home_update_next_lesson_continue_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_update_next_lesson_continue_width,
            overlayCornerRadius = R.dimen.tooltip_home_update_next_lesson_continue_radius,
        ),
        counter = TooltipCounter(current = 3, total = 3),
    )

    data object HomeUpdateBonusLessons : TooltipConfig(
        textRes = R.string.tooltip_home_update_bonus_lessons_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_update_bonus_lessons_width,
        ),
        counter = TooltipCounter(current = 2, total = 3),
    )

    /**
     * Repeats the BonusLessons text, width and 2-of-3 counter; arrowPosition 0.90f is the only
     * difference between the two objects.
     */
    data object HomeUpdateBonusLessonsScrollToEnd : TooltipConfig(
        textRes = R.string.tooltip_home_update_bonus_lessons_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_update_bonus_lessons_width,
            arrowPosition = 0.90f,
        ),
        counter = TooltipCounter(current = 2, total = 3),
    )

    /**
     * Four objects use total 2: HomeStars and PracticePager hold 1, while HomePracticeTab and
     * PracticeVocabularyStrength hold 2.
     */
    data object HomePracticeTab : TooltipConfig(
        textRes = R.string.tooltip_home_practice_tab_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_practice_tab_width,
        ),
        counter = TooltipCounter(current = 2, total = 2),
    )

    data object PracticePager : TooltipConfig(
        textRes = R.string.tooltip_practice_pager_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_practice_pager_width,
        ),
        counter = TooltipCounter(current = 1, total = 2),
    )

    data object PracticeVocabularyStrength : TooltipConfig(
        textRes = R.string.tooltip_practice_vocabulary_strength_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_practice_vocabulary_strength_width,
        ),
        counter = TooltipCounter(current = 2, total = 2),
    )

    data object HomeStars : TooltipConfig(
        textRes = R.string.tooltip_home_stars_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_home_stars_width,
        ),
        counter = TooltipCounter(current = 1, total = 2),
    )

    /**
     * From here on no counter is passed, so counter stays null; of these, only FlashCardLike and
     * ValidationSheetDragging set a corner radius.
     */
    data object FlashCardLike : TooltipConfig(
        textRes = R.string.tooltip_flash_card_like_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_flashcard_like_width,
            overlayCornerRadius = R.dimen.tooltip_flashcard_like_radius,
        ),
    )

    data object ProfileSettings : TooltipConfig(
        textRes = R.string.tooltip_profile_settings_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_profile_settings_width,
        ),
    )

    data object ValidationSheetDragging : TooltipConfig(
        textRes = R.string.tooltip_validation_sheet_dragging_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_validation_sheet_dragging_width,
            overlayCornerRadius = R.dimen.tooltip_validation_sheet_dragging_radius,
        ),
    )

    data object ValidationSheetMiniGrammar : TooltipConfig(
        textRes = R.string.tooltip_validation_sheet_mini_grammar_label,
        visuals = TooltipVisuals(
            widthRes = R.dimen.tooltip_validation_sheet_mini_grammar_width,
        ),
    )

}
