/*
 * Carries a LessonResultSummaryArgs object as NavDirections for the global lesson result summary
 * action. The arguments getter stores it under "lessonResultSummaryArgs" in a new Bundle on every
 * read, choosing Parcelable or Serializable by the declared type, and equals, hashCode and
 * toString depend only on that object.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs
import java.io.Serializable

public class LessonResultSummaryAction(
    private val lessonResultSummaryArgs: LessonResultSummaryArgs,
) : NavDirections {
  public override val actionId: Int = 
      com.application.xeropan.R.id.action_global_lessonResultSummaryFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is written with
      // putParcelable; the cast cannot fail because the class check has already passed for the
      // non-null property.
      if (Parcelable::class.java.isAssignableFrom(LessonResultSummaryArgs::class.java)) {
        result.putParcelable("lessonResultSummaryArgs", this.lessonResultSummaryArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LessonResultSummaryArgs::class.java)) {
        result.putSerializable("lessonResultSummaryArgs",
            this.lessonResultSummaryArgs as Serializable)
      } else {
        throw UnsupportedOperationException(LessonResultSummaryArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LessonResultSummaryAction) return false
    // This delegates to LessonResultSummaryArgs.equals, so two actions match only as far as that
    // type's own equality does.
    if (this.lessonResultSummaryArgs != other.lessonResultSummaryArgs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + this.lessonResultSummaryArgs.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalLessonResultSummaryFragment(lessonResultSummaryArgs=${this.lessonResultSummaryArgs})"
  }
}
