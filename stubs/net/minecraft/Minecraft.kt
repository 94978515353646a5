// Stand-in for the Minecraft client, under the intermediary names that nova-config calls. It is no
// game: it holds the one client, its open screen, a resource manager that reads assets from the
// classpath, the chat HUD and a player whose messages are kept, and at the end of each tick() it runs
// the END_CLIENT_TICK listeners, as Fabric API does.
package net.minecraft

import java.io.FileNotFoundException
import java.io.Reader
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents

class class_310 private constructor() {
    var field_1755: class_437? = null
        private set
    val field_1705 = InGameHud()
    var field_1724: ClientPlayer? = null
    private val resourceManager = ResourceManager()

    fun method_1507(screen: class_437?) { field_1755 = screen }
    fun method_1478() = resourceManager
    fun tick() = ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(this) }

    companion object {
        private val client = class_310()
        fun method_1551() = client
    }
}

class class_2960 private constructor(val namespace: String, val path: String) {
    companion object {
        fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
    }
}

class ResourceManager {
    fun openAsReader(id: class_2960): Reader {
        val name = "assets/${id.namespace}/${id.path}"
        return (javaClass.classLoader.getResourceAsStream(name) ?: throw FileNotFoundException(name)).reader()
    }
}

class class_2561 private constructor(val string: String) {
    companion object {
        fun method_43470(string: String) = class_2561(string)
    }
}

class InGameHud {
    private val chatHud = ChatHud()
    fun method_1743() = chatHud
}

class ChatHud {
    val lines = mutableListOf<String>()
    fun method_1812(text: class_2561) { lines += text.string }
}

class ClientPlayer {
    val field_3944 = NetworkHandler()
    fun method_7353(text: class_2561, overlay: Boolean) = class_310.method_1551().field_1705.method_1743().method_1812(text)
}

/** There is no server: what is sent is kept here. */
class NetworkHandler {
    val messages = mutableListOf<String>()
    val commands = mutableListOf<String>()
    fun method_45729(message: String) { messages += message }
    fun method_45730(command: String) { commands += command }
}

/** A screen; the host hands it input through the plain-named hooks and asks it to draw. */
open class class_437 {
    open fun method_25421(): Boolean = true
    open fun mouseClicked(x: Float, y: Float, button: Int) {}
    open fun mouseDragged(x: Float, y: Float, button: Int) {}
    open fun mouseReleased() {}
    open fun charTyped(char: Char) {}
    open fun keyPressed(key: Int) {}
    open fun render(): String = ""

    companion object {
        /** GLFW's key code for backspace. */
        const val BACKSPACE = 259
    }
}
