/*
 * Only two kinds exist, so a when over this enum needs just two branches.
 */
package com.belriria.student.feature.dashboard.practice.practice_lessons

/** The kind of lessons a practice lesson list shows. */
enum class PracticeLessonsType {
    CONVERSATION,
    GRAMMAR
}
