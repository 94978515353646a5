/*
 * An Int setting whose typed and clicked values snap to step and are clamped to min and max.
 */
package co.melvotix.novaconfig.model.elements

class StepSlider(name: String, description: String, var value: Any, val min: Int, val max: Int, val step: Int) :
    ConfigElement(name, description)
