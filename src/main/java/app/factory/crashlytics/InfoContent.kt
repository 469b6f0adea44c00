package app.factory.crashlytics

import androidx.annotation.StringRes

/**
 * What the info sheet shows. A string resource, when given, takes precedence over the raw text.
 */
data class InfoContent(
    @StringRes val titleRes: Int? = null,
    val title: String? = null,
    @StringRes val descriptionRes: Int? = null,
    val description: String? = null,
    @StringRes val buttonRes: Int,
)
