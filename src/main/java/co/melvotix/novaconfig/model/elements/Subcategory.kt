package co.melvotix.novaconfig.model.elements

/**
 * A header between the elements of a category.
 */
class Subcategory(name: String) : ConfigElement(name, "")
