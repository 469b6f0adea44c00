package app.settings

import androidx.datastore.core.DataStore
import app.user.repository.ClearAllLocalDataState
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.ui.settings.UiMode
import app.datastore.AppSettings
import kotlinx.coroutines.flow.map

/**
 * Every setter writes through DataStore.updateData, so each change is an atomic read-modify-write
 * on one AppSettings snapshot; concurrent setters never overwrite each other's fields.
 */
class AppSettingsRepositoryImpl(
  private val dataStore: DataStore<AppSettings>
) : AppSettingsRepository {

  /**
   * Each getter maps the shared data flow, so collectors receive a new value after any setting
   * changes, even an unrelated one, unless they add distinctUntilChanged.
   */
  override fun getMaskedSalt() = MaskedSaltFlow(dataStore.data)

  override fun getSilentModeEnabled() = SilentModeEnabledFlow(dataStore.data)

  override fun getPushToken() = PushTokenFlow(dataStore.data)

  suspend fun setSilentModeEnabled(enabled: Boolean) {
    dataStore.updateData { it.copy(silentModeEnabled = enabled) }
  }

  /**
   * Passing null stores null rather than leaving the old salt in place.
   */
  suspend fun setMaskedSalt(salt: String?) {
    dataStore.updateData { it.copy(maskedSalt = salt) }
  }

  override suspend fun updateLessonState(clearAllLocalDataState: ClearAllLocalDataState): Any? {
    // The whole AppSettings value is replaced by whatever ClearAllLocalDataState.reset returns
    // from the current one, not a single field.
    return dataStore.updateData(clearAllLocalDataState::reset)
  }

  override fun getSystemLanguage() = SystemLanguageFlow(dataStore.data)

  override suspend fun setLanguage(language: LanguageRes) {
    dataStore.updateData { it.copy(systemLanguage = language) }
  }

  /**
   * The transform runs inside updateData and receives the current stored value, so callers can
   * derive new properties from old ones without a separate read racing another write.
   */
  override suspend fun updateAnalyticsProperties(function: (AnalyticsProperties) -> AnalyticsProperties) {
    dataStore.updateData {
      it.copy(analyticsProperties = function(it.analyticsProperties))
    }
  }

  override fun getAnalyticsProperties() = AnalyticsPropertiesFlow(dataStore.data)

  override fun getAutomaticTeachbotHelpEnabled() = AutomaticTeachbotHelpFlow(dataStore.data)

  override fun getIntroLessonType() = IntroLessonTypeFlow(dataStore.data)

  override suspend fun setIntroLessonType(lessonType: LessonType) {
    dataStore.updateData {
      it.copy(introLessonType = lessonType)
    }
  }

  override suspend fun setAutomaticTeachbotHelpEnabled(enabled: Boolean) {
    dataStore.updateData {
      it.copy(automaticTeachbotHelpEnabled = enabled)
    }
  }

  override fun getSylaRenMode() = SylaRenModeFlow(dataStore.data)

  override suspend fun updateSettingsState(mode: AppSettings.SylaRenMode) {
    dataStore.updateData {
      it.copy(sylaRenMode = mode)
    }
  }

  override suspend fun setSrMode(mode: SrMode) {
    dataStore.updateData { it.copy(srMode = mode) }
  }

  override fun getPreferredSrMode() = PreferredSrModeFlow(dataStore.data)

  override fun getAuthToken() = AuthTokenFlow(dataStore.data)

  override suspend fun setAuthToken(token: String?) {
    dataStore.updateData { it.copy(authToken = token) }
  }

  override suspend fun setPushToken(token: String?) {
    dataStore.updateData { it.copy(pushToken = token) }
  }

  override suspend fun setUiMode(mode: UiMode) {
    dataStore.updateData { it.copy(uiMode = mode) }
  }

  override fun getUiMode() = UiModeFlow(dataStore.data)

  override suspend fun setRefreshToken(refreshToken: String?) {
    dataStore.updateData { it.copy(refreshToken = refreshToken) }
  }

  override suspend fun setUserId(userId: String?) {
    dataStore.updateData { it.copy(userId = userId) }
  }

  // The stored settings hold no first-open flag.
  override suspend fun setFirstOpen(firstOpen: Boolean) {}
}
