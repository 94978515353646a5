// Stand-in for Elementa's text input: it takes the characters typed while it holds the window's focus.
package gg.essential.elementa.components.input

import gg.essential.elementa.UIComponent
import gg.essential.elementa.constraints.PixelConstraint

class UITextInput(private val placeholder: String = "", val shadow: Boolean = true) : UIComponent() {
    @get:JvmName("textValue")
    @set:JvmName("textValue")
    var text = ""

    override val shownText get() = text.ifEmpty { placeholder }

    init {
        constraints.height = PixelConstraint(9f)
    }

    fun getText() = text
    fun setText(text: String) { this.text = text }
}
