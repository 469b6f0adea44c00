/*
 * Moves the one required ClassroomClass argument between this args object and an Android Bundle.
 * toBundle writes it under the "classroomClass" key and fromBundle reads that same key back, so
 * the two must keep the key in sync; a round trip gives an equal args object. Any other shape of
 * input fails with an exception, not a default.
 */
package classroom.parent

import android.os.Bundle
import android.os.Parcelable
import com.belriria.student.model.classroom.ClassroomClass
import java.io.Serializable
import androidx.navigation.NavArgs

data class ClassroomActivityArgs(
  val classroomClass: ClassroomClass
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable; the test runs on the class, not on the value.
    if (Parcelable::class.java.isAssignableFrom(ClassroomClass::class.java)) {
      result.putParcelable("classroomClass", this.classroomClass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ClassroomClass::class.java)) {
      result.putSerializable("classroomClass", this.classroomClass as Serializable)
    } else {
      throw UnsupportedOperationException(ClassroomClass::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClassroomActivityArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable type instead
      // of failing to find the class.
      bundle.classLoader = ClassroomActivityArgs::class.java.classLoader
      val __classroomClass : ClassroomClass?
      if (bundle.containsKey("classroomClass")) {
        if (Parcelable::class.java.isAssignableFrom(ClassroomClass::class.java) ||
            Serializable::class.java.isAssignableFrom(ClassroomClass::class.java)) {
          __classroomClass = bundle.get("classroomClass") as ClassroomClass?
        } else {
          throw UnsupportedOperationException(ClassroomClass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so each
        // case gets its own IllegalArgumentException message.
        if (__classroomClass == null) {
          throw IllegalArgumentException("Argument \"classroomClass\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"classroomClass\" is missing and does not have an android:defaultValue")
      }
      return ClassroomActivityArgs(__classroomClass)
    }
  }
}
