/*
 * Checks ThemeLoader on files in a temporary folder, then checks end to end that a theme.json
 * written into the config folder recolours a shown screen. The second test only passes if nothing
 * in its JVM used NovaPalette before the file is written.
 */
package co.melvotix.novaconfig

import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.model.ConfigCategory
import co.melvotix.novaconfig.ui.Theme
import co.melvotix.novaconfig.ui.ThemeLoader
import java.awt.Color
import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.deleteIfExists
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import net.fabricmc.loader.api.FabricLoader
import org.junit.jupiter.api.io.TempDir

// A JVM of its own (see the pom): the palette reads the theme once.
class ThemeTest {
    @Test
    fun `a theme keeps its good colours, and a missing or malformed file gives null`(@TempDir dir: Path) {
        val file = dir.resolve("theme.json")
        file.writeText("""{"mauve": "#FF0000", "base": "not a colour"}""")
        // Only the valid colour is kept: the bad "base" entry is dropped without rejecting the
        // whole file.
        assertEquals(Theme(mapOf("mauve" to Color(255, 0, 0))), ThemeLoader.loadThemeOrNull(file.toFile()))
        // A missing file and malformed JSON both give null rather than throwing.
        assertNull(ThemeLoader.loadThemeOrNull(dir.resolve("none.json").toFile()))
        file.writeText("{ not json")
        assertNull(ThemeLoader.loadThemeOrNull(file.toFile()))
    }

    @Test
    fun `a theme in the config folder recolours the screen, and the palette fills what it leaves out`() {
        val file = FabricLoader.getInstance().configDir.resolve("nova-config/theme.json")
        file.parent.createDirectories()
        file.writeText("""{"mauve": "#00FF00"}""")
        try {
            val ui = show(Config("Themed", listOf(ConfigCategory("Only"))))
            // The selected category's label uses Mauve, so it takes the theme's green.
            assertEquals(Color(0, 255, 0), ui.find("Only")!!.color)
            // The theme leaves base out, so the window's second child keeps the default Base
            // colour.
            assertEquals(Color(0x1E1E2E), ui.screen.window.children[1].color)
        } finally {
            // Deleting the file in finally means a failed assertion cannot leave the theme behind
            // for later runs.
            file.deleteIfExists()
        }
    }
}
