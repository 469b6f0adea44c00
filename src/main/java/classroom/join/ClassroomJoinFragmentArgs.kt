/*
 * Rebuilds the join screen's navigation arguments from a Bundle, which must hold a non-null
 * ClassroomJoinParams under the key classroomJoinParams. fromBundle sets the bundle's class loader
 * and checks that the key exists, that the type is Parcelable or Serializable, and that the stored
 * value is not null. It throws if any check fails and otherwise wraps the value.
 */
package classroom.join

import android.os.Bundle
import android.os.Parcelable
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import java.io.Serializable
import androidx.navigation.NavArgs

data class ClassroomJoinFragmentArgs(
    val classroomJoinParams: ClassroomJoinParams
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassroomJoinFragmentArgs {
            // The class loader is set before the read so that a Parcelable value stored in the
            // bundle can be unmarshalled.
            bundle.classLoader = ClassroomJoinFragmentArgs::class.java.classLoader
            val __classroomJoinParams: ClassroomJoinParams?
            if (bundle.containsKey("classroomJoinParams")) {
                if (Parcelable::class.java.isAssignableFrom(ClassroomJoinParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)
                ) {
                    // A stored value of some other type fails this cast with a ClassCastException.
                    __classroomJoinParams = bundle.get("classroomJoinParams") as ClassroomJoinParams?
                    if (__classroomJoinParams == null) {
                        throw IllegalArgumentException("Argument \"classroomJoinParams\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        ClassroomJoinParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"classroomJoinParams\" is missing and does not have an android:defaultValue")
            }
            return ClassroomJoinFragmentArgs(
                classroomJoinParams = __classroomJoinParams
            )
        }
    }
}
