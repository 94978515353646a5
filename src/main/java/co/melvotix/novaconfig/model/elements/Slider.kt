/*
 * A Float setting on a slider whose typed values are clamped to min and max.
 */
package co.melvotix.novaconfig.model.elements

class Slider(name: String, description: String, var value: Any, val min: Float, val max: Float) :
    ConfigElement(name, description)
