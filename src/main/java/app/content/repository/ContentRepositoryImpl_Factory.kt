/*
 * Builds ContentRepositoryImpl for Dagger from a single ContentApi provider. The provider is
 * stored at construction and read only in get(), once per call. Every get() therefore constructs a
 * new repository around whatever API instance the provider gives. create wraps a provider in a new
 * factory, and newInstance calls the constructor directly, for use without a provider.
 */
package app.content.repository

import api.ContentApi
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.LevelNameDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.expressions.ItemType
import lessons.LessonIllustration
import lessons.LessonListItem
import lessons.LessonListItem.BonusLessonsGroup
import lessons.LessonListItem.LessonData
import lessons.LessonListItem.LessonGroup
import lessons.LessonListItem.NextLevel
import lessons.LessonListItem.Topic
import progress.LanguageProgress
import levels.LevelProgression
import levels.LevelProgressions

/**
 * Dagger's factory of [ContentRepositoryImpl] (the form dagger-compiler generates).
 */
class ContentRepositoryImpl_Factory(
    private val contentApiProvider: javax.inject.Provider<out ContentApi>
) : dagger.internal.Factory<ContentRepositoryImpl> {
    /**
     * Nothing is cached here, so each call yields a separate repository.
     */
    override fun get(): ContentRepositoryImpl = newInstance(contentApiProvider.get())

    companion object {
        @JvmStatic
        fun create(contentApiProvider: javax.inject.Provider<out ContentApi>): ContentRepositoryImpl_Factory =
            ContentRepositoryImpl_Factory(contentApiProvider)

        @JvmStatic
        fun newInstance(contentApi: ContentApi): ContentRepositoryImpl =
            ContentRepositoryImpl(contentApi)
    }
}
