/*
 * Wraps a Config in a ConfigUI whose screen is created once per build call. show passes that
 * screen to class_310.method_1551().method_1507 one tick later. hide passes null only while
 * field_1755 still holds that screen.
 */
package co.melvotix.novaconfig.ui

import co.melvotix.novaconfig.model.Config
import co.melvotix.novaconfig.utils.TickScheduler
import gg.essential.elementa.ElementaVersion
import net.minecraft.class_310

class ConfigUIBuilder(val config: Config) {
    fun build(): ConfigUI {
        return object : ConfigUI {
            override val screen = ConfigScreen(this@ConfigUIBuilder, ElementaVersion.V2)
            override fun show() {
                TickScheduler.schedule(1) { class_310.method_1551().method_1507(screen) }
            }
            override fun hide() { class_310.method_1551().let { if (it.field_1755 == screen) it.method_1507(null) } }
        }
    }
}
