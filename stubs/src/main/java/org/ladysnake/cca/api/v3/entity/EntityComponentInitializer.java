// Stand-in for EntityComponentInitializer (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
