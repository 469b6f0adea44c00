/*
 * Enumerates the story intro stages, each pairing an illustration, an icon and a title resource;
 * being Parcelable, a stage can travel as a navigation argument like the one StoryIntroFragment
 * reads.
 */
package com.belriria.student.feature.onboarding.story_intro

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.application.xeropan.R
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
@Parcelize
enum class StoryIntroStage(
    @DrawableRes val illustration: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
) : Parcelable {
    FIRST(
        illustration = R.drawable.illustration_story_intro_first,
        icon = R.drawable.ic_story_intro_first,
        title = R.string.story_intro_title_first,
    ),
    SECOND(
        illustration = R.drawable.illustration_story_intro_second,
        icon = R.drawable.ic_story_intro_second,
        title = R.string.story_intro_title_second,
    ),
    THIRD(
        illustration = R.drawable.illustration_story_intro_third,
        icon = R.drawable.ic_story_intro_third,
        title = R.string.story_intro_title_third,
    ),
    /**
     * The two closing stages share the same illustration and icon and differ only in their title.
     */
    ONBOARDING_LESSON(
        illustration = R.drawable.illustration_story_intro_last,
        icon = R.drawable.ic_story_intro_last,
        title = R.string.story_intro_title_onboarding_lesson,
    ),
    PLACEMENT_TEST(
        illustration = R.drawable.illustration_story_intro_last,
        icon = R.drawable.ic_story_intro_last,
        title = R.string.story_intro_title_placement_test,
    )
}
