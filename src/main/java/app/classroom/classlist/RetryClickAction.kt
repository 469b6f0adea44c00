/*
 * A click callback that forwards to the fragment's screen model, calling onJoinClicked each time
 * it fires.
 */
package app.classroom.classlist

import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment

class RetryClickAction(private val fragment: ClassroomClassListFragment): () -> Unit {
    override fun invoke() {
        fragment.screenModel
            .onJoinClicked()
    }
}
