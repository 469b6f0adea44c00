package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment

class InstitutionalLoginEventCollector(private val fragment: InstitutionalLoginFragment) {
    suspend fun collect() {
        // Every loading change on this screen is mirrored into the shared view model.
        fragment.screenModel.loadingFlow().collect {
            fragment.sharedViewModel.setLoading(it)
        }
    }
}
