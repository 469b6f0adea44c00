package app.preferences

import android.content.SharedPreferences
import app.user.repository.UserRepository
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belriria.student.model.user.findSourceLanguage
import com.belriria.student.model.user.findTargetLanguageByCourse
import user2.LegacyUser

// One-shot migration of the user stored by older app versions in SharedPreferences into the repository.
// The old preferences are cleared afterwards in every case.
class LegacyMigratorImpl(
    private val sharedPreferences: SharedPreferences,
    private val userRepository: UserRepository,
    private val gson: Gson,
) : LegacyMigrator {
    override suspend fun migrate() {
        // Read before parsing so that every field not overwritten below keeps the repository's
        // current value.
        val emptyUser = userRepository.getCurrentUser()
        // A missing, empty or unparseable "user" entry, or a null parse result, skips caching. The clear below
        // still runs.
        sharedPreferences.getString("user", null)?.takeIf { it.isNotEmpty() }?.let {
            try {
                gson.fromJson(it, LegacyUser::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }?.let { legacy ->
            userRepository.cacheAndReturnUser(
                emptyUser.copy(
                    token = legacy.token,
                    targetLanguage =
                        findTargetLanguageByCourse(
                            legacy.targetLanguageCode,
                            isDktMember = legacy.isDktMember,
                            isPublicAdministrationMember = legacy.isPublicAdministrationMember,
                        ),
                    sourceLanguage = findSourceLanguage(legacy.sourceLanguageCode),
                    isDktMember = legacy.isDktMember,
                    isPublicAdministrationMember = legacy.isPublicAdministrationMember,
                ),
            )
        }
        // apply writes to disk asynchronously, but the in-memory preferences are empty as soon as
        // it returns.
        sharedPreferences.edit().clear().apply()
    }
}
