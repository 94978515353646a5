/*
 * Checks TickScheduler's delays and the chatutils helpers against the client shared by all tests
 * and a player set directly on it.
 */
package co.melvotix.novaconfig

import co.melvotix.novaconfig.utils.TickScheduler
import co.melvotix.novaconfig.utils.chatutils
import kotlin.test.Test
import kotlin.test.assertEquals
import net.minecraft.ClientPlayer

class UtilsTest {
    @Test
    fun `scheduled tasks run on the tick that their delay names, in the order they fall due`() {
        val ran = mutableListOf<String>()
        client.tick()
        TickScheduler.schedule(2) { ran += "third" }
        TickScheduler.schedule(1) { ran += "second" }
        // Delays 0 and 1 both fall due on the next tick and run in that order; delay 2 runs on the
        // tick after.
        TickScheduler.schedule(0) { ran += "first" }
        assertEquals(listOf(), ran)
        client.tick()
        assertEquals(listOf("first", "second"), ran)
        client.tick()
        assertEquals(listOf("first", "second", "third"), ran)
    }

    @Test
    fun `chat helpers reach the HUD, the player and the network handler`() {
        val chat = client.field_1705.method_1743().lines
        client.field_1724 = null
        // With no player, a message with false is dropped, while one with true still reaches the
        // HUD.
        chatutils.clientMsg("dropped", false)
        chatutils.clientMsg("to the HUD", true)
        val player = ClientPlayer()
        client.field_1724 = player
        chatutils.clientMsg("to the player", false)
        assertEquals(listOf("to the HUD", "to the player"), chat)

        chatutils.sendMsg("hello")
        chatutils.sendCmd("home")
        // Both go through the player's field_3944; the command is given without a slash.
        assertEquals(listOf("hello"), player.field_3944.messages)
        assertEquals(listOf("home"), player.field_3944.commands)
        // Each § and the character after it are removed.
        assertEquals("Red bold", chatutils.removeFormatting("§cRed §lbold"))
    }
}
