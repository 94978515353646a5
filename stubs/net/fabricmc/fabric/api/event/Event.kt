// Stand-in for Fabric API's event: it keeps its listeners for the one that fires it.
package net.fabricmc.fabric.api.event

class Event<T> {
    val listeners = mutableListOf<T>()
    fun register(listener: T) { listeners += listener }
}
