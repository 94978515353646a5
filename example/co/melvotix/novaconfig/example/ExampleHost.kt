/*
 * Runs the library the way a dependent mod and the game would, driven by text commands.
 * startClientEntrypoints reads fabric.mod.json from the classpath and calls each client
 * initializer it names. main then sets up a player, builds a config holding one element of each
 * kind and two markdown pages, and shows it. It then reads standard input one line at a time,
 * either ticking the client or passing mouse and key input to whatever screen the client has open.
 * The tests expect show to open the screen only on the next tick, so a "tick" must come before
 * clicks reach it.
 */
package co.melvotix.novaconfig.example

import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.model.ConfigCategory
import co.melvotix.novaconfig.model.elements.Button
import co.melvotix.novaconfig.model.elements.ConfigElement
import co.melvotix.novaconfig.model.elements.Slider
import co.melvotix.novaconfig.model.elements.StepSlider
import co.melvotix.novaconfig.model.elements.Subcategory
import co.melvotix.novaconfig.model.elements.Toggle
import co.melvotix.novaconfig.ui.ConfigUIBuilder
import co.melvotix.novaconfig.utils.chatutils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.api.ClientModInitializer
import net.minecraft.ClientPlayer
import net.minecraft.class_310
import net.minecraft.class_437

/**
 * Starts each client entrypoint that fabric.mod.json names, as Fabric Loader does.
 */
fun startClientEntrypoints() {
    // If fabric.mod.json is not on the classpath, getResource gives null and this line throws.
    val modJson = Json.parseToJsonElement(Thread.currentThread().contextClassLoader.getResource("fabric.mod.json").readText()).jsonObject
    // A missing "entrypoints" or "client" key skips the loop. Each entry must name a
    // ClientModInitializer with a no-argument constructor, or newInstance or the cast throws.
    modJson["entrypoints"]?.jsonObject?.get("client")?.jsonArray?.forEach {
        (Class.forName(it.jsonPrimitive.content).getDeclaredConstructor().newInstance() as ClientModInitializer).onInitializeClient()
    }
}

/**
 * Plays the host's part around the one call that a mod using the library makes, then the game's loop
 * from standard input, one command a line.
 */
fun main() {
    val client = class_310.method_1551()
    // This must run before ui.show and the first tick, so that NovaConfigClient has already called
    // TickScheduler.register.
    startClientEntrypoints()
    // As when a world is joined.
    client.field_1724 = ClientPlayer()

    // The list is kept so that "draw" can print the values the screen has changed. Each starting
    // value has the type its builder casts to: Boolean, Float or Int.
    val elements = listOf<ConfigElement>(
        Subcategory("Movement"),
        Toggle("Auto sprint", "Sprint whenever you walk.", false),
        Slider("Zoom", "How far the zoom key zooms.", 2.5f, 1f, 10f),
        StepSlider("Render distance", "In chunks, in steps of 2.", 8, 2, 32, 2),
        Button("Greeting", "Writes a line to the chat.", "Say") { chatutils.clientMsg("Hello from nova-config", false) },
    )
    // Notes has no markdownPath, so its markdown is null and its page shows the "[Missing path]"
    // placeholder.
    val config = Config("Example mod", listOf(
        ConfigCategory("General", elements),
        ConfigCategory("Guide", isMarkdown = true, markdownPath = "example.md"),
        ConfigCategory("Notes", isMarkdown = true),
    ))
    val ui = ConfigUIBuilder(config).build()
    ui.show()

    // readLine gives null at end of input, which ends the sequence, so end of input ends main just
    // as "quit" does.
    for (line in generateSequence(::readLine)) {
        // For example, "type hi there" splits into "type" and "hi there", so the space is typed
        // too.
        val words = line.trim().split(" ", limit = 2)
        val argument = words.getOrElse(1) { "" }
        // For example, "click 300 200" gives [300.0, 200.0]; words that are not numbers are
        // dropped.
        val numbers = argument.split(" ").mapNotNull { it.toFloatOrNull() }
        // The screen is read once per line, so a screen opened by "tick" is seen from the next
        // line on.
        val screen = client.field_1755
        // "tick 5" runs five ticks; a missing or non-numeric count runs one.
        when (words[0]) {
            "tick" -> repeat(argument.toIntOrNull() ?: 1) { client.tick() }
            "click" -> screen?.mouseClicked(numbers[0], numbers[1], 0)
            "drag" -> screen?.mouseDragged(numbers[0], numbers[1], 0)
            "release" -> screen?.mouseReleased()
            "type" -> argument.forEach { screen?.charTyped(it) }
            "backspace" -> screen?.keyPressed(class_437.BACKSPACE)
            "draw" -> {
                print(screen?.render() ?: "no screen is open\n")
                // This prints the chat lines written by chatutils.clientMsg, such as the Greeting
                // button's message.
                client.field_1705.method_1743().lines.forEach { println("chat: $it") }
                // Only Toggle, Slider and StepSlider have a value to print; headers and buttons
                // give null and are skipped.
                elements.forEach { element ->
                    when (element) {
                        is Toggle -> element.value
                        is Slider -> element.value
                        is StepSlider -> element.value
                        else -> null
                    }?.let { println("${element.name} = $it") }
                }
            }
            "hide" -> ui.hide()
            "quit" -> return
            "" -> {}
            else -> println("unknown command: $line")
        }
    }
}
