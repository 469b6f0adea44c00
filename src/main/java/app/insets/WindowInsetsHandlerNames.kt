/*
 * resolveChild passes name through cp.f_2.i, gives the result to parent.c, and returns that
 * result. If it is null, the NullPointerException's message is message followed by " must not be
 * null".
 */
package app.insets

import kotlin.jvm.internal.Intrinsics

// Moved out of WindowInsetsHandler's companion: cp.c_2 / cp.f_2 are kotlin-reflect name types
// (FqName / Name), which are not on the class path; this file stays out of the build until they are.
object WindowInsetsHandlerNames {
        @JvmStatic
        fun resolveChild(name: String, parent: cp.c_2, message: String): cp.c_2 {
            // The message is the text of the null-check failure, so it should name what went
            // missing.
            val child = parent.c(cp.f_2.i(name))
            Intrinsics.checkNotNullExpressionValue(child, message)
            return child
        }
}
