/*
 * Collects null checks in dagger's message format and the choice of sign-in buttons, all as static
 * helpers.
 */
package app.util2

import app.login.AuthButtonItem
import app.model.AuthButtonStyle
import com.belriria.student.model.user.User

/**
 * Small helpers shared by the dependency-injection code and the login screens.
 */
object MiscUtils {

    /**
     * The value a @Provides method returns; null is an error there (as dagger's own
     * Preconditions.checkNotNullFromProvides).
     */
    @JvmStatic
    fun <T> checkProvidesNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /**
     * A value an injector needs; null fails with [errorMessageTemplate] where its "%s" is
     * replaced by [errorMessageArg] (as dagger's Preconditions.checkNotNull with a template).
     */
    @JvmStatic
    fun <T> checkInjectedNotNull(errorMessageTemplate: String, value: T?, errorMessageArg: Any?): T {
        if (value != null) return value
        // A Class argument is named by its canonical name and anything else by toString, so a null
        // argument shows as "null".
        val argument = if (errorMessageArg is Class<*>) errorMessageArg.canonicalName else errorMessageArg.toString()
        // Every "%s" is replaced; for example, "%s cannot be null" with String::class.java gives
        // "java.lang.String cannot be null".
        throw NullPointerException(errorMessageTemplate.replace("%s", argument.toString()))
    }

    /**
     * The sign-in buttons to offer: Google and Facebook, and the institutional (DKT) login where
     * it exists, i.e. for Hungarian speakers, when [includeDkt] is set. With a [user] (the
     * settings screen) a provider the user already signed in with is shown disabled.
     */
    @JvmStatic
    fun getLoginProviders(
        currentLanguageCode: String?,
        includeDkt: Boolean = false,
        user: User? = null
    ): List<AuthButtonItem> {
        val styles = buildList {
            add(AuthButtonStyle.GOOGLE)
            add(AuthButtonStyle.FACEBOOK)
            // Only the exact code "hu" matches, so a null code or a region-qualified one such as
            // "hu-HU" leaves DKT out.
            if (includeDkt && currentLanguageCode == DKT_LANGUAGE_CODE) add(AuthButtonStyle.DKT)
        }
        // Without a user every button is enabled; a user with a googleId sees Google disabled and
        // Facebook enabled.
        return styles.map { style -> AuthButtonItem(style = style, isEnabled = user == null || !user.isSignedInWith(style)) }
    }

    private const val DKT_LANGUAGE_CODE = "hu"

    /**
     * Covers every style so the when is exhaustive, though getLoginProviders offers only Google,
     * Facebook and DKT. Both DKT styles read isDktMember.
     */
    private fun User.isSignedInWith(style: AuthButtonStyle): Boolean = when (style) {
        AuthButtonStyle.GOOGLE -> googleId != null
        AuthButtonStyle.FACEBOOK -> facebookId != null
        AuthButtonStyle.APPLE -> appleId != null
        AuthButtonStyle.DKT, AuthButtonStyle.DKT_SECONDARY -> isDktMember
    }
}
