/*
 * Copies the login view model's loading flag into the shared view model, passing on each emitted
 * value while the suspending collect runs.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment

class InstitutionalLoginEventCollector(private val fragment: InstitutionalLoginFragment) {
    suspend fun collect() {
        fragment.viewModel.isLoading.collect {
            fragment.sharedViewModel.setLoading(it)
        }
    }
}
