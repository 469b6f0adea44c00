package app.shape

import aa.g_2

/**
 * Declares no members of its own, so it behaves exactly as its base class.
 */
internal class CornerShape : g_2() {

}
