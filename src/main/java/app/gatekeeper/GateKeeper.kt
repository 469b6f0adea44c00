/*
 * A named boolean flag, stored per app by GateKeeperRegistry.
 */
package app.gatekeeper

data class GateKeeper(val name : String,val value: Boolean)
