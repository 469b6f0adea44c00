/*
 * Carries a LessonIntroArgs to the lesson intro destination under a global action id. Each read of
 * arguments builds a new Bundle, and equality, hashing and toString depend only on the wrapped
 * argument object.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.model.learning.lesson.LessonIntroArgs
import java.io.Serializable

/**
 * Navigation directions to the lesson intro screen, carrying one argument object under the key
 * "lessonIntroArgs".
 */
public class LessonIntroAction(
    private val lessonIntroArgs: LessonIntroArgs,
) : NavDirections {
  public override val actionId: Int = com.application.xeropan.R.id.action_global_lessonIntroFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Chosen by the declared class, not the runtime object, so a subclass's extra interfaces are
      // ignored.
      if (Parcelable::class.java.isAssignableFrom(LessonIntroArgs::class.java)) {
        // The cast cannot fail here, because the class check above has just confirmed that the
        // type is Parcelable.
        result.putParcelable("lessonIntroArgs", this.lessonIntroArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LessonIntroArgs::class.java)) {
        result.putSerializable("lessonIntroArgs", this.lessonIntroArgs as Serializable)
      } else {
        // Thrown on every read of arguments, not at construction, when the type is neither
        // Parcelable nor Serializable.
        throw UnsupportedOperationException(LessonIntroArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Two actions with equal argument objects are equal, because the action id is the same for every
   * instance.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LessonIntroAction) return false
    if (this.lessonIntroArgs != other.lessonIntroArgs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    // With a single field this works out as 31 * 0 + h, so the result is exactly the argument's
    // hash code.
    result = 31 * result + this.lessonIntroArgs.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalLessonIntroFragment(lessonIntroArgs=${this.lessonIntroArgs})"
  }
}
