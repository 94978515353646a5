package co.melvotix.novaconfig.model

/**
 * What a mod describes its settings as; the screen lists the categories in order.
 */
class Config(val name: String, val categories: List<ConfigCategory>)
