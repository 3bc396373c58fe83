// Stand-in for FabricLoader (Fabric Loader), which no registry here serves.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Set;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    boolean isModLoaded(String id);

    Path getConfigDir();

    /** Minecraft's namespace and every loaded mod's, where lang files are looked for. */
    static Set<String> hostNamespaces() {
        return FabricLoaderImpl.INSTANCE.namespaces();
    }
}
