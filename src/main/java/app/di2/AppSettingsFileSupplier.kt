/*
 * Each invoke returns a File for datastore/app-settings.json in the application's files directory,
 * without creating that folder or file.
 */
package app.di2

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Intrinsics

class AppSettingsFileSupplier(
  val context: Context
) : Function0<File> {
  override fun invoke(): File =
      File(context.applicationContext.filesDir, "datastore/" + "app-settings.json")
}
