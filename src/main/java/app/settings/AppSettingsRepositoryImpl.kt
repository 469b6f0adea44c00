/*
 * Exposes fields of one DataStore-held AppSettings value as Flows and writes them back through
 * suspend setters. Each getter maps the shared dataStore.data stream to one property, so a
 * collector also gets a new emission when an unrelated field changes. Writes go through
 * updateData. Most setters use copy, so the other stored fields keep their values.
 * updateLessonState instead resets the whole record.
 */
package app.settings

import androidx.datastore.core.DataStore
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.ui.settings.UiMode
import app.datastore.AppSettings
import kotlinx.coroutines.flow.map

internal class AppSettingsRepositoryImpl(
  private val dataStore: DataStore<AppSettings>
) : AppSettingsRepository {

  /**
   * The custom getter builds a new mapped Flow on every access. Each collector starts with the
   * currently stored value.
   */
  override val maskedSalt get() = dataStore.data.map { it.maskedSalt }

  override val silentModeEnabled get() = dataStore.data.map { it.silentModeEnabled }

  override val pushToken get() = dataStore.data.map { it.pushToken }

  override suspend fun setSilentModeEnabled(enabled: Boolean) {
    dataStore.updateData { it.copy(silentModeEnabled = enabled) }
  }

  override suspend fun setMaskedSalt(salt: String?) {
    dataStore.updateData { it.copy(maskedSalt = salt) }
  }

  override suspend fun updateLessonState() {
    // The whole AppSettings value is replaced by the defaults, not a single field.
    dataStore.updateData { AppSettings() }
  }

  override val systemLanguage get() = dataStore.data.map { it.systemLanguage }

  override suspend fun setSystemLanguage(language: LanguageRes) {
    dataStore.updateData { it.copy(systemLanguage = language) }
  }

  /**
   * The caller's function gets the stored analyticsProperties, and its result is written back.
   * DataStore runs updateData transforms one at a time on the latest value, so concurrent edits
   * are applied in turn rather than lost.
   */
  override suspend fun setAnalyticsProperties(function: (AnalyticsProperties) -> AnalyticsProperties) {
    dataStore.updateData {
      it.copy(analyticsProperties = function(it.analyticsProperties))
    }
  }

  override val analyticsProperties get() = dataStore.data.map { it.analyticsProperties }

  override val automaticTeachbotHelpEnabled get() = dataStore.data.map { it.automaticTeachbotHelpEnabled }

  override val introLessonType get() = dataStore.data.map { it.introLessonType }

  override suspend fun setIntroLessonType(type: LessonType) {
    dataStore.updateData {
      it.copy(introLessonType = type)
    }
  }

  override suspend fun setAutomaticTeachbotHelpEnabled(enabled: Boolean) {
    dataStore.updateData {
      it.copy(automaticTeachbotHelpEnabled = enabled)
    }
  }

  /**
   * The conversation speed mode is stored in the sylaRenMode field, which this getter and
   * setConversationSpeedMode share.
   */
  override val conversationSpeedMode get() = dataStore.data.map { it.sylaRenMode }

  override suspend fun setConversationSpeedMode(mode: AppSettings.ConversationSpeedMode) {
    dataStore.updateData {
      it.copy(sylaRenMode = mode)
    }
  }

  override suspend fun setPreferredSrMode(mode: SrMode) {
    dataStore.updateData { it.copy(srMode = mode) }
  }

  override val preferredSrMode get() = dataStore.data.map { it.srMode }

  override val authToken get() = dataStore.data.map { it.authToken }

  /**
   * Passing null stores null, which clears the refresh token. The same applies to the other
   * nullable token setters.
   */
  override suspend fun setRefreshToken(refreshToken: String?) {
    dataStore.updateData { it.copy(refreshToken = refreshToken) }
  }

  override suspend fun setAuthToken(token: String?) {
    dataStore.updateData { it.copy(authToken = token) }
  }

  override suspend fun setPushToken(token: String?) {
    dataStore.updateData { it.copy(pushToken = token) }
  }

  override suspend fun setUiMode(mode: UiMode) {
    dataStore.updateData { it.copy(uiMode = mode) }
  }

  override val uiMode get() = dataStore.data.map { it.uiMode }
}
