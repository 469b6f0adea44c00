package com.fondesa.kpermissions.request

/** Stand-in for the library's builder; the permissions are fixed by permissionsBuilder(...). */
interface PermissionRequestBuilder {
    /**
     * Only build is offered here; the library's builder also lets a runtime handler provider be
     * set before building.
     */
    fun build(): PermissionRequest
}
