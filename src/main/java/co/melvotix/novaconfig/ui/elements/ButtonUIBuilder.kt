/*
 * Builds a Button's row inside root: a rounded card with the name, a wrapped description and a
 * clickable box showing the placeholder. A click runs the optional onClick callback and flashes
 * the box. The returned card is already attached to root.
 */
package co.melvotix.novaconfig.ui.elements

import co.melvotix.novaconfig.model.elements.Button
import co.melvotix.novaconfig.ui.NovaPalette

import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIRoundedRectangle
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.UIWrappedText
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.PixelConstraint
import gg.essential.elementa.constraints.animation.Animations
import gg.essential.elementa.dsl.animate
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels
import gg.essential.elementa.dsl.toConstraint

class ButtonUIBuilder {
    fun build(root: UIComponent, button: Button): UIComponent {
        // The card is 425 by 60 pixels, centered horizontally and 20 pixels below root's top; the
        // children below are placed relative to it.
        val self = UIRoundedRectangle(6f)
        self.constrain {
            width = 425.pixels
            height = 60.pixels
            x = CenterConstraint()
            y = PixelConstraint(20f)
        }.setColor(NovaPalette.Surface0) childOf root

        UIText(button.name).constrain {
            x = PixelConstraint(7f)
            y = PixelConstraint(5f)
        } childOf self

        UIWrappedText("§7${button.description}").constrain {
            x = PixelConstraint(7f)
            y = PixelConstraint(17f)
            // Wrapping at 230 pixels keeps the description clear of the box at x 350.
            width = 230.pixels
        } childOf self

        val buttonInput = UIRoundedRectangle(5f)
        buttonInput.constrain {
            width = 50.pixels
            height = 20.pixels
            // The box spans x 350 to 400 of the 425-pixel card and is centered in its 60-pixel
            // height.
            x = PixelConstraint(350f)
            y = CenterConstraint()
        }.setColor(NovaPalette.Surface2) childOf self

        UIText(button.placeholder).constrain {
            x = CenterConstraint()
            y = CenterConstraint()
        } childOf buttonInput

        // Flash the button and fade back to its resting color
        buttonInput.onMouseClick {
            // The callback runs first, and the flash plays even when onClick is null.
            button.onClick?.invoke()
            buttonInput.animate {
                setColorAnimation(Animations.OUT_CUBIC, 0.1f, NovaPalette.Mauve.toConstraint())
                // The fade back starts only after the 0.1 s flash completes, so each click
                // animates for about 0.3 s.
                onComplete {
                    buttonInput.animate{
                        setColorAnimation(Animations.IN_OUT_QUINT, 0.2f, NovaPalette.Surface2.toConstraint())
                    }
                }
            }
        }
        return self
    }
}
