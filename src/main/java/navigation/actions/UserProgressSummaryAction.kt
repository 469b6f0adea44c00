/*
 * Wraps a LessonResultSummary as NavDirections for the global user progress summary action. Each
 * read of arguments returns a new Bundle holding the summary under "lessonResultSummary", and
 * equality, hashing and the string form follow that summary only.
 */
package navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import java.io.Serializable

public class UserProgressSummaryAction(
    private val lessonResultSummary: LessonResultSummary,
) : NavDirections {
  public override val actionId: Int = 
      com.application.xeropan.R.id.action_global_userProgressSummaryFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // If LessonResultSummary is neither Parcelable nor Serializable, the exception comes from
      // reading arguments, not from construction, so creating the action does not fail here.
      if (Parcelable::class.java.isAssignableFrom(LessonResultSummary::class.java)) {
        result.putParcelable("lessonResultSummary", this.lessonResultSummary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LessonResultSummary::class.java)) {
        result.putSerializable("lessonResultSummary", this.lessonResultSummary as Serializable)
      } else {
        throw UnsupportedOperationException(LessonResultSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserProgressSummaryAction) return false
    if (this.lessonResultSummary != other.lessonResultSummary) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    // The hash equals lessonResultSummary.hashCode(), since 31 * 0 adds nothing.
    result = 31 * result + this.lessonResultSummary.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionGlobalUserProgressSummaryFragment(lessonResultSummary=${this.lessonResultSummary})"
  }
}
