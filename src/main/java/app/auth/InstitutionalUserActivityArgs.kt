/*
 * Carries the one required mode argument for the institutional user activity and converts it to
 * and from an Android Bundle under the key "mode". toBundle chooses Parcelable or Serializable
 * storage from the mode's declared type. fromBundle throws on a missing key, an unsupported type
 * or a null value.
 */
package app.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import java.io.Serializable

data class InstitutionalUserActivityArgs(
    val mode: InstitutionalUserActivityMode,
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch.
        // Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(InstitutionalUserActivityMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstitutionalUserActivityMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(
                InstitutionalUserActivityMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstitutionalUserActivityArgs {
            val __mode: InstitutionalUserActivityMode?
            bundle.classLoader = InstitutionalUserActivityArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            } else {
                // This repeats toBundle's type rule, so a bundle is only read back under the same
                // storage assumption.
                if (!Parcelable::class.java.isAssignableFrom(InstitutionalUserActivityMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(InstitutionalUserActivityMode::class.java)) {
                    throw UnsupportedOperationException(
                        InstitutionalUserActivityMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // bundle.get returns whichever form toBundle stored, and the nullable cast
                    // lets the explicit null check below report the error.
                    __mode = bundle.get("mode") as InstitutionalUserActivityMode?
                    if (__mode == null) {
                        throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                    } else {
                        return InstitutionalUserActivityArgs(__mode)
                    }
                }
            }
        }
    }
}
