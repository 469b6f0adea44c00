package app.insets

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class WindowInsetsHandler() : r0.t_2, n2.q_2, u1.l_2.a_2 {

    constructor(eventTime: z1.b_2.a_2, enabled: Boolean) : this()

    override fun a(view: View, windowInsets: r0.u0_2): r0.u0_2 {
        // Only left, right and bottom are taken from the inset; the top margin keeps whatever the
        // layout already set.
        val insets = windowInsets.f(2)
        // The cast throws unless the view sits in a FrameLayout.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = insets.a
        params.bottomMargin = insets.d
        params.rightMargin = insets.c
        // Reassigning the params is what makes the view request a new layout; mutating the object
        // alone does not.
        view.layoutParams = params
        // The insets are returned unchanged, so they are not consumed and children still see them.
        return windowInsets
    }

    /**
     * The uri and params are ignored; every call returns the same single-extractor array.
     */
    override fun e(uri: Uri, params: Map<String?, String?>): Array<n2.n_2> {
        return createExtractors()
    }

    fun createExtractors(): Array<n2.n_2> {
        return arrayOf<n2.n_2>(
            d3.e_2(0)
        )
    }

    override fun invoke(listener: Any?) {
        val intentMultiCodec = listener as z1.b_2
        intentMultiCodec.n()
        intentMultiCodec.S()
    }

    companion object {
        @JvmStatic
        fun resolveChild(name: String, parent: cp.c_2, message: String): cp.c_2 {
            // The message is the text of the null-check failure, so it should name what went
            // missing.
            val child = parent.c(cp.f_2.i(name))
            Intrinsics.checkNotNullExpressionValue(child, message)
            return child
        }

        @JvmStatic
        fun concatInt(text: String, value: Int): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatLong(text: String, value: Long): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatString(text: String, other: String): String {
            return StringBuilder(text).append(other).toString()
        }

        @JvmStatic
        fun concatStrings(text: String, second: String, third: String): String {
            return StringBuilder(text).append(second).append(third).toString()
        }

        /**
         * The builder is mutated in place; the returned string includes anything it held before.
         */
        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, text: String, suffix: Char): String {
            builder.append(text)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String, other: String): StringBuilder {
            return StringBuilder().append(text).append(other)
        }

        /**
         * The second put wins if both keys are equal.
         */
        @JvmStatic
        fun putTwo(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String, secondValue: Int, secondKey: String) {
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun joinStrings(text: String, second: String, third: String): String {
            return text + second + third
        }
    }
}
