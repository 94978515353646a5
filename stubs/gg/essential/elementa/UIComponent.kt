// Stand-in for Elementa's component core and WindowScreen. Layout, hit testing, focus, text input and
// animations (applied at once) do the real work; drawing, a renderer's part, is a plain text dump of
// the component tree.
package gg.essential.elementa

import gg.essential.elementa.components.Window
import gg.essential.elementa.constraints.Constraint
import gg.essential.elementa.constraints.UIConstraints
import gg.essential.elementa.constraints.animation.AnimatingConstraints
import java.awt.Color
import net.minecraft.class_437

enum class ElementaVersion { V2 }

/**
 * This event carries only relativeX, unlike Elementa's, which also carries the y position, the
 * mouse button and the target.
 */
class UIClickEvent(val relativeX: Float)

open class UIComponent {
    var parent: UIComponent? = null
        private set
    val children = mutableListOf<UIComponent>()
    val constraints = UIConstraints()
    var color: Color = Color.WHITE
        private set
    private val clickListeners = mutableListOf<(UIClickEvent) -> Unit>()
    private val dragListeners = mutableListOf<(Float, Float, Int) -> Unit>()
    private val focusLostListeners = mutableListOf<() -> Unit>()

    /** The text that the component shows, for the dump. */
    open val shownText: String? get() = null

    fun getLeft(): Float = constraints.x.position(this, true)
    fun getTop(): Float = constraints.y.position(this, false)
    fun getWidth(): Float = constraints.width.size(this, true)
    fun getHeight(): Float = constraints.height.size(this, false)

    fun setColor(color: Color): UIComponent = apply { this.color = color }
    fun setX(constraint: Constraint): UIComponent = apply { constraints.x = constraint }
    fun setChildOf(parent: UIComponent): UIComponent = apply { this.parent = parent; parent.children += this }
    infix fun childOf(parent: UIComponent) = setChildOf(parent)
    fun clearChildren() = children.clear()

    fun onMouseClick(listener: (UIClickEvent) -> Unit) = apply { clickListeners += listener }
    fun onMouseDrag(listener: (Float, Float, Int) -> Unit) = apply { dragListeners += listener }
    fun onFocusLost(listener: () -> Unit) = apply { focusLostListeners += listener }
    fun grabWindowFocus() { (generateSequence(this) { it.parent }.last() as? Window)?.focused = this }

    fun makeAnimation() = AnimatingConstraints(this)
    fun animateTo(animation: AnimatingConstraints) = animation.start()

    /** The deepest, topmost component under the point, or null. */
    fun hitTest(x: Float, y: Float): UIComponent? {
        children.asReversed().forEach { child -> child.hitTest(x, y)?.let { return it } }
        return takeIf { x in getLeft()..getLeft() + getWidth() && y in getTop()..getTop() + getHeight() }
    }

    fun mouseClick(x: Float) {
        val event = UIClickEvent(x - getLeft())
        clickListeners.toList().forEach { it(event) }
    }

    fun mouseDrag(x: Float, y: Float, button: Int) = dragListeners.forEach { it(x - getLeft(), y - getTop(), button) }
    fun loseFocus() = focusLostListeners.forEach { it() }

    /** One indented line a component: kind, bounds, colour as ARGB, and its text. */
    fun dump(depth: Int = 0): String = buildString {
        append("  ".repeat(depth)).append(this@UIComponent.javaClass.simpleName)
        append(" (${getLeft()}, ${getTop()}, ${getWidth()} x ${getHeight()}) #%08X".format(color.rgb))
        shownText?.let { append(" \"").append(it.replace("\n", "\\n")).append('"') }
        append('\n')
        children.forEach { append(it.dump(depth + 1)) }
    }
}

open class WindowScreen(version: ElementaVersion) : class_437() {
    val window = Window()

    override fun mouseClicked(x: Float, y: Float, button: Int) = window.click(x, y, button)
    override fun mouseDragged(x: Float, y: Float, button: Int) = window.drag(x, y, button)
    override fun mouseReleased() = window.release()
    override fun charTyped(char: Char) = window.type(char)
    /**
     * In this stub only backspace reaches the window; Elementa's WindowScreen passes every key to
     * the window.
     */
    override fun keyPressed(key: Int) { if (key == BACKSPACE) window.backspace() }
    override fun render() = window.dump()
}
