/*
 * Describes the skill entries shown in a list. Each subclass fixes its id, icon, title color and
 * background color, so only the localized title varies between instances.
 */
package app.userprogress

import app.model.LongIdentifiable
import com.application.xeropan.R

sealed class SkillItem(
    final override val id: Long,
    open val titleLocalized: String,
    val iconDrawableRes: Int,
    val titleColorRes: Int,
    val backgroundColorRes: Int
) : LongIdentifiable {

    /**
     * As a data class, its equality and hashCode cover only the title, because the resource fields
     * are not in this constructor. Two Speaking items with the same title are therefore equal.
     */
    data class Speaking(override val titleLocalized: String)
        : SkillItem(
        id = 1,
        titleLocalized = titleLocalized,
        iconDrawableRes = R.drawable.ic_skill_speaking,
        titleColorRes = R.color.skill_speaking_title,
        backgroundColorRes = R.color.skill_speaking_background)

    data class Listening(override val titleLocalized: String)
        : SkillItem(
        id = 2,
        titleLocalized = titleLocalized,
        iconDrawableRes = R.drawable.ic_skill_listening,
        titleColorRes = R.color.skill_listening_title,
        backgroundColorRes = R.color.skill_listening_background)

    data class Reading(override val titleLocalized: String)
        : SkillItem(
        id = 4,
        titleLocalized = titleLocalized,
        iconDrawableRes = R.drawable.ic_skill_reading,
        titleColorRes = R.color.skill_reading_title,
        backgroundColorRes = R.color.skill_reading_background)

    data class Writing(override val titleLocalized: String)
        : SkillItem(
        id = 3,
        titleLocalized = titleLocalized,
        iconDrawableRes = R.drawable.ic_skill_writing,
        titleColorRes = R.color.skill_writing_title,
        backgroundColorRes = R.color.skill_writing_background)

    data class Vocabulary(override val titleLocalized: String)
        : SkillItem(
        id = 0,
        titleLocalized = titleLocalized,
        iconDrawableRes = R.drawable.ic_skill_vocabulary,
        titleColorRes = R.color.skill_vocabulary_title,
        backgroundColorRes = R.color.skill_vocabulary_background)
}
