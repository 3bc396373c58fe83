// Stand-in for EntityComponentFactoryRegistry (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.entity;

import net.minecraft.class_1297;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public final class EntityComponentFactoryRegistry {
    public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<? super C> key, ComponentFactory<E, C> factory) {
        ComponentRegistry.hostBind(target, key, factory);
    }
}
