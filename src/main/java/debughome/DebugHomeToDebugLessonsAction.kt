/*
 * Fixed NavDirections: each read of arguments builds a fresh Bundle holding the content type, and
 * actionId names an action the navigation graph must define.
 */
package debughome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.application.xeropan.R

/**
 * Hand-written directions to the debug lessons screen, always carrying content_type 1.
 */
class DebugHomeToDebugLessonsAction : NavDirections {
	
	private val contentType: Int = 0x1
	
	override val arguments: Bundle
		get() {
			// A new Bundle on every read means a caller can change the returned one without
			// affecting later reads.
			val result = Bundle()
			// The receiving destination reads this key, so its name must match that argument.
			result.putInt("content_type",contentType)
			return result
		}
	
	override val actionId: Int = R.id.action_debugHomeFragment_to_debugLessonsFragment

	/**
	 * Equality and hash depend only on contentType, so any two instances compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DebugHomeToDebugLessonsAction) return false
		return contentType == other.contentType
	}

	override fun hashCode(): Int = contentType

	override fun toString(): String =
		"ActionDebugHomeFragmentToDebugLessonsFragment(contentType=$contentType)"
}
