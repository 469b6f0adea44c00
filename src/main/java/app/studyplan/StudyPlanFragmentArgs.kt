/*
 * Holds the one required navigation argument of the study plan screen and rebuilds it from a
 * Bundle. It throws instead of returning an instance whose lesson type is missing or null, so any
 * instance built here always has a non-null introLessonType.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.core.LessonType
import java.io.Serializable

data class StudyPlanFragmentArgs(
  val introLessonType: LessonType,
) : NavArgs {
  companion object {
    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromBundle(bundle: Bundle): StudyPlanFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal a Parcelable or Serializable
      // LessonType stored under the key.
      bundle.setClassLoader(StudyPlanFragmentArgs::class.java.classLoader)
      val __key = "introLessonType"
      val _introLessonType : LessonType?
      if (bundle.containsKey(__key)) {
        // Only a LessonType class implementing Parcelable or Serializable passes; any other type
        // ends in UnsupportedOperationException before the value is read.
        if (Parcelable::class.java.isAssignableFrom(LessonType::class.java) ||
            Serializable::class.java.isAssignableFrom(LessonType::class.java)) {
          _introLessonType = bundle.get(__key) as LessonType?
        } else {
          throw UnsupportedOperationException(LessonType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, each with its own
        // IllegalArgumentException message.
        if (_introLessonType == null) {
          throw IllegalArgumentException("Argument \"introLessonType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"introLessonType\" is missing and does not have an android:defaultValue")
      }
      return StudyPlanFragmentArgs(_introLessonType)
    }
  }
}
