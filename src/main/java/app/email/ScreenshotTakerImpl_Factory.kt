/*
 * Builds ScreenshotTakerImpl for Dagger from a date-time provider and an exception recorder.
 * create only stores the two providers, and each get resolves both and passes them through
 * newInstance to the constructor, so every call yields a new taker.
 */
package app.email

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Dagger's factory of [ScreenshotTakerImpl] (the form dagger-compiler generates).
 */
internal class ScreenshotTakerImpl_Factory(
    private val dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>,
    private val crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>
) : dagger.internal.Factory<ScreenshotTakerImpl> {
    override fun get(): ScreenshotTakerImpl = newInstance(dateTimeProviderProvider.get(), crashlyticsProvider.get())

    companion object {
        @JvmStatic
        fun create(dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>, crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>): ScreenshotTakerImpl_Factory =
            ScreenshotTakerImpl_Factory(dateTimeProviderProvider, crashlyticsProvider)

        // Builds a taker from values already in hand, with no provider involved.
        @JvmStatic
        fun newInstance(dateTimeProvider: DateTimeProvider, crashlytics: ExceptionRecorder): ScreenshotTakerImpl =
            ScreenshotTakerImpl(dateTimeProvider, crashlytics)
    }
}
