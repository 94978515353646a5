/*
 * Builds a fixed-size card for one boolean setting, with a title, a grey wrapped description and a
 * clickable switch whose knob slides between two positions. The knob position and the colours are
 * read from toggle.value when the card is built. A click flips that value, animates the switch and
 * the knob to the new state, and then calls refresh. toggle.value must hold a Boolean, or the
 * casts throw.
 */
package co.melvotix.novaconfig.ui.elements

import co.melvotix.novaconfig.model.elements.Toggle
import co.melvotix.novaconfig.ui.NovaPalette
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIRoundedRectangle
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.UIWrappedText
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.animation.Animations
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels
import gg.essential.elementa.dsl.toConstraint

class ToggleUIBuilder {
    fun build(root: UIComponent, toggle: Toggle, refresh: () -> Unit): UIComponent {
        val toggleContainer = UIRoundedRectangle(6f).apply {
            constrain {
                // The card is centred horizontally and placed 20 pixels below the top of root.
                width = 425.pixels; height = 60.pixels; x = CenterConstraint(); y = 20.pixels()
            }
            setColor(NovaPalette.Surface0)
            setChildOf(root)
        }

        //name
        UIText(toggle.name).apply {
            constrain { x = 7.pixels(); y = 5.pixels() }
            setChildOf(toggleContainer)
        }

        //desc
        UIWrappedText("§7${toggle.description}").apply {
            // The §7 prefix renders the description in grey, and the 230-pixel width keeps the
            // wrapped text clear of the switch at x 350.
            constrain { x = 7.pixels(); y = 17.pixels(); width = 230.pixels }
            setChildOf(toggleContainer)
        }

        //switch
        val toggleSwitch = UIRoundedRectangle(5f).apply {
            constrain { width = 50.pixels(); height = 20.pixels(); x = 350.pixels(); y = CenterConstraint() }
            setColor(if (toggle.value as Boolean) NovaPalette.Mauve else NovaPalette.Surface2)
            setChildOf(toggleContainer)
        }

        //circle
        val toggleKnob = UIRoundedRectangle(5f).apply {
            // The switch is 50 wide and the knob 18, so x 2 (off) or x 30 (on) leaves a 2-pixel
            // margin on the outer side: 30 + 18 + 2 = 50.
            constrain { width = 18.pixels(); height = 18.pixels(); x = (if (toggle.value as Boolean) 30f else 2f).pixels(); y = CenterConstraint() }
            setColor(if (toggle.value as Boolean) NovaPalette.Text else NovaPalette.Surface1)
            setChildOf(toggleSwitch)
        }

        toggleSwitch.onMouseClick {
            // The value is flipped first, so every animation target below reads the new state.
            toggle.value = !(toggle.value as Boolean)

            toggleKnob.makeAnimation().apply {
                setXAnimation(Animations.OUT_CUBIC, 0.2f, (if (toggle.value as Boolean) 30f else 2f).pixels)
                setColorAnimation(Animations.OUT_CUBIC, 0.2f, (if (toggle.value as Boolean) NovaPalette.Text else NovaPalette.Surface1).toConstraint())
            }.let { toggleKnob.animateTo(it) }

            toggleSwitch.makeAnimation().apply {
                setColorAnimation(Animations.OUT_CUBIC, 0.2f, (if (toggle.value as Boolean) NovaPalette.Mauve else NovaPalette.Surface2).toConstraint())
            }.let { toggleSwitch.animateTo(it) }

            // refresh runs after both animations have started, which lets the caller react to the
            // changed value.
            refresh()
        }
        return toggleContainer
    }
}
