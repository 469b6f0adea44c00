/*
 * Holds a completion listener that does nothing, plus static hashing and string-building helpers.
 * The append helpers write into the caller's builder, so what they add stays there after the call.
 */
package app.animation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompleteListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // The completed task is ignored.
    }

    companion object {
        @JvmStatic
        fun hashWith(text: String, offset: Int, factor: Int): Int {
            // Int arithmetic wraps on overflow. For "ab" (hash 3105), offset 1 and factor 31, the
            // result is 3106 * 31 = 96286.
            return (text.hashCode() + offset) * factor
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            // Returns the builder's whole content, including anything it held before, not only the
            // two appended parts.
            return builder.toString()
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String, second: String, third: String): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun builderWithInts(text: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
            // The numbers are appended as decimal text, so "a", 1, "-", 2, "!" builds "a1-2!".
            return StringBuilder(text).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun builderWithLong(text: String, value: Long, middle: String, suffix: String): StringBuilder {
            return StringBuilder(text).append(value).append(middle).append(suffix)
        }

        @JvmStatic
        fun requireNull(value: Any?) {
            if (value != null) {
                // A non-null value fails with ClassCastException, and null returns silently.
                throw ClassCastException()
            }
        }
    }
}
