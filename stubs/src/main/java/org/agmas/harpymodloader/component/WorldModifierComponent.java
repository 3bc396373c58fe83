// Stand-in for WorldModifierComponent (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.agmas.harpymodloader.modifiers.Modifier;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class WorldModifierComponent implements AutoSyncedComponent {
    public static final ComponentKey<WorldModifierComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("harpymodloader", "modifiers"), WorldModifierComponent.class);
    private final class_1937 world;
    private final Map<UUID, ArrayList<Modifier>> modifiers = new LinkedHashMap<>();

    public WorldModifierComponent(class_1937 world) {
        this.world = world;
    }

    /** The player's live list: changes to it stay. */
    public ArrayList<Modifier> getModifiers(UUID uuid) {
        return modifiers.computeIfAbsent(uuid, u -> new ArrayList<>());
    }

    public ArrayList<Modifier> getModifiers(class_1657 player) {
        return getModifiers(player.method_5667());
    }

    public void addModifier(UUID uuid, Modifier modifier) {
        getModifiers(uuid).add(modifier);
        sync();
    }

    public void sync() {
        KEY.sync(world);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        modifiers.clear();
        for (String uuid : tag.method_10541()) {
            ArrayList<Modifier> list = getModifiers(UUID.fromString(uuid));
            for (String id : tag.method_10558(uuid).split(",")) {
                if (!id.isEmpty()) list.add(HMLModifiers.hostById(class_2960.hostParse(id)));
            }
        }
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        modifiers.forEach((uuid, list) -> tag.method_10582(uuid.toString(), String.join(",", list.stream().map(m -> m.identifier().toString()).toList())));
    }
}
