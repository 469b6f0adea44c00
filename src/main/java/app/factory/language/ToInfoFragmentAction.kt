/*
 * Gives the navigation component its action id and builds a fresh argument Bundle each time
 * arguments is read.
 */
package app.factory.language

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType

/**
 * Navigation from the welcome screen to the info sheet, passing the info type under the
 * "infoType" key.
 */
data class ToInfoFragmentAction(val info: InfoType) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_infoFragment3

    /**
     * info must be Parcelable at runtime, or the cast throws.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("infoType", info as Parcelable) }
}
