package com.fondesa.kpermissions.request.runtime

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Stand-in: a headless Fragment that asks for permissions through the host's Activity Result API
 * and hands the granted map to the listener of the current request.
 */
open class ResultLauncherRuntimePermissionHandler : Fragment() {

    private var pending: ((Map<String, Boolean>) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val callback = pending
            pending = null
            callback?.invoke(result)
        }

    fun requestRuntimePermissions(permissions: Array<out String>, onResult: (Map<String, Boolean>) -> Unit) {
        pending = onResult
        launcher.launch(arrayOf(*permissions))
    }
}
