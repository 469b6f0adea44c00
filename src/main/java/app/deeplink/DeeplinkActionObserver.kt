/*
 * Contract for connecting a lifecycle owner to a handler that receives deeplink actions.
 */
package app.deeplink

import androidx.lifecycle.LifecycleOwner

import com.belriria.student.feature.deeplink.model.DeeplinkAction

interface DeeplinkActionObserver {

    fun initDeeplinkDispatcher(
        lifecycleOwner: LifecycleOwner,
        actionHandler: (DeeplinkAction) -> Boolean
    )
}
