/*
 * Checks the screen's lifecycle and the category buttons, using the helpers in Screens.kt. Every
 * test shares that file's single client, so a screen one test leaves open is still open in the
 * next. Markdown pages are checked against the resource they come from and against the placeholder
 * shown when there is no path.
 */
package co.melvotix.novaconfig

import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.model.ConfigCategory
import co.melvotix.novaconfig.model.elements.Toggle
import co.melvotix.novaconfig.ui.ConfigUIBuilder
import co.melvotix.novaconfig.ui.NovaPalette
import co.melvotix.novaconfig.utils.FileUtils
import gg.essential.elementa.markdown.MarkdownComponent
import java.awt.Color
import java.io.FileNotFoundException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertSame

class ConfigScreenTest {
    private fun config(vararg categories: ConfigCategory) = Config("Test", categories.toList())

    @Test
    fun `show opens the one screen a tick later, and hide closes only that screen`() {
        val ui = ConfigUIBuilder(config(ConfigCategory("Only"))).build()
        ui.show()
        // Until a tick runs, the client's open screen is not this one.
        assertFalse(client.field_1755 === ui.screen)
        client.tick()
        assertSame(ui.screen, client.field_1755)
        assertFalse(ui.screen.method_25421())
        // Calling show while the screen is already open keeps the same screen object.
        ui.show()
        client.tick()
        assertSame(ui.screen, client.field_1755)
        ui.hide()
        assertNull(client.field_1755)

        // Another UI's screen is now current, so hiding the first UI must leave it alone.
        val other = show(config(ConfigCategory("Other")))
        ui.hide()
        assertSame(other.screen, client.field_1755)
    }

    @Test
    fun `a category button shows its category and recolours the labels, the selected one does nothing`() {
        val ui = show(config(
            ConfigCategory("First", listOf(Toggle("Alpha", "", false))),
            ConfigCategory("Second", listOf(Toggle("Beta", "", false))),
        ))
        // The selected category's label is Mauve and the others are white.
        assertEquals(NovaPalette.Mauve, ui.find("First")!!.color)
        assertEquals(Color.WHITE, ui.find("Second")!!.color)
        assertNotNull(ui.find("Alpha"))

        ui.click(ui.find("Second")!!)
        // Switching categories removes the first category's elements from the window.
        assertNull(ui.find("Alpha"))
        val content = ui.card("Beta")
        assertEquals(Color.WHITE, ui.find("First")!!.color)
        assertEquals(NovaPalette.Mauve, ui.find("Second")!!.color)

        ui.click(ui.find("Second")!!)
        // Clicking the category that is already selected does not rebuild, so the Beta card stays
        // the same object.
        assertSame(content, ui.card("Beta"))
    }

    @Test
    fun `a markdown category shows its page, or a placeholder when it has none`() {
        val ui = show(config(
            ConfigCategory("Guide", isMarkdown = true, markdownPath = "example.md"),
            ConfigCategory("Empty", isMarkdown = true),
        ))
        // single() fails if no markdown component is shown or more than one is, so switching pages
        // must remove the previous one.
        val shown = { ui.screen.window.all().filterIsInstance<MarkdownComponent>().single().markdown }
        // markdownPath is relative to /assets/nova-config/markdown/.
        assertEquals(javaClass.getResource("/assets/nova-config/markdown/example.md")!!.readText(), shown())

        ui.click(ui.find("Empty")!!)
        assertEquals("[Missing path]", shown())

        // The page is read when it is needed, and a missing one throws then.
        val missing = ConfigCategory("Missing", isMarkdown = true, markdownPath = "missing.md")
        // Building the category does not read the file; only the first access to markdown does,
        // and that access throws.
        assertFailsWith<FileNotFoundException> { missing.markdown }
        assertFailsWith<FileNotFoundException> { FileUtils.loadMarkdown("missing.md") }
    }
}
