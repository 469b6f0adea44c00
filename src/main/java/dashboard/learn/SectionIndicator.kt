/*
 * Pairs an integer id with display text for one section indicator.
 */
package dashboard.learn

import app.model.IntIdentifiable

data class SectionIndicator(override val id: Int, val text: String) : IntIdentifiable
