/*
 * Declares the reactive content source: level progressions per target language, plus lesson lists
 * and practice lessons per level, each delivered as a Flow that can emit repeatedly.
 */
package app.content.repository

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.Flow
import lessons.LessonListItem
import levels.LevelProgressions

interface ContentRepository {
    fun getLevelProgressions(targetLanguage: TargetLanguage): Flow<LevelProgressions>
    fun getContentByLevel(level: Int): Flow<List<LessonListItem>>
    fun getPracticeLessons(level: Int, type: PracticeLessonsType): Flow<List<Any>>
}
