package co.melvotix.novaconfig.model.elements

/**
 * placeholder is the text on the button.
 */
class Button(name: String, description: String, val placeholder: String, val onClick: (() -> Unit)? = null) :
    ConfigElement(name, description)
