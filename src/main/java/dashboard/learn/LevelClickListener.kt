/*
 * Click listener that selects the section at the position it was created with.
 */
package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment

import android.view.View

class LevelClickListener(
    private val fragment: LearnFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.screenModel.selectSection(position)
    }
}
