package app.profile

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the profile image URI of every user emitted by [source].
 */
internal class ProfileImageUriFlow(private val source: Flow<User>) : Flow<String> {

    /**
     * Emits once per user emission, even when the URI repeats.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        return source.collect { collector.emit(it.profileImageUri) }
    }
}
