/*
 * Reads a text resource from the markdown folder of the nova-config namespace and returns its
 * whole contents as a string.
 */
package co.melvotix.novaconfig.utils

import net.minecraft.class_2960
import net.minecraft.class_310

object FileUtils {
    fun loadMarkdown(resourcePath: String): String {
        val identifier = class_2960.method_60655("nova-config", "markdown/$resourcePath")
        return class_310.method_1551().method_1478()
            .openAsReader(identifier)
            .use { it.readText() }
    }
}
