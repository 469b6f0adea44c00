/*
 * Reports whether a speech recognition service exists on the device, checked through
 * SpeechRecognizer on each get call.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.speech.SpeechRecognizer
import dagger.internal.Factory
import javax.inject.Provider

class SpeechRecognitionAvailableFactory(
    private val module: AppModule,

    private val contextProvider: Provider<Context>,
) : Factory<Boolean> {
  public override fun `get`(): Boolean {
    val context = contextProvider.get()
    return SpeechRecognizer.isRecognitionAvailable(context)
  }
}
