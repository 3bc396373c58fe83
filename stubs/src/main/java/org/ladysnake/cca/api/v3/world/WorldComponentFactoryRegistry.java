// Stand-in for WorldComponentFactoryRegistry (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.world;

import net.minecraft.class_1937;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public final class WorldComponentFactoryRegistry {
    public <C extends Component> void register(ComponentKey<? super C> key, ComponentFactory<class_1937, C> factory) {
        ComponentRegistry.hostBind(class_1937.class, key, factory);
    }
}
