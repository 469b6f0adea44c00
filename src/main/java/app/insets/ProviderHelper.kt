/*
 * Calls E on a z1.b_2 listener as a listener event. Its static helpers feed a byte range to a
 * g3.n_2 parser, scale integers, build strings, supply a one-element f0_2 iterator, and check a
 * Bundle key.
 */
package app.insets

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.i0_2
import ia.y_2
import iq.f0_2
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics

class ProviderHelper(
    eventTime: z1.b_2.a_2,
    count: Int,
    first: Long,
    second: Long
) : u1.l_2.a_2 {
    override fun invoke(listener: Any?) {
        (listener as z1.b_2).E()
    }

    companion object {
        @JvmStatic
        fun parseAll(parser: g3.n_2, data: ByteArray, length: Int): g3.d_2 {
            val ignored = y_2.c
            val builder = y_2.a_2<Any>()
            // Only the first length bytes of data are passed on. What collects in builder is then
            // wrapped into the returned g3.d_2.
            parser.d(data, 0, length, g3.n_2.b_2.a(), i0_2(builder, 11))
            return g3.d_2(builder.i())
        }

        @JvmStatic
        fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
            // The multiplication comes before the division, and the division truncates: 7, 3, 2, 1
            // gives 21 / 2 = 10, plus 1 = 11. Large inputs can overflow Int in the product.
            return value * numerator / denominator + offset
        }

        @JvmStatic
        fun appendFromRecycler(view: RecyclerView, builder: StringBuilder): String {
            builder.append(view.I())
            return builder.toString()
        }

        @JvmStatic
        fun concatFive(text: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(text).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun concatBoolean(text: String, flag: Boolean, suffix: String): String {
            return StringBuilder(text).append(flag).append(suffix).toString()
        }

        @JvmStatic
        fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun serviceIterator(): Iterator<f0_2> {
            try {
                // The iterator yields exactly one element, a new jq.b_2.
                return Arrays.asList<f0_2>(jq.b_2()).iterator()
            } catch (e: Throwable) {
                // Any Throwable raised while building it, errors included, is rethrown as
                // ServiceConfigurationError with the original message and cause.
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun hasKeyWithLoader(bundle: Bundle?, paramName: String, type: Class<*>, key: String): Boolean {
            // A null bundle throws NullPointerException naming paramName.
            Intrinsics.checkNotNullParameter(bundle, paramName)
            // The loader is set before containsKey because containsKey unparcels the bundle, which
            // may need this class loader to read custom classes.
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }
    }
}
