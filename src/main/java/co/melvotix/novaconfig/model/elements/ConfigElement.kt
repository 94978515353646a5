package co.melvotix.novaconfig.model.elements

/**
 * What a category holds. A value is kept as Any and cast by its builder: Boolean for a toggle, Float
 * for a slider, Int for a step slider.
 */
sealed class ConfigElement(val name: String, val description: String)
