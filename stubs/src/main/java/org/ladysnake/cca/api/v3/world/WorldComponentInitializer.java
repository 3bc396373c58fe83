// Stand-in for WorldComponentInitializer (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.world;

public interface WorldComponentInitializer {
    void registerWorldComponentFactories(WorldComponentFactoryRegistry registry);
}
