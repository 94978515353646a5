// Stand-in for Elementa's constraints: each works out a component's position or size from its
// parent's, along x (horizontal) or y.
package gg.essential.elementa.constraints

import gg.essential.elementa.UIComponent
import java.awt.Color

abstract class Constraint {
    /** By default the constraint's value past the parent's start. */
    open fun position(component: UIComponent, horizontal: Boolean): Float = component.parent.start(horizontal) + size(component, horizontal)
    open fun size(component: UIComponent, horizontal: Boolean): Float = 0f
}

private fun UIComponent?.start(horizontal: Boolean) = if (this == null) 0f else if (horizontal) getLeft() else getTop()
private fun UIComponent?.extent(horizontal: Boolean) = if (this == null) 0f else if (horizontal) getWidth() else getHeight()

class UIConstraints {
    var x: Constraint = PixelConstraint(0f)
    var y: Constraint = PixelConstraint(0f)
    var width: Constraint = PixelConstraint(0f)
    var height: Constraint = PixelConstraint(0f)
}

class PixelConstraint(val value: Float) : Constraint() {
    override fun size(component: UIComponent, horizontal: Boolean) = value
}

class RelativeConstraint(val value: Float) : Constraint() {
    override fun size(component: UIComponent, horizontal: Boolean) = value * component.parent.extent(horizontal)
}

class CenterConstraint : Constraint() {
    override fun position(component: UIComponent, horizontal: Boolean) =
        component.parent.start(horizontal) + (component.parent.extent(horizontal) - component.extent(horizontal)) / 2
}

/** Past the end of the sibling before, or at the parent's start for the first child. */
class SiblingConstraint(val padding: Float = 0f) : Constraint() {
    override fun position(component: UIComponent, horizontal: Boolean): Float {
        val siblings = component.parent?.children.orEmpty()
        val before = siblings.getOrNull(siblings.indexOf(component) - 1) ?: return component.parent.start(horizontal)
        return before.start(horizontal) + before.extent(horizontal) + padding
    }
}

/** [base] moved by [offset]'s value, times [sign]. */
class AdditiveConstraint(val base: Constraint, val offset: Constraint, val sign: Float) : Constraint() {
    override fun position(component: UIComponent, horizontal: Boolean) = base.position(component, horizontal) + sign * offset.size(component, horizontal)
}

class ColorConstraint(val color: Color)
