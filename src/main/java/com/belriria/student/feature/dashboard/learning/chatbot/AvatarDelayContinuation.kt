/*
 * Suspends the caller for 300 milliseconds on each call and ignores the Boolean it receives.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.delay

class AvatarDelayContinuation : suspend (Boolean) -> Unit {
    override suspend fun invoke(state: Boolean) {
        delay(300L)
    }
}
