/*
 * Turns a file holding one JSON object of color strings into a Theme; a null or missing file, or
 * any read or parse failure, gives null.
 */
package co.melvotix.novaconfig.ui

import java.awt.Color
import java.io.File

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ThemeLoader {
    fun loadThemeOrNull(file: File?): Theme? {
        if (file == null || !file.exists()) return null

        return try {
            val json = file.readText()
            // A top-level value that is not an object throws here and ends in the outer catch.
            val parsed = Json.parseToJsonElement(json).jsonObject

            // Entries whose value is not a decodable color are skipped
            val colors = parsed.mapNotNull { (key, value) ->
                val hex = value.jsonPrimitive.content
                try {
                    // A bad string makes Color.decode throw, so only that entry is dropped and the
                    // rest still load.
                    key to Color.decode(hex)
                } catch (e: IllegalArgumentException) {
                    println("Skipping invalid color for key '$key': '$hex'")
                    null
                }
            }.toMap()

            Theme(colors)
        } catch (e: Exception) {
            println("Failed to load theme: ${e.message}")
            null
        }
    }
}
