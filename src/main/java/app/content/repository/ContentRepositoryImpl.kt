/*
 * Turns ContentApi responses into the app's level, lesson and practice models, each delivered as a
 * cold Flow that calls the API only when collected and then emits one value. Level progressions
 * are built one to one from the API list. Level content picks a LessonListItem variant per item
 * type. Practice lessons pick the grammar or chatbot endpoint by type and map every item to a
 * ListEntry. The only shared state is contentApi and nothing is cached, so each collection repeats
 * its request.
 */
package app.content.repository

import api.ContentApi
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.LevelNameDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.expressions.ItemType
import app.expression.PracticeLevelContentDto
import app.expressions.AvailabilityStatus
import app.expressions.ListEntry
import app.lesson.LessonCompletionStatus
import dashboard.learn.toLessonType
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
 * Every public method returns a flow whose body runs per collection, so two collectors of the same
 * flow trigger two separate API calls.
 */
class ContentRepositoryImpl(
    private val contentApi: ContentApi,
) : ContentRepository {

    /**
     * Each collection makes a new network request and emits one LevelProgressions value.
     */
    override fun getLevelProgressions(targetLanguage: TargetLanguage): Flow<LevelProgressions> =
        flow {
            // The request runs inside the flow body, so an API failure reaches the collector as an
            // exception and nothing is emitted.
            val islandsProgression = contentApi.getRexIslandsProgression(targetLanguage.code)

            // isLastAvailableLevel is always false here, whatever the level's position in the
            // list.
            val levels = islandsProgression.progressions.map { level ->
                LevelProgression(
                    level = level.level,
                    displayLevel = level.levelNameDetails.displayLevel,
                    displayName = level.levelNameDetails.displayName,
                    languageProgress = LanguageProgress(
                        collected = level.collectedStars,
                        max = level.maxStars,
                        isLastAvailableLevel = false,
                        null,
                    ),
                    levelNameDetails = LevelNameDetails(
                        level = level.levelNameDetails.level,
                        displayName = level.levelNameDetails.displayName,
                        displayLevel = level.levelNameDetails.displayLevel,
                        cefrCode = level.levelNameDetails.cefrCode,
                        icon = level.levelNameDetails.icon,
                    ),
                    isAvailable = level.isAvailable,
                )
            }
            // Order and count follow the API list; an empty progressions list still emits one
            // LevelProgressions with no levels.
            emit(LevelProgressions(levels))
        }

    /**
     * Emits a single list; a missing field required by an item's type throws during collection
     * instead of emitting.
     */
    override fun getContentByLevel(level: Int): Flow<List<LessonListItem>> = flow {
            // The request is made with the level exactly as given, at collection time rather than
            // when getContentByLevel is called.
            val rexThematics = contentApi.getRexThematicsByLevel(level)

            // The when is used as a value, so it must cover every ItemType; the mapped list keeps
            // the API's item order.
            val topicsList = rexThematics.items.map { apiData ->
                when (apiData.itemType) {
                    // The icon is the first TOPICS entry whose key equals topicIcon; with no
                    // match, level indexes FALLBACKS, so for level 2 the third fallback is used,
                    // and a level at or past the fallback count throws.
                    ItemType.TOPIC -> Topic(
                        id = apiData.id,
                        title = apiData.title,
                        subTitle = apiData.subTitle,
                        levelContentHeaderIcon = LessonIllustration.TOPICS.firstOrNull { it.key == apiData.topicIcon }
                            ?: LessonIllustration.FALLBACKS.elementAt(level),
                    )

                    // Lesson groups require lessonGroupNumber and subTitle, and throw
                    // NullPointerException if either is missing.
                    ItemType.LESSON_GROUP -> LessonGroup(
                        title = apiData.title,
                        lessonGroupNumber = apiData.lessonGroupNumber!!,
                        id = apiData.id,
                        subTitle = apiData.subTitle!!,
                    )

                    // subtitle may be null for lessons, but lessonType must be present.
                    ItemType.LESSON -> LessonData(
                        id = apiData.id,
                        title = apiData.title,
                        subTitle = apiData.subTitle,
                        lessonType = apiData.lessonType!!,
                    )

                    // Bonus groups need subTitle, and a null value throws here, which aborts the
                    // whole list.
                    ItemType.BONUS -> BonusLessonsGroup(
                        title = apiData.title,
                        id = apiData.id,
                        subTitle = apiData.subTitle!!,
                    )

                    // Next-level items also need subTitle; a null value throws and ends the flow
                    // without emitting.
                    ItemType.NEXT_LEVEL -> NextLevel(
                        title = apiData.title,
                        id = apiData.id,
                        subTitle = apiData.subTitle!!,
                    )
                }
            }
            // The list is emitted only after every item has mapped, so one bad item means the
            // collector gets no partial list.
            emit(topicsList)
        }

    /**
     * The flow body is built by practiceLessonsBlock from the type and level.
     */
    override fun getPracticeLessons(level: Int, type: PracticeLessonsType): Flow<List<Any>> = flow(
        practiceLessonsBlock(type, this, level),
    )

    // Grammar lessons and conversations come from their own endpoints; the level's items are emitted as one list.
    private fun practiceLessonsBlock(
        type: PracticeLessonsType,
        repository: ContentRepositoryImpl,
        level: Int,
    ): suspend FlowCollector<List<Any>>.() -> Unit = {
        val contents = when (type) {
            // The chosen response supplies items whose elements must be PracticeLevelContentDto
            // for toListEntry below; the when must cover every PracticeLessonsType.
            PracticeLessonsType.GRAMMAR -> repository.contentApi.getGrammarsByIslandLevel(level)
            // Conversation items that are lesson groups become ConversationGroup entries; the
            // others need lessonType or toListEntry throws.
            PracticeLessonsType.CONVERSATION -> repository.contentApi.getChatbotsByIslandLevel(level)
        }
        emit(contents.items.map { it.toListEntry() })
    }

    // A lesson group is a conversation group; every other item is a lesson.
    private fun PracticeLevelContentDto.toListEntry(): ListEntry =
        if (itemType == ItemType.LESSON_GROUP) ListEntry.ConversationGroup(id, title)
        else ListEntry.Lesson(id, title, subTitle, lessonType!!.toLessonType(), stars,
            completionStatus ?: LessonCompletionStatus.NOT_COMPLETED, availabilityStatus ?: AvailabilityStatus.AVAILABLE)
}
