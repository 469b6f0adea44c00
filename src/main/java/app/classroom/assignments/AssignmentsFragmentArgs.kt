/*
 * Holds the three navigation arguments of the assignments screen and converts them to and from a
 * Bundle. toBundle writes each value under its property name and fromBundle reads the same keys
 * back, so a key renamed in one method must be renamed in the other. fromBundle rejects any
 * missing or null argument instead of using a default.
 */
package app.classroom.assignments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.classroom.AssignmentsType
import java.io.Serializable

data class AssignmentsFragmentArgs(
    val assignmentsType: AssignmentsType,
    val classId: String,
    val languageCode: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // AssignmentsType is stored as a Parcelable when it implements Parcelable, otherwise as a
        // Serializable; if it implements neither, both this method and fromBundle throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AssignmentsType::class.java)) {
            __result.putParcelable("assignmentsType", this.assignmentsType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AssignmentsType::class.java)) {
            __result.putSerializable("assignmentsType", this.assignmentsType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(AssignmentsType::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("classId", this.classId)
        __result.putString("languageCode", this.languageCode)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignmentsFragmentArgs {
            // The class loader is set before any value is read, so a Parcelable or Serializable
            // AssignmentsType is rebuilt with the classes this class's loader can see.
            bundle.classLoader = AssignmentsFragmentArgs::class.java.classLoader
            val __assignmentsType : AssignmentsType?
            if (bundle.containsKey("assignmentsType")) {
                if (Parcelable::class.java.isAssignableFrom(AssignmentsType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AssignmentsType::class.java)) {
                    // A value of some other type under this key makes the cast throw
                    // ClassCastException, not IllegalArgumentException.
                    __assignmentsType = bundle.get("assignmentsType") as AssignmentsType?
                } else {
                    throw UnsupportedOperationException(AssignmentsType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__assignmentsType == null) {
                    throw IllegalArgumentException("Argument \"assignmentsType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assignmentsType\" is missing and does not have an android:defaultValue")
            }
            // classId and languageCode get the same two checks: an absent key and a key holding
            // null each throw IllegalArgumentException, with a different message for each case.
            val __classId : String?
            if (bundle.containsKey("classId")) {
                __classId = bundle.getString("classId")
                if (__classId == null) {
                    throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue")
            }
            val __languageCode : String?
            if (bundle.containsKey("languageCode")) {
                __languageCode = bundle.getString("languageCode")
                if (__languageCode == null) {
                    throw IllegalArgumentException("Argument \"languageCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"languageCode\" is missing and does not have an android:defaultValue")
            }
            return AssignmentsFragmentArgs(__assignmentsType, __classId, __languageCode)
        }
    }
}
