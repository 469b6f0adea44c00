/*
 * Resolves language and course codes into SourceLanguage and TargetLanguage values, and supplies a
 * placeholder User. A target lookup runs from the User extension through
 * findTargetLanguageByCourse to getTargetLanguages. That last function builds a fresh fixed list
 * on each call from the two membership flags and a source language code, so no state is shared
 * between calls.
 */
package com.belriria.student.model.user

import com.belriria.student.model.core.Course
import com.belriria.student.model.core.CourseRes
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage

/**
 * Placeholder user with id 0 and empty strings, a member of no group and not pro.
 */
fun User.Companion.createDefaultUser() = User(
    id = 0,
    isDktMember = false,
    isPublicAdministrationMember = false,
    isClassroomMember = false,
    fullName = "",
    isPro = false,
    isNeedToShowChangeNameScreen = false,
    currentLevel = 0,
    email = "",
    currentLevelNameDetails = LevelNameDetails(0, "", "", ""),
    subscriptionState = SubscriptionState(
        Payment(false ,null,null,null,SubscriptionProvider.BELRIRIA, null,"", null),
        Promotion(null,false),
    ),
)

/**
 * Scans the LanguageRes entries in order. A code that matches no entry gives null rather than
 * throwing.
 */
fun findSourceLanguage(languageCode: String?) : SourceLanguage? {
    return LanguageRes.entries.find { it.code == languageCode }?.let {
        SourceLanguage(languageRes = it)
    }
}

/**
 * Passes the user's own membership flags, so the same course code can resolve differently for
 * users in different groups.
 */
fun User.findTargetLanguage(
    courseCode: String?
) : TargetLanguage? {
    return findTargetLanguageByCourse(courseCode, isPublicAdministrationMember, isDktMember)
}

fun findTargetLanguageByCourse(
    courseCode: String?,
    isPublicAdministrationMember: Boolean,
    isDktMember: Boolean
) : TargetLanguage? {
    // A null course code returns null at once, without building the language list.
    return courseCode?.run {
        // Built with an empty string as the source language code instead of the user's source
        // language, so the membership flags passed through decide which list is searched.
        val targetLanguages = getTargetLanguages(
            currentSourceLanguageCode = "",
            isPublicAdministrationMember,
            isDktMember
        )
        // Searches the courses of every language, but in the shown lists only the
        // public-administration branch has courses. For example, a member of that group passing
        // CourseRes.EN_PA's code gets the EN language back with learnedCourse set to that course.
        // Other users fall through to the parent-code match.
        val possibleCourse = targetLanguages.flatMap { it.courses }
            .find { it.courseRes.code == this }

        // An exact course match wins and is returned with that course selected; otherwise the code
        // is taken as a parent language, and null is returned if no language has that code.
        possibleCourse?.let { course ->
            targetLanguages.first { it.courses.contains(course) }
                .copy(learnedCourse = course)
        } ?: targetLanguages.firstOrNull { it.parentLanguageRes.code == this }
    }
}

/**
 * Branch order sets priority: the public-administration flag wins even when isDktMember is also
 * true. Next come DKT membership or a HU source language, then the default list.
 */
fun getTargetLanguages(
    currentSourceLanguageCode: String,
    isPublicAdministrationMember: Boolean,
    isDktMember: Boolean,
) = when {
    isPublicAdministrationMember -> {
        listOf(
            TargetLanguage(
                parentLanguageRes = LanguageRes.EN,
                courses = listOf(
                    Course(CourseRes.EN),
                    Course(CourseRes.EN_PA)
                ),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isEnabled = true,
            )
        )
    }
    // For a DKT member, ES and FR are listed but disabled. For a non-DKT user with a HU source,
    // every entry is enabled.
    isDktMember || currentSourceLanguageCode == LanguageRes.HU.code -> {
        listOf(
            TargetLanguage(
                parentLanguageRes = LanguageRes.EN,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isEnabled = !isDktMember,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isEnabled = !isDktMember,
            )
        )
    }
    else -> {
        // Holds the same four languages as the other branches but puts DE last instead of second,
        // so code that picks an entry by position sees a different order here.
        listOf(
            TargetLanguage(
                parentLanguageRes = LanguageRes.EN,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isEnabled = true,
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isEnabled = true,
            )
        )
    }
}
