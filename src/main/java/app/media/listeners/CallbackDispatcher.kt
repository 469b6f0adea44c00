/*
 * Carries two values, first and second, that each interface method casts to the types it needs, so
 * an instance is only usable through the method it was built for. kind is read only in invoke. The
 * file path hands an item and a file to a j7.c_2.b_2 and runs its runnable; apply checks an event
 * store for events of a transport context; createExtractors chooses a subtitle extractor for a
 * format; execute delegates to y8.g_2.
 */
package app.media.listeners

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.io.File
import media.atom.MultiTypeCallbacks

// Several callbacks in one class; [kind] only selects the listener event in invoke.
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    ListenerSet.Event<Any?>, ExtractorsFactory, d7.h_2.a_2, i7.f_2.a_2, o7.a0_2.a_2,
    SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?> {

  override fun a(file: File) {
    val slave = this.first as j7.c_2.b_2
    val item = this.second as j7.b_2?
    slave.i(item)
    slave.k(file)
    val runnable: Runnable? = j7.c_2.b_2.a(slave)
    if (runnable != null) {
      runnable.run()
    }
  }

  override fun apply(obj: Any?): Any? {
    val eventStore = this.first as SQLiteEventStore
    val transportContext = this.second as TransportContext?
    val l: Long? = SQLiteEventStore.getTransportContextId(obj as SQLiteDatabase?, transportContext)
    // A context with no id gives false; otherwise a LIMIT 1 query on the store's own database,
    // with the id bound as a string, feeds tryWithCursor.
    var `val`: Any? = if (l == null) {
      false
    } else SQLiteEventStore.tryWithCursor(eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf<String>(l.toString())), MultiTypeCallbacks(17))
    return `val`
  }

  override fun createExtractors(): Array<Extractor> {
    var `val`: Any? = null
    var factory = this.first as SubtitleParser.Factory
    var format = this.second as Format
    // A format the factory supports gets a SubtitleExtractor with a new parser; any other gets
    // UnknownSubtitlesExtractor.
    if (factory.supportsFormat(format)) {
      var parser = factory.create(format)
      `val` = SubtitleExtractor(parser, format)
    } else {
      `val` = DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format)
    }
    var extractors = arrayOf(`val` as Extractor)
    return extractors
  }

  override fun execute(): Any? {
    return y8.g_2.b(this.first as y8.g_2?, this.second as TransportContext?)
  }

  /**
   * The Uri and headers are ignored.
   */
  override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
    return createExtractors()
  }

  override fun invoke(obj: Any?) {

    // Kinds 0, 1 and 2 call R, f0 and b0; every other kind calls L with first and second.
    when (this.kind) {
      0 -> {
        (obj as z1.b_2).R()
      }
      1 -> {
        (obj as z1.b_2).f0()
      }
      2 -> {
        (obj as z1.b_2).b0()
      }
      else -> {
        val e = this.first as z1.b_2.a_2?
        val j2 = this.second as f2.j_2?
        (obj as z1.b_2).L(e, j2)
      }
    }
  }
}
