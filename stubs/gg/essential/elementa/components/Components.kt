// Stand-in for Elementa's components: the window, blocks, text and a scroll area (a plain container
// here). Text is measured at 6 px a character and 9 px a line, times its scale.
package gg.essential.elementa.components

import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.input.UITextInput
import gg.essential.elementa.constraints.Constraint
import gg.essential.elementa.constraints.PixelConstraint

/** The game's window at its default size. It routes input and holds the focus. */
class Window : UIComponent() {
    var focused: UIComponent? = null
    private var pressed = emptyList<UIComponent>()

    init {
        constraints.width = PixelConstraint(854f)
        constraints.height = PixelConstraint(480f)
    }

    /** A click off the focused component takes the focus first; then the hit one and its ancestors get it. */
    fun click(x: Float, y: Float, button: Int) {
        val target = hitTest(x, y) ?: this
        focused?.takeIf { it !== target }?.let { focused = null; it.loseFocus() }
        pressed = generateSequence(target) { it.parent }.toList()
        pressed.forEach { it.mouseClick(x) }
    }

    /** A drag goes to what the press hit. */
    fun drag(x: Float, y: Float, button: Int) = pressed.forEach { it.mouseDrag(x, y, button) }
    fun release() { pressed = emptyList() }
    fun type(char: Char) { (focused as? UITextInput)?.let { it.text += char } }
    fun backspace() { (focused as? UITextInput)?.let { it.text = it.text.dropLast(1) } }
}

open class UIBlock : UIComponent()

class UIRoundedRectangle(val radius: Float) : UIComponent()

class ScrollComponent : UIComponent()

open class UIText(var text: String) : UIComponent() {
    private var scale = 1f
    override val shownText get() = text

    init {
        constraints.width = object : Constraint() {
            override fun size(component: UIComponent, horizontal: Boolean) = text.length * 6f * scale
        }
        constraints.height = object : Constraint() {
            override fun size(component: UIComponent, horizontal: Boolean) = 9f * scale
        }
    }

    fun setTextScale(scale: Constraint) = apply { this.scale = scale.size(this, true) }
}

class UIWrappedText(text: String, val centered: Boolean = false) : UIText(text)
