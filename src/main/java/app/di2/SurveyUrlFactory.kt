/*
 * Picks the survey URL string resource that matches the current language code and reads it through
 * ResourceProvider on each get().
 */
package app.di2

import modules.AppModule
import app.util2.MiscUtils
import com.application.xeropan.R
import com.belriria.student.model.core.LanguageRes
import dagger.internal.Factory
import javax.inject.Provider
import app.localization.ResourceProvider

class SurveyUrlFactory(
  private val module: AppModule,
  private val resourceProvider: Provider<ResourceProvider>,
  private val currentLanguageCodeProvider: Provider<String>
) : Factory<Any> {
  override fun get(): Any {
    // The DE, ES and FR codes each have their own string; any other code, including EN's or one
    // outside LanguageRes, falls to survey_url_en.
    val url: String = MiscUtils.checkProvidesNotNull(resourceProvider.get().getString(when (currentLanguageCodeProvider.get())
          {
      LanguageRes.DE.code -> R.string.survey_url_de
      LanguageRes.ES.code -> R.string.survey_url_es
      LanguageRes.FR.code -> R.string.survey_url_fr
         else ->  R.string.survey_url_en
      }))
    return url
  }
}
