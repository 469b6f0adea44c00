/*
 * Bundles several unrelated callback interfaces into one class whose constructor value kind picks
 * the behaviour of apply, c, d, f and onAnimationUpdate; kind never changes, so each instance acts
 * as one fixed callback. Database work in apply takes a SQLiteDatabase or Cursor from the caller
 * and either reads from it or turns a timeout cause into an exception. The JSON reader path either
 * delegates to jb.b_2 or builds a record and its nested variant through builders. The remaining
 * members report target SDK or device type, react to a boolean flag, and move or scale a view from
 * an animator value.
 */
package adapters

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.util.JsonReader
import android.view.View
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import com.facebook.FacebookSdk
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.IOException
import kotlin.math.min
import media.atom.MultiTypeCallbacks
import org.json.JSONArray
import sorting.ComparatorGroup

// Several callbacks in one class; [kind] selects the behaviour inside each member.
class ProxyAdapter(@JvmField val kind: Int) : z2.b_2.a_2, ExtractorsFactory, p.a_2, o7.l_2.a_2, p8.j_2,
    SQLiteEventStore.Function<Any?, Any?>, MultiViewUpdateListener.Listener, TextInputLayout.e_2,
    hc.f_2.a_2, jb.b_2.a_2 {

  /**
   * Builds a new one-element array on each call, and the Uri overload below delegates here.
   */
  override fun createExtractors(): Array<Extractor> {
    return arrayOf<Extractor>(q3.a_2())
  }

  override fun apply(obj: Any?): Any? {
    when (kind) {
      // Kind 18 joins transport_contexts to events so only contexts with at least one event are
      // listed; distinct collapses the repeated rows a context would get from several events, and
      // tryWithCursor turns the cursor into the result.
      18 -> {
        val sQLiteDatabase = obj as SQLiteDatabase
        val cursor = sQLiteDatabase.rawQuery(
          "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()
        )
        return SQLiteEventStore.tryWithCursor(cursor, MultiTypeCallbacks(16))
      }
      // Kind 19 uses obj as the cause of a SynchronizationException and never returns normally.
      19 -> {
        val e = obj as Throwable?
        throw SynchronizationException("Timed out while trying to open db.", e)
      }
      20 -> {
        // A cursor with 0 rows gives false, any positive count gives true.
        return (obj as Cursor).getCount() > 0
      }
      else -> {
        // Any other kind moves one row forward: no row gives null, otherwise the first column is
        // read as a Long.
        var obj = obj as Cursor
        return if (!obj.moveToNext()) null else obj.getLong(0)
      }
    }
  }

  override fun b(exception: Exception) {
  }

  @Throws(IOException::class)
  override fun c(reader: JsonReader): Any? {
    // Kind 27 and every unlisted kind delegate to jb.b_2; only kind 28 parses here.
    when (kind) {
      27 -> {
        return jb.b_2.f(reader)
      }
      28 -> {
        val builder = ib.w_2.a_2()
        reader.beginObject()
        // Keys may come in any order, and each recognized key sets one builder field.
        while (reader.hasNext()) {

          val nextName: String = reader.nextName()

          when (nextName) {
            "parameterKey" -> {
              builder.b(reader.nextString())
            }
            "templateVersion" -> {
              builder.e(reader.nextLong())
            }
            "rolloutVariant" -> {
              // The nested object gets its own builder, which is built after its endObject and
              // then attached through d.
              val variantBuilder = ib.x_2.a_2()
              reader.beginObject()
              while (reader.hasNext()) {

                val variantName: String = reader.nextName()

                when (variantName) {
                  "variantId" -> {
                    variantBuilder.c(reader.nextString())
                  }
                  "rolloutId" -> {
                    variantBuilder.b(reader.nextString())
                  }
                  else -> {
                    // skipValue consumes the whole unknown value, including nested objects, so the
                    // next nextName call stays aligned.
                    reader.skipValue()
                  }
                }
              }
              reader.endObject()
              builder.d(variantBuilder.a())
            }
            "parameterValue" -> {
              builder.c(reader.nextString())
            }
            else -> {
              reader.skipValue()
            }
          }
        }
        // Closes the object opened before the loop before the record is built.
        reader.endObject()
        return builder.a()
      }
      else -> {
        return jb.b_2.b(reader)
      }
    }
  }

  override fun d(context: Context): String {
    // Starts empty, so a null applicationInfo or a device matching no feature returns "".
    var deviceType = ""
    // Kind 25 returns the target SDK as a decimal string, for example 34 becomes "34".
    if (kind == 25) {
      val applicationInfo = context.getApplicationInfo()
      if (applicationInfo != null) {
        deviceType = "" + applicationInfo.targetSdkVersion
      }
      return deviceType
    }
    var sdkVersion = Build.VERSION.SDK_INT
    // Checks run in order and the first match wins, so a device reporting both television and
    // watch yields "tv"; automotive is only queried on API 23 or later and embedded on API 26 or
    // later.
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      deviceType = "tv"
    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      deviceType = "watch"
    } else if (sdkVersion >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      deviceType = "auto"
    } else if (sdkVersion >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
      deviceType = "embedded"
    }
    return deviceType
  }

  /**
   * The Uri and response headers are ignored.
   */
  override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
    return createExtractors()
  }

  override fun f(isAutoLogOn: Boolean) {
    // Kinds 9 and 10 pass the flag on as it is, while kinds 11 to 14 act only when it is true;
    // false does nothing for them.
    when (kind) {
      9 -> {
        FacebookSdk.e(isAutoLogOn)
      }
      10 -> {
        FacebookSdk.b(isAutoLogOn)
      }
      11 -> {
        if (isAutoLogOn) {
          l7.a_2.a()
        }
      }
      12 -> {
        if (isAutoLogOn) {
          f7.a_2.a()
        }
      }
      13 -> {
        if (isAutoLogOn) {
          h7.c_2.a()
        }
      }
      14 -> {
        if (isAutoLogOn) {
          c7.d_2.b()
        }
      }
      else -> {
        // Other kinds run only when the flag is true, auto logging is enabled and o7.g0_2.E()
        // returns false.
        if (isAutoLogOn && FacebookSdk.getAutoLogAppEventsEnabled() && !o7.g0_2.E()) {
          val file = q7.d_2.b()
          // A null directory gives an empty array instead of failing, so an empty JSON array is
          // still passed on.
          val array: Array<File> = if (file == null) arrayOf() else file.listFiles(q7.c_2(2))
          val arrayList: ArrayList<u7.a_2> = ArrayList()
          val length: Int = array.size
          var i = 0
          while (i < length) {
            val report = u7.a_2(array[i])
            i++
            if (report.c()) {
              arrayList.add(report)
            }
          }
          // Sorting happens before the cap, so the comparator decides which reports survive.
          an.w_2.n(arrayList, ComparatorGroup(13))
          val jSONArray = JSONArray()
          // Caps the array at 1000 entries, for example 1500 kept reports put only the first 1000
          // after sorting.
          val limit: Int = min(arrayList.size, 1000)
          var i2 = 0
          while (i2 < limit) {
            jSONArray.put(arrayList.get(i2))
            ++i2
          }
          // u7.b_2 gets the full sorted list, not just the capped part.
          q7.d_2.f("error_reports", jSONArray, u7.b_2(arrayList, 0))
        }
      }
    }
  }

  override fun onAnimationUpdate(valueAnimator: ValueAnimator, view: View) {
    when (kind) {
      // Kind 22 sets the same value on both axes, keeping the aspect ratio; the animated value
      // must be a Float or the cast throws.
      22 -> {
        var animatedValue = valueAnimator.getAnimatedValue() as Float
        view.scaleX = animatedValue
        view.scaleY = animatedValue
      }
      else -> {
        val animatedValue = valueAnimator.getAnimatedValue() as Float
        view.translationY = animatedValue
      }
    }
  }
}
