/*
 * Builds a 425×15 header row for a subcategory and stacks it under the previous child of root.
 * Centred inside the row is a 5-pixel-tall full-width strip. A 50×15 rounded block and the name
 * text, scaled by 1.2, are centred on that strip, so the label sits over the middle of a divider
 * line. Nothing here reacts to input, and the method returns the outer row.
 */
package co.melvotix.novaconfig.ui.elements

import co.melvotix.novaconfig.model.elements.Subcategory
import co.melvotix.novaconfig.ui.NovaPalette
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIRoundedRectangle
import gg.essential.elementa.components.UIText
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.pixels

class SubcategoryUIBuilder {
    fun build(root: UIComponent, subcategory: Subcategory): UIComponent {
        val base = UIRoundedRectangle(6f).apply {
            constraints.apply {
                width = 425.pixels()
                height = 15.pixels()
                x = CenterConstraint()
                // SiblingConstraint(0f) puts the row directly below root's previous child with no
                // gap, so the order of build calls sets the order on screen.
                y = SiblingConstraint(0f)
            }
            setColor(NovaPalette.Base)
            setChildOf(root)
        }

        val barContainer = UIRoundedRectangle(6f).apply {
            constraints.apply {
                width = 425.pixels()
                height = 5.pixels()
                x = CenterConstraint()
                y = CenterConstraint()
            }
            setColor(NovaPalette.Surface0)
            setChildOf(base)
        }

        // The 15-pixel block is taller than its 5-pixel parent. Centring spreads the overflow
        // equally above and below, so the block fills the row's full height.
        UIRoundedRectangle(6f).apply {
            constraints.apply {
                width = 50.pixels()
                height = 15.pixels()
                x = CenterConstraint()
                y = CenterConstraint()
            }
            setColor(NovaPalette.Surface1)
            setChildOf(barContainer)
        }

        // The text is also centred on the strip, so it lands over the middle of the 50-pixel
        // block.
        UIText(subcategory.name).apply {
            constraints.apply {
                x = CenterConstraint()
                y = CenterConstraint()
            }
            setTextScale(1.2f.pixels())
            setChildOf(barContainer)
        }

        return base
    }
}
