/*
 * Maps one JSON key to nullable onboarding lesson info, so an absent key leaves it null.
 */
package app.dto

import app.onboarding.OnboardingLessonInfoDto
import com.google.gson.annotations.SerializedName

data class AbInfoDto(
    @SerializedName("ab_test_onboarding_lesson_or_island_info")  val onboardingLessonInfoDto: OnboardingLessonInfoDto? = null
)
