/*
 * Moves the info sheet's single argument between a navigation Bundle and a typed object. toBundle
 * and fromBundle use the same key, so a bundle written by one reads back in the other.
 */
package billinginfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.billing.info.InfoType

/**
 * Navigation arguments of the info sheet: the info type, under the "infoType" key the actions to
 * it write.
 */
data class InfoArgs(val infoType: InfoType) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("infoType", infoType) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): InfoArgs {
            // The class loader is set before reading so the bundle can unparcel the InfoType
            // subclass it holds.
            bundle.classLoader = InfoArgs::class.java.classLoader
            if (!bundle.containsKey("infoType")) {
                throw IllegalArgumentException("Required argument \"infoType\" is missing and does not have an android:defaultValue")
            }
            val infoType = bundle.getParcelable<Parcelable>("infoType") as InfoType?
                ?: throw IllegalArgumentException("Argument \"infoType\" is marked as non-null but was passed a null value.")
            return InfoArgs(infoType)
        }
    }
}
