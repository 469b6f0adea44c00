/*
 * A closed set, so a when over the header kind covers both cases; only Topic carries a level
 * number.
 */
package com.belriria.student.model.ui.level_content

/**
 * Kind of header above a level's content: a topic of the given level, or the bonus lessons.
 */
sealed class LevelContentHeaderItemType {
    data class Topic(val level: Int) : LevelContentHeaderItemType()
    data object BonusType : LevelContentHeaderItemType()
}
