/*
 * Carries no data; each constant stands for one place where a table appears.
 */
package table

/**
 * Where a content table is shown; it picks the table's background (lesson content or the grammar
 * helper sheet).
 */
enum class TableSource {
    LESSON_CONTENT,
    GRAMMAR_HELPER
}
