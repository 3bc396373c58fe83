// Stand-in for ComponentKey (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.component;

import java.util.NoSuchElementException;
import net.minecraft.class_2960;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    /** The provider's own instance; a provider without one has no such component. */
    @SuppressWarnings("unchecked")
    public C get(Object provider) {
        C component = (C) ComponentRegistry.container(provider).get(this);
        if (component == null) throw new NoSuchElementException(id + " is not attached to " + provider);
        return component;
    }

    /** Sends the provider's state to the local client's copy of that provider. */
    public void sync(Object provider) {
        ComponentRegistry.sync(this, provider);
    }
}
