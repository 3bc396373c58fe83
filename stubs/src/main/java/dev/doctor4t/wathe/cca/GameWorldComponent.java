// Stand-in for GameWorldComponent (Wathe), which no registry here serves.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.game.gamemode.MurderGameMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public class GameWorldComponent implements AutoSyncedComponent, ServerTickingComponent {
    public static final ComponentKey<GameWorldComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "game"), GameWorldComponent.class);
    private final class_1937 world;
    private final Map<UUID, Role> roles = new LinkedHashMap<>();
    private final MurderGameMode gameMode = new MurderGameMode();
    private GameStatus status = GameStatus.INACTIVE;

    public GameWorldComponent(class_1937 world) {
        this.world = world;
    }

    public Role getRole(class_1657 player) {
        return getRole(player.method_5667());
    }

    public Role getRole(UUID uuid) {
        return roles.get(uuid);
    }

    public Map<UUID, Role> getRoles() {
        return roles;
    }

    public boolean isRole(class_1657 player, Role role) {
        return isRole(player.method_5667(), role);
    }

    public boolean isRole(UUID uuid, Role role) {
        return role != null && getRole(uuid) == role;
    }

    public List<UUID> getAllWithRole(Role role) {
        List<UUID> found = new ArrayList<>();
        roles.forEach((uuid, r) -> {
            if (r == role) found.add(uuid);
        });
        return found;
    }

    public void addRole(class_1657 player, Role role) {
        roles.put(player.method_5667(), role);
        sync();
    }

    public boolean canUseKillerFeatures(class_1657 player) {
        Role role = getRole(player);
        return role != null && role.canUseKillerFeatures();
    }

    public boolean isInnocent(class_1657 player) {
        Role role = getRole(player);
        return role != null && role.isInnocent();
    }

    public boolean isRunning() {
        return status == GameStatus.ACTIVE;
    }

    public GameStatus getGameStatus() {
        return status;
    }

    public void hostSetStatus(GameStatus status) {
        this.status = status;
        sync();
    }

    public void sync() {
        KEY.sync(world);
    }

    @Override
    public void serverTick() {
        if (isRunning() && world instanceof class_3218 serverWorld) gameMode.tickServerGameLoop(serverWorld, this);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        status = GameStatus.valueOf(tag.method_10558("status"));
        roles.clear();
        class_2487 saved = tag.method_10562("roles");
        for (String uuid : saved.method_10541()) roles.put(UUID.fromString(uuid), WatheRoles.hostById(class_2960.hostParse(saved.method_10558(uuid))));
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10582("status", status.name());
        class_2487 saved = new class_2487();
        roles.forEach((uuid, role) -> saved.method_10582(uuid.toString(), role.identifier().toString()));
        tag.method_10566("roles", saved);
    }

    public enum GameStatus {
        INACTIVE, STARTING, ACTIVE, STOPPING
    }
}
