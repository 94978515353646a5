/*
 * Builds one settings row for a Slider: a rounded panel with the name and description, a 100-pixel
 * track with a knob, and a small text box that shows the value. Clicking or dragging the track,
 * and committing typed text, all go through one local function. That function maps a pixel offset
 * to a value, writes it to slider.value, moves the knob and rewrites the box.
 */
package co.melvotix.novaconfig.ui.elements

import co.melvotix.novaconfig.model.elements.Slider
import co.melvotix.novaconfig.ui.NovaPalette
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIRoundedRectangle
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.UIWrappedText
import gg.essential.elementa.components.input.UITextInput
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.dsl.constrain
import gg.essential.elementa.dsl.pixels
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SliderUIBuilder {

    fun build(root: UIComponent, slider: Slider): UIComponent {
        val container = UIRoundedRectangle(6f).constrain {
            width  = 425.pixels
            height = 60.pixels
            x      = CenterConstraint()
            y      = 20.pixels
        }.setColor(NovaPalette.Surface0) childOf root

        UIText(slider.name).constrain {
            x = 7.pixels
            y = 5.pixels
        } childOf container

        UIWrappedText("§7${slider.description}").constrain {
            x     = 7.pixels
            y     = 17.pixels
            width = 230.pixels
        } childOf container

        //slider
        val sliderWidth = 100f
        // Min and max are read once here, so the handlers below keep using these captured bounds.
        val sliderMin = slider.min
        val sliderMax = slider.max

        val track = UIRoundedRectangle(5f).constrain {
            width  = sliderWidth.pixels
            height = 5.pixels
            x      = 270.pixels
            y      = CenterConstraint()
        }.setColor(NovaPalette.Surface2) childOf container

        val knob = UIRoundedRectangle(5f).constrain {
            width  = 10.pixels
            height = 10.pixels
            x      = 270.pixels
            y      = CenterConstraint()
        }.setColor(NovaPalette.Mauve) childOf container

        val inputContainer = UIRoundedRectangle(5f).constrain {
            width  = 20.pixels
            height = 20.pixels
            x      = 380.pixels
            y      = CenterConstraint()
        }.setColor(NovaPalette.Surface2) childOf container

        val valueInput = UITextInput("", true).constrain {
            x = CenterConstraint()
            y = CenterConstraint()
            width = 16.pixels
        } childOf inputContainer

        // Maps an offset along the track to a value. For example, with min 0 and max 10, mouseX 40
        // gives percent 0.4, value 4.0 and knob x 270 + 40 - 5 = 305. Offsets past 100 clamp to
        // the maximum.
        fun updateSliderPosition(mouseX: Float) {
            val clampedX = mouseX.coerceIn(0f, sliderWidth)
            val percent = clampedX / sliderWidth
            val value = sliderMin + percent * (sliderMax - sliderMin)
            slider.value = value
            // centre the 10px knob on the clamped position
            knob.setX((270f + clampedX - 5f).pixels)

            // "#.#" keeps at most one decimal and drops a trailing zero, so 3.0 shows as "3".
            // Locale.ROOT forces a '.' separator so toFloatOrNull can parse the text back.
            val formatted = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT)).format(value)
            (valueInput as UITextInput).setText(formatted)
        }

        track.onMouseClick { event ->
            updateSliderPosition(event.relativeX)
        }

        track.onMouseDrag { mouseX, mouseY, mouseButton ->
            if (mouseY !in -5f..(track.getHeight() + 5f)) return@onMouseDrag
            updateSliderPosition(mouseX)
        }

        inputContainer.onMouseClick {
            valueInput.grabWindowFocus()
        }

        // Typed text is committed only when the box loses focus; text that does not parse restores
        // the current value.
        valueInput.onFocusLost {
            val text = (valueInput as UITextInput).getText()
            val parsed = text.toFloatOrNull()
            if (parsed != null) {
                val clamped = parsed.coerceIn(sliderMin, sliderMax)
                // Converts the clamped number back to a pixel offset: with range 0 to 10, typing
                // 25 clamps to 10, giving offset 100.
                updateSliderPosition(((clamped - sliderMin) / (sliderMax - sliderMin)) * sliderWidth)

                val formatted = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT)).format(clamped)
                (valueInput as UITextInput).setText(formatted)
            } else {
                val formatted = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT)).format(slider.value)
                (valueInput as UITextInput).setText(formatted)
            }
        }

        // Places the knob and fills the box from the stored value before any input happens.
        updateSliderPosition((((slider.value as Float) - sliderMin) / (sliderMax - sliderMin)) * sliderWidth)

        return container
    }

}
