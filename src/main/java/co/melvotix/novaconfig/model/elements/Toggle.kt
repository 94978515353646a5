/*
 * A Boolean setting that the switch on its card flips.
 */
package co.melvotix.novaconfig.model.elements

class Toggle(name: String, description: String, var value: Any) : ConfigElement(name, description)
