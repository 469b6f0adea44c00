/*
 * Pairs each missed-out feature with the string resource that holds its title.
 */
package app.factory.crashlytics

import androidx.annotation.StringRes
import com.application.xeropan.R

enum class MissedOutFeature(@StringRes val titleRes: Int) {
    CERTIFICATES(R.string.missed_out_features_title_certificates),
    LEADERBOARD(R.string.missed_out_features_title_leaderboard)
}
