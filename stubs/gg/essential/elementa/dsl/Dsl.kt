// Stand-in for Elementa's Kotlin DSL.
package gg.essential.elementa.dsl

import gg.essential.elementa.UIComponent
import gg.essential.elementa.constraints.AdditiveConstraint
import gg.essential.elementa.constraints.ColorConstraint
import gg.essential.elementa.constraints.Constraint
import gg.essential.elementa.constraints.PixelConstraint
import gg.essential.elementa.constraints.UIConstraints
import gg.essential.elementa.constraints.animation.AnimatingConstraints
import java.awt.Color

fun <T : UIComponent> T.constrain(config: UIConstraints.() -> Unit): T = apply { constraints.config() }

fun <T : UIComponent> T.animate(animation: AnimatingConstraints.() -> Unit): T = apply { animateTo(makeAnimation().apply(animation)) }

val Number.pixels get() = PixelConstraint(toFloat())

/**
 * Elementa's pixels() also takes alignOpposite and alignOutside flags, both false by default; this
 * stub takes neither.
 */
fun Number.pixels() = pixels

fun Color.toConstraint() = ColorConstraint(this)

operator fun Constraint.plus(other: Constraint) = AdditiveConstraint(this, other, 1f)

operator fun Constraint.minus(other: Constraint) = AdditiveConstraint(this, other, -1f)
