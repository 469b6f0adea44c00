/*
 * Supplies the File for the default preferences store as a no-argument function.
 */
package app.di2

import android.content.Context
import java.io.File

class DataStoreFileProvider(@JvmField val context: Context) : kotlin.jvm.internal.Lambda<File>(0), Function0<File> {

   // Resolves <filesDir>/datastore/default.preferences_pb
   override fun invoke(): File {
      val fileName = "default" + ".preferences_pb"
      // Going through applicationContext ties the path to the app-wide files directory, whichever
      // Context was passed in.
      return File(context.applicationContext.filesDir, "datastore/" + fileName)
   }
}
