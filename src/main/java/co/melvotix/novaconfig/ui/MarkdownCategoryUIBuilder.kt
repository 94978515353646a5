/*
 * Fills a given root component with a scrolling markdown view of one category. A centred 450×325
 * ScrollComponent is attached to root. It holds a MarkdownComponent sized to its full width and
 * height and placed 2 pixels from its top. The config itself is never read here.
 */
package co.melvotix.novaconfig.ui

import co.melvotix.novaconfig.model.ConfigCategory
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.ScrollComponent
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.PixelConstraint
import gg.essential.elementa.constraints.RelativeConstraint
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels
import gg.essential.elementa.markdown.MarkdownComponent

class MarkdownCategoryUIBuilder {
    fun build(root: UIComponent, category: ConfigCategory) {
        val component = ScrollComponent().constrain {
            width = 450.pixels
            height = 325.pixels
            x = CenterConstraint()
            y = CenterConstraint()
        }

        component.setChildOf(root)

        // When category.markdown is null, the literal text "[Missing path]" is rendered in its
        // place.
        val markdown = category.markdown ?: "[Missing path]"
        MarkdownComponent(markdown).constrain {
            width = RelativeConstraint(1f)
            height = RelativeConstraint(1f)
            x = CenterConstraint()
            y = PixelConstraint(2f)
        }.setChildOf(component)
    }
}
