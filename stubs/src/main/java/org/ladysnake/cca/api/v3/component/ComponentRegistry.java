// Stand-in for ComponentRegistry (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import org.ladysnake.cca.api.v3.component.tick.ClientTickingComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();
    private static final List<Binding> BINDINGS = new ArrayList<>();
    private static final Map<Object, Map<ComponentKey<?>, Component>> CONTAINERS = new WeakHashMap<>();

    private record Binding(Class<?> target, ComponentKey<?> key, ComponentFactory<Object, ?> factory) {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new);
    }

    @SuppressWarnings("unchecked")
    public static void hostBind(Class<?> target, ComponentKey<?> key, ComponentFactory<?, ?> factory) {
        BINDINGS.add(new Binding(target, key, (ComponentFactory<Object, ?>) factory));
    }

    /** Every component bound to the provider's class, made when the provider is first asked for one. */
    static synchronized Map<ComponentKey<?>, Component> container(Object provider) {
        Map<ComponentKey<?>, Component> container = CONTAINERS.get(provider);
        if (container != null) return container;
        container = new LinkedHashMap<>();
        CONTAINERS.put(provider, container);
        for (Binding binding : BINDINGS) {
            if (binding.target.isInstance(provider)) container.put(binding.key, binding.factory.createComponent(provider));
        }
        return container;
    }

    /**
     * Cardinal Components sends a sync packet to clients. This stub instead writes the server
     * component to NBT and reads it straight into the local client's copy of the provider. It
     * passes a null registry lookup both times, and does nothing when the client has no copy.
     */
    static void sync(ComponentKey<?> key, Object provider) {
        Object copy = class_310.method_1551().hostClientCopyOf(provider);
        if (copy == null) return;
        class_2487 tag = new class_2487();
        key.get(provider).writeToNbt(tag, null);
        key.get(copy).readFromNbt(tag, null);
    }

    public static void hostSyncAll(Object provider) {
        for (ComponentKey<?> key : new ArrayList<>(container(provider).keySet())) sync(key, provider);
    }

    public static void hostServerTick(Object provider) {
        for (Component c : new ArrayList<>(container(provider).values())) if (c instanceof ServerTickingComponent t) t.serverTick();
    }

    public static void hostClientTick(Object provider) {
        for (Component c : new ArrayList<>(container(provider).values())) if (c instanceof ClientTickingComponent t) t.clientTick();
    }
}
