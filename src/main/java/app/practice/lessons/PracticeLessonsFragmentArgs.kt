/*
 * Moves the single required type argument into and out of a Bundle under the key "type". toBundle
 * and fromBundle pick Parcelable or Serializable storage from the class of PracticeLessonsType, so
 * a Bundle written by toBundle reads back through fromBundle.
 */
package app.practice.lessons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import java.io.Serializable

data class PracticeLessonsFragmentArgs(
  val type: PracticeLessonsType,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first. An enum type fails this check, but every Java enum is
    // Serializable, so it falls into the next branch.
    if (Parcelable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(PracticeLessonsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeLessonsFragmentArgs {
      // Lets the Bundle unmarshal Parcelable values with this app's classes rather than the
      // framework's loader.
      bundle.setClassLoader(PracticeLessonsFragmentArgs::class.java.classLoader)
      val __type : PracticeLessonsType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(PracticeLessonsType::class.java) ||
            Serializable::class.java.isAssignableFrom(PracticeLessonsType::class.java)) {
          __type = bundle.get("type") as PracticeLessonsType?
        } else {
          throw UnsupportedOperationException(PracticeLessonsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, each with its
        // own IllegalArgumentException.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return PracticeLessonsFragmentArgs(__type)
    }
  }
}
