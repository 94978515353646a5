package co.melvotix.novaconfig

import co.melvotix.novaconfig.utils.TickScheduler
import net.fabricmc.api.ClientModInitializer

/**
 * The client entrypoint that fabric.mod.json names.
 */
class NovaConfigClient : ClientModInitializer {
    override fun onInitializeClient() {
        TickScheduler.register()
    }
}
