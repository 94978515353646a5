/*
 * Builds a 425×60 rounded card under root for a StepSlider: its name, its grey description, a
 * 100-pixel track with a 10-pixel knob, and a small numeric text box. Clicks and drags on the
 * track turn the pointer's x offset into a value, snap it to the step grid counted from min, and
 * hand it to one local update routine. That routine clamps to min..max, writes slider.value, moves
 * the knob and rewrites the text box. Typed text goes through the same snapping when the box loses
 * focus. The final call syncs everything to slider.value, which must be an Int or the cast throws.
 */
package co.melvotix.novaconfig.ui.elements

import co.melvotix.novaconfig.model.elements.StepSlider
import co.melvotix.novaconfig.ui.NovaPalette
import gg.essential.elementa.UIComponent
import gg.essential.elementa.components.UIRoundedRectangle
import gg.essential.elementa.components.UIText
import gg.essential.elementa.components.UIWrappedText
import gg.essential.elementa.components.input.UITextInput
import gg.essential.elementa.constraints.CenterConstraint
import gg.essential.elementa.constraints.PixelConstraint
import gg.essential.elementa.dsl.pixels

class StepSliderUIBuilder {
    fun build(root: UIComponent, slider: StepSlider): UIComponent {

        val base = UIRoundedRectangle(6f).apply {
            constraints.apply {
                width = 425.pixels()
                height = 60.pixels()
                x = CenterConstraint()
                // The card sits at a fixed 20 pixels from the top of root rather than stacking
                // after siblings.
                y = PixelConstraint(20f)
            }
            setColor(NovaPalette.Surface0)
            setChildOf(root)
        }

        UIText(slider.name).apply {
            constraints.apply {
                x = PixelConstraint(7f)
                y = PixelConstraint(5f)
            }
            setChildOf(base)
        }

        UIWrappedText("§7${slider.description}").apply {
            constraints.apply {
                x = PixelConstraint(7f)
                y = PixelConstraint(17f)
                width = 230.pixels()
            }
            setChildOf(base)
        }

        val sliderBar = UIRoundedRectangle(5f).apply {
            constraints.apply {
                width = 100.pixels()
                height = 5.pixels()
                x = PixelConstraint(270f)
                y = CenterConstraint()
            }
            setColor(NovaPalette.Surface2)
            setChildOf(base)
        }

        // The knob's starting x is replaced by the initial update call at the end of build.
        val sliderButton = UIRoundedRectangle(5f).apply {
            constraints.apply {
                width = 10.pixels()
                height = 10.pixels()
                x = PixelConstraint(270f)
                y = CenterConstraint()
            }
            setColor(NovaPalette.Mauve)
            setChildOf(base)
        }

        val inputbg = UIRoundedRectangle(5f).apply {
            constraints.apply {
                width = 20.pixels()
                height = 20.pixels()
                x = PixelConstraint(380f)
                y = CenterConstraint()
            }
            setColor(NovaPalette.Surface2)
            setChildOf(base)
        }

        val inputText = UITextInput("", true).apply {
            constraints.apply {
                x = CenterConstraint()
                y = CenterConstraint()
                width = 16.pixels()
            }
            setChildOf(inputbg)
        }

        // Rounds value to the nearest multiple of step counted from min
        fun quantize(min: Int, step: Int, value: Int): Int =
            min + ((value - min + (step / 2)) / step) * step

        // Clamping happens before storing and positioning, so out-of-range input shows as min or
        // max. Example: min 0, max 50, value 25 gives percent 0.5 and newX 270 + 50 - 5 = 315.
        fun updateSliderPositionFromStep(min: Int, max: Int, range: Int, sliderWidth: Float, value: Int) {
            val clamped = value.coerceIn(min, max)
            val percent = (clamped - min).toFloat() / range
            // 270 is the track's left offset in the card, and subtracting 5 (half the knob width)
            // centres the knob on the value's point.
            val newX = 270f + (percent * sliderWidth) - 5f
            slider.value = clamped
            sliderButton.constraints.x = PixelConstraint(newX)
            inputText.text = clamped.toString()
        }

        fun updateSliderPositionFromMouse(mouseX: Float, sliderWidth: Float, min: Int, range: Int, step: Int) {
            // relativeX is measured from the track's left edge and clamped to 0..100, so a pointer
            // past either end yields min or max.
            val percent = mouseX.coerceIn(0f, sliderWidth) / sliderWidth
            val rawValue = min + percent * range
            // toInt truncates the raw value before quantize rounds it to a step. Example: min 0,
            // step 5, raw 7.9 becomes 7, and (7 + 2) / 5 * 5 = 5.
            val steppedValue = quantize(min, step, rawValue.toInt())
            // min + range equals slider.max, so this is the same clamp the text box uses.
            updateSliderPositionFromStep(min, min + range, range, sliderWidth, steppedValue)
        }

        val min = slider.min
        val max = slider.max
        val step = slider.step
        val range = max - min
        // This must match the track's 100-pixel width, because both the mouse-to-value and
        // value-to-position mappings scale by it.
        val sliderWidth = 100f
        val steps = range / step

        sliderBar.onMouseClick {
            updateSliderPositionFromMouse(it.relativeX, sliderWidth, min, range, step)
        }

        sliderBar.onMouseDrag { mouseX, mouseY, _ ->
            if (mouseY in -5f..(sliderBar.getHeight() + 5f)) {
                updateSliderPositionFromMouse(mouseX, sliderWidth, min, range, step)
            }
        }

        // Clicking anywhere in the 20×20 box gives the inner text input keyboard focus.
        inputbg.onMouseClick { inputText.grabWindowFocus() }

        // A typed value is committed only when focus leaves the box, not on each keystroke.
        inputText.onFocusLost {
            val typed = inputText.text.toIntOrNull()
            if (typed != null) {
                val snapped = quantize(min, step, typed)
                updateSliderPositionFromStep(min, min + range, range, sliderWidth, snapped)
            } else {
                // Unparsable text reverts to the stored value without changing it.
                inputText.text = slider.value.toString()
            }
        }

        // This runs once at build time, and it also writes the clamped value back into
        // slider.value.
        updateSliderPositionFromStep(min, min + range, range, sliderWidth, slider.value as Int)

        return base
    }
}
