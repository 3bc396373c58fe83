// Stand-in for MinecraftServer, the integrated server (Minecraft), which no registry here serves.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7157;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class MinecraftServer implements Executor {
    private final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    private int joined;

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(commands, new class_7157(), class_2170.class_5364.hostIntegrated);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public Iterable<class_3218> method_3738() {
        // There is only one world here, whereas the real server keeps one per dimension.
        return List.of(world);
    }

    @Override
    public void execute(Runnable task) {
        // The task runs at once on the caller's thread, whereas the real server queues tasks sent
        // from other threads to run on its own thread.
        task.run();
    }

    public class_3218 hostWorld() {
        return world;
    }

    /** A player joins, or joins again with the same entity and inventory; the client then sees them. */
    public class_3222 hostJoin(String name, boolean op) {
        class_3222 player = playerManager.hostByName(name);
        if (player == null) {
            UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            player = new class_3222(this, world, new GameProfile(uuid, name));
            player.hostSetPos(2 * joined++, 1, 0);
            playerManager.method_14571().add(player);
            world.method_8649(player);
        }
        player.hostSetPermissionLevel(op ? 4 : 0);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, this);
        class_310.method_1551().hostOnJoin(player);
        return player;
    }

    /** Components, the round, entities, then the end-of-tick events. */
    public void hostTick() {
        for (class_3222 player : playerManager.method_14571()) ComponentRegistry.hostServerTick(player);
        ComponentRegistry.hostServerTick(world);
        world.hostTickEntities();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void hostRunCommand(class_3222 player, String command) {
        try {
            commands.execute(command.startsWith("/") ? command.substring(1) : command, new class_2168(player));
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470("§c" + e.getMessage()), false);
        }
    }
}
