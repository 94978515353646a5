/*
 * Shows a single category holding the elements under test, then clicks, drags and types at fixed
 * offsets inside each element's card and reads the element's value back. The offsets depend on the
 * builders' layout: a 425×60 card with the switch or button near x 375, a slider track from x 270
 * and the input box at x 390, which is where enter in Screens.kt clicks. If the card layout
 * changes, these points must move with it.
 */
package co.melvotix.novaconfig

import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.model.ConfigCategory
import co.melvotix.novaconfig.model.elements.Button
import co.melvotix.novaconfig.model.elements.ConfigElement
import co.melvotix.novaconfig.model.elements.Slider
import co.melvotix.novaconfig.model.elements.StepSlider
import co.melvotix.novaconfig.model.elements.Subcategory
import co.melvotix.novaconfig.model.elements.Toggle
import co.melvotix.novaconfig.ui.NovaPalette
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNotSame
import kotlin.test.assertTrue

class ElementsTest {
    private fun show(vararg elements: ConfigElement) = show(Config("Test", listOf(ConfigCategory("Elements", elements.toList()))))

    /** Where each builder puts its control in the 425×60 card. */
    private val switchX = 375f
    /**
     * The track starts here and is 100 px wide. For example, a click at +24.6 on a 0..10 slider
     * gives 0 + 24.6 / 100 × 10 = 2.46.
     */
    private val trackX = 270f
    private val middleY = 30f

    @Test
    fun `a click on the switch flips the toggle both ways and builds the card again`() {
        val toggle = Toggle("Sprint", "", false)
        val ui = show(toggle)
        val before = ui.card("Sprint")
        ui.click(before, switchX, middleY)
        assertEquals(true, toggle.value)
        assertNotSame(before, ui.card("Sprint"))
        // The card's third child is the switch, which turns Mauve once the toggle is on.
        assertEquals(NovaPalette.Mauve, ui.card("Sprint").children[2].color)
        ui.click(ui.card("Sprint"), switchX, middleY)
        assertEquals(false, toggle.value)
    }

    @Test
    fun `a slider maps clicks and drags near its track, clamps typed values and restores bad text`() {
        val slider = Slider("Zoom", "", 5f, 0f, 10f)
        val ui = show(slider)
        val card = ui.card("Zoom")

        ui.click(card, trackX + 24.6f, middleY)
        assertEquals(2.46f, slider.value as Float, 0.001f)
        // The input box shows one decimal, so 2.46 reads "2.5".
        assertEquals("2.5", ui.inputText())
        // No release happened after the click, so the drag still reaches the slider: +80 gives 8.
        ui.screen.mouseDragged(card.getLeft() + trackX + 80f, card.getTop() + middleY, 0)
        assertEquals(8f, slider.value as Float, 0.001f)
        // A drag 20 px below the track's middle is ignored, so the value stays at 8.
        ui.screen.mouseDragged(card.getLeft() + trackX + 10f, card.getTop() + middleY + 20f, 0)
        assertEquals(8f, slider.value as Float, 0.001f)

        ui.enter(card, "42")
        assertEquals(10f, slider.value as Float, 0.001f)
        // 42 is clamped to 10, and a whole number is shown without ".0".
        assertEquals("10", ui.inputText())
        ui.enter(card, "abc")
        // Text that does not parse puts back the previous text and leaves the value unchanged.
        assertEquals("10", ui.inputText())
        assertEquals(10f, slider.value as Float, 0.001f)
    }

    @Test
    fun `a step slider snaps clicks and typed values to its step, clamps them and restores bad text`() {
        val slider = StepSlider("Distance", "", 20, 0, 100, 10)
        val ui = show(slider)
        val card = ui.card("Distance")

        // A click at +47 gives 47, which snaps to the nearest step, 50.
        ui.click(card, trackX + 47f, middleY)
        assertEquals(50, slider.value)
        assertEquals("50", ui.inputText())
        // 73 snaps to 70, and 250 is then clamped to 100.
        ui.enter(card, "73")
        assertEquals(70, slider.value)
        ui.enter(card, "250")
        assertEquals(100, slider.value)
        ui.enter(card, "x")
        assertEquals("100", ui.inputText())
        assertEquals(100, slider.value)
    }

    @Test
    fun `a button runs its onClick, and one without can still be clicked`() {
        var clicks = 0
        val ui = show(Button("Greet", "", "Go") { clicks++ }, Button("Silent", "", "Go"))
        ui.click(ui.card("Greet"), switchX, middleY)
        // Clicking a button with no onClick does nothing and does not throw, so only Greet counts.
        ui.click(ui.card("Silent"), switchX, middleY)
        assertEquals(1, clicks)
        // On a button card, the third child is drawn in Surface2.
        assertEquals(NovaPalette.Surface2, ui.card("Silent").children[2].color)
    }

    @Test
    fun `a subcategory header shows its name above the element after it, which still takes clicks`() {
        val toggle = Toggle("After", "", false)
        val ui = show(Subcategory("Header"), toggle)
        // The header text's grandparent is the header block, and the next row must start below its
        // bottom edge.
        val header = assertNotNull(ui.find("Header")).parent!!.parent!!
        assertTrue(ui.card("After").getTop() >= header.getTop() + header.getHeight())
        // The header does not catch clicks meant for the row under it.
        ui.click(ui.card("After"), switchX, middleY)
        assertEquals(true, toggle.value)
    }
}
