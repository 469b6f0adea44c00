/*
 * No-argument callback that asks the given view to show an error.
 */
package app.userprogress

class SummaryRefreshFunction(private val view: UserProgressSummaryView) : Function0<Unit> {
    override fun invoke() {
        view.showError()
    }
}
