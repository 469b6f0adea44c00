/*
 * Converts exercise DTOs into lesson item models, choosing a builder by the DTO's integer type
 * code. A lookup map pairs each supported code with a lambda; several codes share one of the
 * private helpers, so one model class can stand for a family of types. toLessonItem looks up the
 * lambda, passes it the DTO and the target language, and casts the result to LessonItem. Each
 * lambda casts the DTO to the subclass it expects and uses !! on the fields it needs. A code
 * paired with the wrong DTO class, or a missing required field, therefore throws during conversion
 * rather than producing a partial item.
 */
package app.injection

import app.dashboard.memory.MemoryItem
import memory.MemoryItemPart
import app.dragdrop.PotentialAnswer
import app.dto.AnswerDto
import app.dto.GapDto
import app.lesson.LessonItem
import mapper.ExpressionMapper
import app.model.ExerciseType
import app.singlechoice.Question
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryImageExercise
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryTranslateExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceListeningExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceReadingExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.TrueOrFalseExercise
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.BlanksExercise
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import com.belriria.student.model.learning.exercise.FillTheGapExercise
import com.belriria.student.model.learning.exercise.Image
import com.belriria.student.model.learning.exercise.MatchThePairsExercise
import com.belriria.student.model.learning.exercise.OddOneOutExercise
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import com.belriria.student.model.learning.exercise.PronunciationExercise
import com.belriria.student.model.learning.exercise.SolvingFieldItem
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import com.belriria.student.model.learning.exercise.YouTubeFillTheGapExercise
import com.belriria.student.model.learning.lesson.FlashCards
import exercise.dto.ExerciseDto
import exercise.dto.ExerciseWithGapsDto
import exercise.dto.FlashCardsContainingLessonItemDto
import exercise.dto.MemoryExerciseDto
import exercise.dto.PictureFinderExerciseDto
import exercise.dto.PronunciationExerciseDto
import exercise.dto.SingleChoiceExerciseDto
import java.util.regex.Pattern

/**
 * Holds no state besides the lookup map, which is built once per instance when the mapper is
 * constructed.
 */
class LessonItemMapper : LessonItemFactory {

    /**
     * The key type is Int? so that a DTO with no type code can be mapped (see the null entry at
     * the end). Values are typed Any, so the cast to LessonItem happens in toLessonItem. With
     * mapOf, a repeated key keeps only the last lambda. The lambdas may call private helpers
     * declared further down because they run only when invoked, never while the map is being
     * built.
     */
    private val mapper: Map<Int?, (ExerciseDto, TargetLanguage) -> Any> = mapOf(
        ExerciseType.FILL_THE_GAP.type to { e, l -> toFillTheGapExercise(e, l) },
        ExerciseType.YOUTUBE_FILL_THE_GAP.type to { e, l ->
            with(e as ExerciseWithGapsDto) {
                // Requires both templateText and a video with a non-null youtubeVideoId. The start
                // and end times are passed through as they are, nullable or not. Gap choices come
                // from buildGapChoices, just as for plain fill-the-gap.
                YouTubeFillTheGapExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    lessonSessionId = lessonSessionId,
                    templateText = templateText!!,
                    gaps = buildGapChoices(gaps, answers),
                    video = YouTubeVideo(video!!.youtubeVideoId!!, video.startTime, video.endTime)
                )

            }
        },
        ExerciseType.YOUTUBE_CHOOSER.type to { e, l ->
            with(e as SingleChoiceExerciseDto) {
                // Only the first question is read, so an empty questions list throws
                // IndexOutOfBoundsException. Any further questions are ignored, and both the
                // question text and its answers must be non-null.
                YouTubeChooserExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    lessonSessionId = lessonSessionId,
                    answers = questions[0].answers!!.map { PotentialAnswer(it.text, it.id, false) },
                    question = questions[0].question!!,
                    video = YouTubeVideo(video!!.youtubeVideoId!!, video.startTime, video.endTime),
                )
            }
        },
        ExerciseType.DRAG_AND_DROP.type to { e, l ->
            with(e as ExerciseWithGapsDto) {
                // Only the answers and the optional audio are read; gaps and templateText are not
                // used here. When the audio is null, the item's audio stays null.
                DragAndDropExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    potentialAnswers = answers.map { PotentialAnswer(it.text, it.id, false) },
                    audio = audio?.let(ExpressionMapper::toAudio),

                    )
            }
        },

        ExerciseType.ODD_ONE_OUT.type to { e, l ->
            with(e as SingleChoiceExerciseDto) {
                // Like the YouTube chooser, this reads only the first question's answers and
                // converts them with toChoice.
                OddOneOutExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    potentialAnswers = questions[0].answers!!.map(::toChoice)
                )
            }
        },

        ExerciseType.TRUE_OR_FALSE.type to { e, l ->
            with(e as SingleChoiceExerciseDto) {
                // Unlike the single-question builders, this maps every question. Each question
                // needs non-null text and answers, and the audio is optional.
                TrueOrFalseExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    audio = audio?.let(ExpressionMapper::toAudio),
                    questions = questions.map {
                        Question(
                            question = it.question!!,
                            answers = it.answers!!.map { PotentialAnswer(it.text, it.id, false) },
                            id = it.id,
                        )
                    }
                )
            }
        },

        ExerciseType.WORD_PUZZLE.type to { e, l ->
            with(e as ExerciseWithGapsDto) {
                // templateText must be non-null or the conversion throws here.
                val templateTextModified =
                    templateText!!

                /*
                    The text before each {{n}} placeholder is split into characters,
                    followed by an empty (null) item; the rest after the last placeholder follows as is.
                 */
                val regex = "\\{\\{[0-9]+\\}\\}"
                // Each pair is the start and end of the literal text before a placeholder. A null
                // end marks the tail after the last placeholder.
                val spots: MutableList<Pair<Int, Int?>> =
                    mutableListOf()
                val matcher = Pattern.compile(regex)
                    .matcher(templateTextModified)

                // Holds the index just past the previous match, so each segment starts where the
                // last placeholder ended and the placeholders themselves never reach the output.
                var lastEnd = 0

                while (matcher.find()) {
                    val start = lastEnd
                    val end = matcher.start()
                    // Adjacent placeholders give an empty segment. For example, "{{1}}{{2}}"
                    // yields spots (0,0), (5,5) and (10,null), and the items are just [null,
                    // null].
                    spots.add(start to end)
                    lastEnd = matcher.end()
                }

                // The tail spot is added even when there are no matches, so "abc" yields (0,null)
                // and the items [a, b, c] with no null.
                spots.add(lastEnd to null)

                // Example: "ab{{1}}c{{2}}d" has matches at 2..7 and 8..13. That gives spots (0,2),
                // (7,8), (13,null) and items [a,b,null, c,null, d]. Each null comes after the
                // segment's characters, at the placeholder's position. An empty segment, as in
                // "{{1}}x", still adds its null.
                val answer = spots
                    .flatMap {
                        // Each spot expands into zero or more items, and flatMap joins them in
                        // text order.
                        val (start, end) = it

                        if (end != null) {
                            val text =
                                templateTextModified.substring(
                                    start,
                                    end
                                ).toList()

                            (text + listOf(null))
                        } else {
                            // The tail gets no trailing null. So the number of nulls equals the
                            // number of placeholders.
                            templateTextModified.substring(start).toList()
                        }
                    }

                // Characters become one-character strings while nulls stay null before being
                // wrapped in SolvingFieldItem. Choices come from all answers, and expression must
                // be non-null for the image.
                WordPuzzleExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    lessonSessionId = lessonSessionId,
                    choices = answers.map(::toChoice),
                    solvingFieldItems = answer.map { it?.toString() }
                        .map(::SolvingFieldItem),
                    image = Image(expression!!.image.url),
                )
            }
        },


        ExerciseType.WHAT_IS_ON_THE_PICTURE.type to { e, l -> toWhatIsOnThePictureExercise(e, l) },

        ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE.type to { e, l -> toWhatIsOnThePictureExercise(e, l) },

        ExerciseType.TRUE_OR_FALSE_PICTURE.type to { e, l ->
            with(e as SingleChoiceExerciseDto) {
                // Reads only the first question's answers. The expression is required and
                // converted with false as the second argument, the same as for pronunciation and
                // flash cards.
                TrueOrFalsePictureExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    potentialAnswers = questions[0].answers!!.map { PotentialAnswer(it.text, it.id, false) },
                    expression = ExpressionMapper.toExpression(expression!!, false)
                )
            }
        },

        ExerciseType.PICTURE_FINDER.type to { e, l ->
            with(e as PictureFinderExerciseDto) {
                // The image and questions are read without !!, and each question is turned into a
                // PotentialAnswer from its text and id.
                PictureFinderExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    image = Image(image.url),
                    questions = questions.map { PotentialAnswer(it.text, it.id, false) }
                )
            }
        },

        ExerciseType.MATCH_THE_PAIRS.type to { e, l ->
            with(e as ExerciseWithGapsDto) {
                // Both the questions list and every question's text must be non-null. Questions
                // become the fixed items and answers become the choices, so the two lists are
                // built independently of each other.
                MatchThePairsExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    fixExerciseItems = questions!!.map { PotentialAnswer(it.text!!, it.id, false) },
                    potentialAnswers = answers.map(::toChoice),
                )
            }
        },

        ExerciseType.MEMORY_IMAGE.type to { e, l ->
            with(e as MemoryExerciseDto) {
                // A card with an expression is marked FIRST_PART, and any other card is
                // SECOND_PART. The image is optional, while the audio is passed to toAudio without
                // a null check.
                MemoryImageExercise(
                    id = id,
                    instructions = instructions,
                    sessionId = lessonSessionId,
                    memoryItems = cards.map {
                        MemoryItem(
                            it.id,
                            it.expression,
                            it.image?.let { Image(it.url) },
                            ExpressionMapper.toAudio(it.audio),
                            if (it.expression != null) MemoryItemPart.FIRST_PART else MemoryItemPart.SECOND_PART
                        )
                    },
                    targetLanguage = l
                )

            }
        },

        ExerciseType.MEMORY_TRANSLATE.type to { e, l ->
            with(e as MemoryExerciseDto) {
                // The shown text falls back to translatedExpression, yet the part still depends
                // only on expression. A card holding only a translation is therefore SECOND_PART,
                // and no image is set for any card.
                MemoryTranslateExercise(
                    id = id,
                    instructions = instructions,
                    memoryItems = cards.map {
                        MemoryItem(
                            it.id,
                            it.expression ?: it.translatedExpression,
                            null,
                            ExpressionMapper.toAudio(it.audio),
                            if (it.expression != null) MemoryItemPart.FIRST_PART else MemoryItemPart.SECOND_PART
                        )
                    },
                    targetLanguage = l,
                    sessionId = lessonSessionId
                )

            }

        },

        ExerciseType.FILL_THE_GAP_SHARED_READING.type to { e, l -> toFillTheGapExercise(e, l) },
        ExerciseType.FILL_THE_GAP_SHARED_GRAMMAR.type to { e, l -> toFillTheGapExercise(e, l) },
        ExerciseType.FILL_THE_GAP_UNIQUE_GRAMMAR.type to { e, l -> toFillTheGapExercise(e, l) },

        ExerciseType.BLANKS_READING.type to { e, l -> toBlanksExercise(e, l) },
        ExerciseType.BLANKS_LISTENING.type to { e, l -> toBlanksExercise(e, l) },
        ExerciseType.BLANKS_GRAMMAR.type to { e, l -> toBlanksExercise(e, l) },

        ExerciseType.PRONUNCIATION.type to { e, l ->
            with(e as PronunciationExerciseDto) {
                // The expression is passed without !!, and toExpression gets false as its second
                // argument.
                PronunciationExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    expression = ExpressionMapper.toExpression(expression, false),
                )
            }
        },

        ExerciseType.MULTIPLE_CHOICE_READING.type to { e, l ->
            with(e as SingleChoiceExerciseDto) {
                // Maps every question like true-or-false and also requires the template text.
                MultipleChoiceReadingExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    questions = questions.map {
                        Question(
                            question = it.question!!,
                            answers = it.answers!!.map { PotentialAnswer(it.text, it.id, false) },
                            id = it.id,
                        )
                    },
                    text = template!!
                )
            }
        },

        ExerciseType.MULTIPLE_CHOICE_LISTENING.type to { e, l ->
            with(e as SingleChoiceExerciseDto) {
                // Same as the reading variant, except that audio is required and converted without
                // the optional wrapper.
                MultipleChoiceListeningExercise(
                    id = id,
                    instructions = instructions,
                    targetLanguage = l,
                    sessionId = lessonSessionId,
                    questions = questions.map {
                        Question(
                            question = it.question!!,
                            answers = it.answers!!.map { PotentialAnswer(it.text, it.id, false) },
                            id = it.id,
                        )
                    },
                    text = template!!,
                    audio = ExpressionMapper.toAudio(audio!!)
                )
            }
        },

        null to { e, l ->
            with(e as FlashCardsContainingLessonItemDto) {
                // Any DTO whose type is null lands here. If it is not a
                // FlashCardsContainingLessonItemDto, the cast throws ClassCastException.
                FlashCards(expressions.map { ExpressionMapper.toExpression(it, false) })
            }
        }

    )

    /**
     * Serves all three blanks codes. The concrete ExerciseType is recovered by searching values()
     * for the matching code, so the model keeps which variant it came from. No gap options are
     * built here, unlike fill-the-gap.
     */
    private fun toBlanksExercise(e: ExerciseDto, l: TargetLanguage): BlanksExercise {
        with(e as ExerciseWithGapsDto) {
            return BlanksExercise(
                id = id,
                instructions = instructions,
                targetLanguage = l,
                sessionId = lessonSessionId,
                sourceText = templateText!!,
                audio = audio?.let(ExpressionMapper::toAudio),
                type = ExerciseType.values().first { it.type == e.type }
            )
        }
    }

    /**
     * Shared by the plain fill-the-gap code and its three variants. The resolved ExerciseType
     * tells them apart, and first() throws NoSuchElementException if no enum value carries the
     * DTO's code.
     */
    private fun toFillTheGapExercise(e: ExerciseDto, l: TargetLanguage): FillTheGapExercise {
        with(e as ExerciseWithGapsDto) {
            return FillTheGapExercise(
                id = id,
                instructions = instructions,
                targetLanguage = l,
                sessionId = lessonSessionId,
                sourceText = templateText!!,
                gapOptions = buildGapChoices(gaps, answers),
                audio = audio?.let(ExpressionMapper::toAudio),
                type = ExerciseType.values().first { it.type == e.type }
            )
        }
    }

    /**
     * Serves both picture codes. The translate flag passed to toExpression is true only for
     * WHAT_IS_ON_THE_PICTURE_TRANSLATE, and only the first question's answers become choices.
     */
    private fun toWhatIsOnThePictureExercise(
        e: ExerciseDto,
        l: TargetLanguage
    ): WhatIsOnThePictureExercise {
        with(e as SingleChoiceExerciseDto) {
            return WhatIsOnThePictureExercise(
                id = id,
                instructions = instructions,
                targetLanguage = l,
                lessonSessionId = lessonSessionId,
                choices = questions[0].answers!!.map(::toChoice),
                expression = ExpressionMapper.toExpression(
                    expression!!,
                    e.type == ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE.type
                ),
                exerciseType = ExerciseType.values().first { it.type == e.type }
            )
        }
    }

    /**
     * For each gap, this keeps the answers whose id appears in the gap's answerIds, in the order
     * of the answers list rather than answerIds. For example, a gap with ids [3, 1] and answers
     * [1, 2, 3] gets [1, 3]. Ids with no matching answer are dropped, and a repeated gap id keeps
     * the last gap.
     */
    private fun buildGapChoices(gaps: List<GapDto>, answers: List<AnswerDto>) =
        gaps.associate {
            it.id to answers.filter { answer -> it.answerIds.contains(answer.id) }
                .map(::toChoice)
        }

    /**
     * Every PotentialAnswer built in this mapper gets false as its third argument.
     */
    private fun toChoice(answer: AnswerDto) = PotentialAnswer(answer.text, answer.id, false)

    /**
     * An unregistered type code makes the map lookup null, so !! throws NullPointerException. The
     * builder's result is then cast to LessonItem, which throws if a builder returns something
     * else.
     */
    override fun toLessonItem(dto: ExerciseDto, targetLanguage: TargetLanguage): LessonItem {
        return mapper[dto.type]!!.invoke(dto, targetLanguage) as LessonItem
    }

}
