/*
 * Login button model whose id defaults to its style's enum ordinal, unique per style.
 */
package app.login

import app.model.AuthButtonStyle
import app.model.LongIdentifiable

data class AuthButtonItem(
    val style: AuthButtonStyle,
    val isEnabled: Boolean,
    override val id: Long = style.ordinal.toLong()
) : LongIdentifiable
