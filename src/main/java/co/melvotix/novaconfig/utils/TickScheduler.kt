/*
 * Delays actions by a number of client ticks. register must be called once to hook the end of each
 * tick. schedule queues the target tick in a queue ordered by that tick, and each tick runs every
 * task that is due.
 */
package co.melvotix.novaconfig.utils

import java.util.PriorityQueue
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_310

object TickScheduler {
    private data class ScheduledTask(val executeTick: Long, val action: Runnable)

    private val taskQueue = PriorityQueue<ScheduledTask>(compareBy { it.executeTick })
    private var currentTick = 0L

    fun register() = ClientTickEvents.END_CLIENT_TICK.register { onClientTick(it) }

    fun schedule(delayTicks: Long, action: Runnable) {
        taskQueue.offer(ScheduledTask(currentTick + delayTicks, action))
    }

    private fun onClientTick(client: class_310) {
        // The counter rises before the check, so a delay of 0 runs on the next tick. Scheduling 2
        // at tick 10 targets tick 12.
        currentTick++
        while (taskQueue.peek()?.let { currentTick >= it.executeTick } == true) {
            taskQueue.poll().action.run()
        }
    }
}
