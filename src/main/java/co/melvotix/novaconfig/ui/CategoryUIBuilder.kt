/*
 * Lays out one category's elements inside a centred 450×325 scroll area on the given card,
 * choosing a builder by element type. Each element other than a header gets its own 80 px row
 * under the previous one, while headers go straight into the list. The toggle builder gets a
 * callback that clears the card and runs build again on the same category, so the new value is
 * drawn fresh.
 */
package co.melvotix.novaconfig.ui

import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.model.ConfigCategory
import co.melvotix.novaconfig.model.elements.Button
import co.melvotix.novaconfig.model.elements.Slider
import co.melvotix.novaconfig.model.elements.StepSlider
import co.melvotix.novaconfig.model.elements.Subcategory
import co.melvotix.novaconfig.model.elements.Toggle
import co.melvotix.novaconfig.ui.elements.ButtonUIBuilder
import co.melvotix.novaconfig.ui.elements.SliderUIBuilder
import co.melvotix.novaconfig.ui.elements.StepSliderUIBuilder
import co.melvotix.novaconfig.ui.elements.SubcategoryUIBuilder
import co.melvotix.novaconfig.ui.elements.ToggleUIBuilder
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.ScrollComponent
import gg.essential.elementa.components.UIBlock
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.RelativeConstraint
import gg.essential.elementa.constraints.SiblingConstraint
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels

class CategoryUIBuilder {
    fun build(card: UIComponent, config: Config, category: ConfigCategory) {
        // Placed like MarkdownCategoryUIBuilder's scroll area.
        val list = ScrollComponent().constrain {
            width = 450.pixels
            height = 325.pixels
            x = CenterConstraint()
            y = CenterConstraint()
        }.setChildOf(card)

        // Headers stack themselves; every other element's builder places its 60 px card 20 px down
        // inside a row of its own, 80 px high and stacked under the one before.
        fun row() = UIBlock().constrain {
            width = RelativeConstraint(1f)
            height = 80.pixels
            // With no padding, each row sits right under the previous child of the list, whether
            // that is a header or a row; the first child starts at the list's top.
            y = SiblingConstraint(0f)
        }.setColor(NovaPalette.withAlpha(NovaPalette.Base, 0)).setChildOf(list)

        // Elements appear in list order. A new ConfigElement subclass needs its own branch here.
        category.elements.forEach { element ->
            when (element) {
                is Subcategory -> SubcategoryUIBuilder().build(list, element)
                is Toggle -> ToggleUIBuilder().build(row(), element) {
                    // This removes every child of card, not only this list. The rebuild then makes
                    // every element card a new object, which ElementsTest checks for the Sprint
                    // toggle.
                    card.clearChildren()
                    build(card, config, category)
                }
                is Slider -> SliderUIBuilder().build(row(), element)
                is StepSlider -> StepSliderUIBuilder().build(row(), element)
                is Button -> ButtonUIBuilder().build(row(), element)
            }
        }
    }
}
