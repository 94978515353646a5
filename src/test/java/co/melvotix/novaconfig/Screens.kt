package co.melvotix.novaconfig

import co.melvotix.novaconfig.example.startClientEntrypoints
import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.ui.ConfigUI
import co.melvotix.novaconfig.ui.ConfigUIBuilder
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.input.UITextInput
import net.minecraft.class_310
import net.minecraft.class_437

/** The client, with the mod started as fabric.mod.json names it (once a test JVM). */
val client: class_310 = class_310.method_1551().also { startClientEntrypoints() }

/** Builds the config's UI as a dependent mod does, shows it, and plays the tick that opens it. */
fun show(config: Config): ConfigUI = ConfigUIBuilder(config).build().also { it.show(); client.tick() }

fun UIComponent.all(): Sequence<UIComponent> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

fun ConfigUI.find(text: String) = screen.window.all().firstOrNull { it.shownText == text }

/** The card that an element's builder made: the parent of its name. */
fun ConfigUI.card(name: String) = find(name)!!.parent!!

/** A click [dx], [dy] into [component], by default at its middle, as the host hands it to the screen. */
fun ConfigUI.click(component: UIComponent, dx: Float = component.getWidth() / 2, dy: Float = component.getHeight() / 2) =
    screen.mouseClicked(component.getLeft() + dx, component.getTop() + dy, 0)

/** The text in the screen's one text input. */
fun ConfigUI.inputText() = screen.window.all().filterIsInstance<UITextInput>().single().text

/** Clicks a slider card's input box, replaces its text, and clicks off it. */
fun ConfigUI.enter(card: UIComponent, text: String) {
    click(card, 390f, 30f)
    repeat(6) { screen.keyPressed(class_437.BACKSPACE) }
    text.forEach(screen::charTyped)
    click(card, 5f, 5f)
}
