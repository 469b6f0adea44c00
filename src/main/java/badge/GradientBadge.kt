/*
 * Sealed badge hierarchy with two variants whose ids are fixed at 0 and 1, each passing its title
 * up as the badge text.
 */
package badge

import app.model.LongIdentifiable

sealed class GradientBadge(
    override val id: Long,
    val text: String
) : LongIdentifiable {

    data class DefaultGradientBadge(
        val title: String
    ) : GradientBadge(0, title)

    data class GoldGradientBadge(
        val title: String
    ) : GradientBadge(1, title)

}
