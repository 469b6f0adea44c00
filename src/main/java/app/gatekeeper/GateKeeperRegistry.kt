/*
 * Holds each app's flags keyed by name in concurrent maps. Setting replaces an app's whole map,
 * and a duplicate name keeps its last entry. An unknown app yields null.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    private val gateKeepers : ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()

    fun getGateKeeperList(appId: String) : ArrayList<GateKeeper>? {
        return gateKeepers[appId]?.map { it.value } as ArrayList<GateKeeper>?
    }

    fun setGateKeepers(appId : String, gateKeeperList : ArrayList<GateKeeper>) {
        gateKeepers[appId] = ConcurrentHashMap<String, GateKeeper>(gateKeeperList.map { it.name to it }.toMap())
    }
}
