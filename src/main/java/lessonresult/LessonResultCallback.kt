/*
 * Turns a finished lesson activity's result into a call on the study plan's view model.
 */
package lessonresult

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment

/**
 * Hands the level a finished lesson recommends ("RECOMMENDED_LEVEL", absent means none) to the
 * study plan.
 */
class LessonResultCallback(private val fragment: StudyPlanFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // hasExtra is checked first because getIntExtra can't tell a stored 0 from its default; no
        // data or no extra gives null.
        val level = if (data != null && data.hasExtra("RECOMMENDED_LEVEL")) data.getIntExtra("RECOMMENDED_LEVEL", 0) else null
        fragment.viewModel.onLessonFinished(level)
    }
}
