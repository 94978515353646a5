// Stand-in for Elementa's animations. Nothing is drawn between frames, so an animation applies its
// targets at once and then runs what waits for its end; the easing and time are kept unused.
package gg.essential.elementa.constraints.animation

import gg.essential.elementa.UIComponent
import gg.essential.elementa.constraints.ColorConstraint
import gg.essential.elementa.constraints.Constraint

enum class Animations { OUT_CUBIC, IN_OUT_QUINT }

class AnimatingConstraints(private val component: UIComponent) {
    private var x: Constraint? = null
    private var color: ColorConstraint? = null
    private val completions = mutableListOf<() -> Unit>()

    fun setXAnimation(strategy: Animations, time: Float, target: Constraint) = apply { x = target }
    fun setColorAnimation(strategy: Animations, time: Float, target: ColorConstraint) = apply { color = target }
    fun onComplete(action: () -> Unit) = apply { completions += action }

    fun start() {
        x?.let { component.setX(it) }
        color?.let { component.setColor(it.color) }
        completions.forEach { it() }
    }
}
