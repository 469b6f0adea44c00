/*
 * Builds the navigation action from the sales screen to the info screen, carrying one InfoType in
 * its argument Bundle under the key "infoType".
 */
package app.di.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

data class ActionSalesFragmentToInfoFragment(val infoType: InfoType) : NavDirections {
    override val actionId = R.id.action_salesFragment_to_infoFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The type is checked at runtime. A Parcelable InfoType is stored with putParcelable;
            // otherwise a Serializable one, which includes any Kotlin enum, is stored with
            // putSerializable.
            if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
                putParcelable("infoType", this@ActionSalesFragmentToInfoFragment.infoType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
                putSerializable("infoType", this@ActionSalesFragmentToInfoFragment.infoType as Serializable)
            } else {
                throw UnsupportedOperationException(InfoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

}
