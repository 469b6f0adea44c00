package app.onboarding

import com.google.gson.annotations.SerializedName

/** The lesson (or island) an A/B test assigns to onboarding. */
data class OnboardingLessonInfoDto(
    @SerializedName("id") val id: Long,
)
