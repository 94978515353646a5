package co.melvotix.novaconfig.ui

/**
 * What ConfigUIBuilder.build() gives: the one screen, and the calls that open and close it.
 */
interface ConfigUI {
    val screen: ConfigScreen
    fun show()
    fun hide()
}
