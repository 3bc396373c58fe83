// Stand-in for ModInitializer (Fabric Loader), which no registry here serves.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
