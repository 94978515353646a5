/*
 * Holds named colors; get returns null for a key not in the map.
 */
package co.melvotix.novaconfig.ui

import java.awt.Color

data class Theme(val colors: Map<String, Color>) {
    fun get(key: String): Color? = colors[key]
}
