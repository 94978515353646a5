package co.melvotix.novaconfig.ui

import java.awt.Color
import net.fabricmc.loader.api.FabricLoader

/**
 * The Catppuccin Mocha colours, each replaced by the one that nova-config/theme.json in the config
 * folder defines under its lowercase name. The file is read once, when a colour is first used.
 */
object NovaPalette {
    private val theme = ThemeLoader.loadThemeOrNull(
        FabricLoader.getInstance().configDir.resolve("nova-config/theme.json").toFile()
    )

    val Base = color("base", 0x1E1E2E)
    val Surface0 = color("surface0", 0x313244)
    val Surface1 = color("surface1", 0x45475A)
    val Surface2 = color("surface2", 0x585B70)
    val Text = color("text", 0xCDD6F4)
    val Mauve = color("mauve", 0xCBA6F7)

    fun withAlpha(color: Color, alpha: Int) = Color(color.red, color.green, color.blue, alpha)

    private fun color(key: String, rgb: Int) = theme?.get(key) ?: Color(rgb)
}
