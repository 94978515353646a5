/*
 * Builds a fixed-size Elementa screen for builder.config: a translucent backdrop, an opaque
 * content card shifted right, a scaled title, and one stacked button per category. The first
 * category starts selected. Clicking a different button recolours every label through the shared
 * categoryLabels map, clears the card and rebuilds it with either the markdown builder or the
 * regular category builder. The card's first content is built once at the end of init, so clicks
 * only ever replace it.
 */
package co.melvotix.novaconfig.ui

import co.melvotix.novaconfig.model.ConfigCategory
import gg.essential.elementa.ElementaVersion
import gg.essential.elementa.UIComponent
import gg.essential.elementa.WindowScreen
import gg.essential.elementa.components.UIBlock
import gg.essential.elementa.components.UIRoundedRectangle
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.UIWrappedText
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.minus
import gg.essential.elementa.dsl.pixels
import gg.essential.elementa.dsl.plus
import java.awt.Color

class ConfigScreen(private val builder: ConfigUIBuilder, version: ElementaVersion) : WindowScreen(version) {
    private val list = UIBlock()
    private val card = UIBlock()
    private val title = UIText(builder.config.name)
    /**
     * Null when the config has no categories; then no buttons are created and the card stays
     * empty.
     */
    private var selectedCategory: ConfigCategory? = builder.config.categories.firstOrNull()
    private var isInitialized = false

    init {
        list.constrain {
            width = 600.pixels
            height = 350.pixels
            x = CenterConstraint()
            y = CenterConstraint()
        }.setColor(NovaPalette.withAlpha(NovaPalette.Base, 100)).setChildOf(window)

        card.constrain {
            width = 475.pixels
            height = 350.pixels
            // The shift keeps the card's right edge at the backdrop's right edge: 63 + 475/2 =
            // 300.5 against 600/2 = 300. That leaves about 125 pixels on the left (−300 to −174.5)
            // for the title and the buttons.
            x = CenterConstraint() + 63.pixels
            y = CenterConstraint()
        }.setColor(NovaPalette.Base).setChildOf(window)

        title.constrain {
            // Uses the same −237 horizontal offset as the buttons, so the title sits in the strip
            // left of the card.
            x = CenterConstraint() - 237.pixels
            y = CenterConstraint() - 160.pixels
        }.setTextScale(1.5f.pixels).setChildOf(window)

        // Shared by every button's click handler, so a single click can reset the colour of all
        // labels.
        val categoryLabels = mutableMapOf<ConfigCategory, UIComponent>()

        builder.config.categories.forEachIndexed { index, category ->
            val buttonBG = UIRoundedRectangle(6f).constrain {
                width = 100.pixels
                height = 20.pixels
                x = CenterConstraint() - 237.pixels
                // Buttons stack 30 pixels apart, starting 120 above centre: index 0 at −120, index
                // 2 at −60.
                y = CenterConstraint() - 120.pixels + (index * 30).pixels
            }.setColor(NovaPalette.Mauve).setChildOf(window)

            val button = UIRoundedRectangle(6f).constrain {
                width = 100.pixels
                height = 20.pixels
                x = CenterConstraint()
                // Raising the face 2 pixels leaves a 2-pixel Mauve strip of buttonBG showing along
                // its bottom edge.
                y = CenterConstraint() - 2.pixels
            }.setColor(NovaPalette.Surface0).setChildOf(buttonBG)

            val label = UIWrappedText(category.name, centered = true).constrain {
                x = CenterConstraint()
                y = CenterConstraint()
                // 96 of the button's 100 pixels, leaving a 2-pixel margin on each side for the
                // wrapped name.
                width = 96.pixels
            }.setColor(if (selectedCategory == category) NovaPalette.Mauve else Color.WHITE).setChildOf(button)

            categoryLabels[category] = label

            button.onMouseClick {
                // Clicking the already selected category does nothing, so its content is not
                // rebuilt.
                if (category != selectedCategory) {
                    selectedCategory = category
                    categoryLabels.forEach { (cat, lbl) ->
                        lbl.setColor(if (cat == selectedCategory) NovaPalette.Mauve else Color.WHITE)
                    }
                    // Without clearing, the new category's components would be added on top of the
                    // previous ones.
                    card.clearChildren()
                    if (category.isMarkdown) {
                        MarkdownCategoryUIBuilder().build(card, category)
                    }
                    else {
                        CategoryUIBuilder().build(card, builder.config, category)
                    }
                }
            }
        }

        // Initial population
        if (!isInitialized) {
            selectedCategory?.let {
                if (it.isMarkdown) {
                    MarkdownCategoryUIBuilder().build(card, it)
                }
                else {
                    CategoryUIBuilder().build(card, builder.config, it)
                }
            }
            isInitialized = true
        }
    }

    override fun method_25421(): Boolean = false
}
