/*
 * No-argument callback that asks the given view to show the next lesson.
 */
package app.userprogress

class SummaryLoadFunction(private val view: UserProgressSummaryView) : Function0<Unit> {
    override fun invoke() {
        view.showNextLesson()
    }
}
