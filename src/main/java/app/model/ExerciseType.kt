/*
 * Exercise types as TypedItem values, each pairing a numeric type code with a display name that
 * repeats that code in brackets.
 */
package app.model

enum class ExerciseType(
    val type: Int,
    override val typeName: String,
) : TypedItem {
    MATCH_THE_PAIRS(1, "[1] Match the pairs"),
    ODD_ONE_OUT(2, "[2] Odd one out"),
    TRUE_OR_FALSE(3, "[3] True or False"),
    DRAG_AND_DROP(4, "[4] Drag and Drop"),
    FILL_THE_GAP(5, "[5] Fill the gap"),
    /**
     * Codes are not contiguous: 6, 8, 11, 14, 20 and 22 have no constant, so a code is not an
     * ordinal position.
     */
    WORD_PUZZLE(7, "[7] Word puzzle"),
    YOUTUBE_CHOOSER(9, "[9] Youtube Chooser"),
    TRUE_OR_FALSE_PICTURE(10, "[10] True or False picture"),
    MEMORY_IMAGE(12, "[12] Memory picture"),
    PICTURE_FINDER(13, "[13] Picture Finder"),
    YOUTUBE_FILL_THE_GAP(15, "[15] Youtube fill the gap"),
    WHAT_IS_ON_THE_PICTURE(16, "[16] What is on the picture"),
    MEMORY_TRANSLATE(17, "[17] Memory translate"),
    WHAT_IS_ON_THE_PICTURE_TRANSLATE(18, "[18] What is on the picture translate"),
    PRONUNCIATION(19, "[19] Pronunciation"),

    FILL_THE_GAP_SHARED_READING(21, "[21] Exam - Shared Fill the Gap (Reading)"),
    MULTIPLE_CHOICE_READING(23, "[23] Multiple choice (Reading)"),
    MULTIPLE_CHOICE_LISTENING(24, "[24] Multiple choice (Listening)"),
    FILL_THE_GAP_SHARED_GRAMMAR(25, "[25] Exam - Shared Fill the Gap (Grammar)"),
    FILL_THE_GAP_UNIQUE_GRAMMAR(26, "[26] Exam - Unique Fill the Gap (Grammar)"),

    BLANKS_READING(27, "[27] Exam - Blanks (Reading)"),
    BLANKS_LISTENING(28, "[28] Exam - Blanks (Listening)"),
    BLANKS_GRAMMAR(29, "[29] Exam - Blanks (Grammar)"),
    /**
     * This semicolon ends the constant list so the id property can follow.
     */
    ;

    /**
     * Meets TypedItem.id by widening the Int code, so BLANKS_GRAMMAR gives 29L.
     */
    override val id: Long = type.toLong()
}
