// Stand-in for Fabric Loader: only the game's config folder, `config` under the working directory.
package net.fabricmc.loader.api

import java.nio.file.Path

class FabricLoader private constructor() {
    val configDir: Path = Path.of("config").toAbsolutePath()

    companion object {
        private val loader = FabricLoader()
        fun getInstance() = loader
    }
}
