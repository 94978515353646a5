/*
 * Helpers to show a local chat message, send a chat line or command, and strip formatting codes.
 */
package co.melvotix.novaconfig.utils

import kotlin.jvm.JvmStatic
import net.minecraft.class_2561
import net.minecraft.class_310

object chatutils {
    @JvmStatic
    // addHud: add the message straight to the chat HUD instead of the player's message feed
    fun clientMsg(message: String, addHud: Boolean){
        val client = class_310.method_1551()
        // The else branch does nothing when no player exists.
        if (addHud) client.field_1705.method_1743().method_1812(class_2561.method_43470( message))
        else client.field_1724?.method_7353(class_2561.method_43470(message), false)
    }

    @JvmStatic
    fun sendMsg(message: String){ class_310.method_1551().field_1724?.field_3944?.method_45729(message) }

    @JvmStatic
    fun  sendCmd(command: String){ class_310.method_1551().field_1724?.field_3944?.method_45730(command) }
    @JvmStatic
    fun removeFormatting(text: String): String { return text.replace(Regex("§[0-9a-fk-or]"), "") }
}
