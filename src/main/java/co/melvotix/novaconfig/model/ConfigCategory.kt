package co.melvotix.novaconfig.model

import co.melvotix.novaconfig.model.elements.ConfigElement
import co.melvotix.novaconfig.utils.FileUtils

/**
 * A page of elements, or with isMarkdown a markdown page read from the mod's markdown/ resources at
 * markdownPath. The page is read when it is first needed; with no path, markdown is null.
 */
class ConfigCategory(
    val name: String,
    val elements: List<ConfigElement> = emptyList(),
    val isMarkdown: Boolean = false,
    val markdownPath: String? = null,
) {
    val markdown: String? by lazy { markdownPath?.let { FileUtils.loadMarkdown(it) } }
}
