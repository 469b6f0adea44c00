package translation

import app.notification3.DropdownNotification
import label.LabeledItem

/**
 * Presents a translation as a labeled dropdown item: the translated text is the title, the source
 * text is the subtitle, and machine translations show the upper label. Equality comes from the
 * data class and covers all three constructor fields.
 */
data class TranslationItem(
    private val sourceText: String,
    private val translation: String,
    private val isMachineTranslation: Boolean
) : LabeledItem, DropdownNotification {

    override val title: String = translation
    override val subTitle: String = sourceText
    override val showUpperLabel: Boolean = isMachineTranslation

    /**
     * Uses the name Translation rather than the class name in the output.
     */
    override fun toString(): String =
        "Translation(sourceText=$sourceText, translation=$translation, isMachineTranslation=$isMachineTranslation)"
}
