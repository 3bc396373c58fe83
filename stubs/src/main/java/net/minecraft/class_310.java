// Stand-in for MinecraftClient, the one local client (Minecraft), which no registry here serves.
package net.minecraft;

import dev.doctor4t.wathe.client.WatheClient;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class class_310 implements Executor {
    /**
     * A fixed size here; Minecraft takes the scaled size from the window and GUI scale.
     */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_636 hostInteractionManager = new class_636();
    private final class_329 hud = new class_329();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_9779 tickCounter = new class_9779();
    private class_437 screen;
    private MinecraftServer server;
    private int mouseX;
    private int mouseY;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        // The old screen gets no removed() call and null stays null here, where Minecraft calls
        // removed() and shows the title screen when no world is loaded.
        this.screen = screen;
        if (screen != null) screen.hostInit(this, WIDTH, HEIGHT);
    }

    public class_634 method_1562() {
        return field_1724 == null ? null : field_1724.field_3944;
    }

    @Override
    public void execute(Runnable task) {
        // Runs the task at once on the calling thread; Minecraft's client queues tasks sent from
        // other threads for its own thread.
        task.run();
    }

    public MinecraftServer hostServer() {
        return server;
    }

    public class_437 hostScreen() {
        return screen;
    }

    /** A new game on this server, with nobody playing yet. */
    public void hostStart(MinecraftServer server) {
        this.server = server;
        field_1724 = null;
        field_1687 = null;
        screen = null;
    }

    /** The first player to join plays on this client; later joins show up in its world. */
    public void hostOnJoin(class_3222 player) {
        if (field_1724 == null) {
            hostPlayAs(player);
        } else {
            hostRefresh();
            hostSyncAll();
        }
    }

    /** A fresh client world, with this player as the local one and fresh component copies. */
    public void hostPlayAs(class_3222 player) {
        screen = null;
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, player.hostProfile(), new class_634());
        field_1687.method_8649(field_1724);
        hostRefresh();
        hostSyncAll();
    }

    private void hostSyncAll() {
        for (class_1297 e : server.hostWorld().hostEntities()) ComponentRegistry.hostSyncAll(e);
        ComponentRegistry.hostSyncAll(server.hostWorld());
    }

    /** Mirrors the server's entities and player list into the client world. */
    public void hostRefresh() {
        if (field_1724 == null) return;
        class_3218 world = server.hostWorld();
        field_1687.time = world.time;
        field_1687.hostEntities().removeIf(e -> e != field_1724 && world.hostByUuid(e.method_5667()) == null);
        for (class_1297 e : world.hostEntities()) {
            class_1297 copy = field_1687.hostByUuid(e.method_5667());
            if (copy == null) {
                copy = e instanceof class_3222 p ? new class_742(field_1687, p.hostProfile()) : e.hostType().hostCreate(field_1687);
                copy.uuid = e.method_5667();
                copy.id = e.hostId();
                field_1687.method_8649(copy);
            }
            if (copy instanceof class_742 c && e instanceof class_3222 p) c.hostCopyFrom(p);
            else copy.hostCopyFrom(e);
            if (copy instanceof class_3857 thrown && e instanceof class_3857 original) thrown.method_16940(original.hostStack());
        }
        field_1724.field_3944.entries.clear();
        for (class_3222 p : server.method_3760().method_14571()) field_1724.field_3944.entries.put(p.method_5667(), new class_640(p.hostProfile()));
    }

    public Object hostClientCopyOf(Object serverSide) {
        if (field_1687 == null) return null;
        if (serverSide instanceof class_3218) return field_1687;
        if (serverSide instanceof class_1297 e && !e.method_37908().field_9236) return field_1687.hostByUuid(e.method_5667());
        return null;
    }

    /** One game tick: the server's, then this client's. */
    public void hostGameTick() {
        server.hostTick();
        if (field_1724 == null) return;
        hostRefresh();
        for (class_1297 e : new ArrayList<>(field_1687.hostEntities())) ComponentRegistry.hostClientTick(e);
        ComponentRegistry.hostClientTick(field_1687);
        field_1724.field_6012++;
        field_1724.method_6007();
        // Opens while the key reads as held, using isPressed rather than the counted presses
        // Minecraft takes with wasPressed.
        if (screen == null && field_1690.hostInventoryKey.method_1434()) method_1507(new LimitedInventoryScreen(field_1724));
        WatheClient.hostTick(this);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** A key goes to the open screen; with none open, its bindings are down for one tick, then up for one. */
    public void hostPressKey(int code) {
        if (screen != null) {
            screen.method_25404(code, 0, 0);
            return;
        }
        List<class_304> down = field_1690.hostKeys.stream().filter(k -> k.hostCode() == code).toList();
        down.forEach(k -> k.hostSetPressed(true));
        hostGameTick();
        down.forEach(k -> k.hostSetPressed(false));
        hostGameTick();
    }

    public void hostMoveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    /** One frame: the HUD, the other entities in the world, then the open screen. */
    public List<String> hostRender() {
        class_332 context = new class_332(field_1772);
        if (field_1724 == null) return context.hostLines();
        context.hostSection("hud");
        hud.method_1753(context, tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        WatheClient.hostRenderHud(context, tickCounter);
        context.hostSection("world");
        for (class_1297 e : field_1687.hostEntities()) {
            if (e == field_1724) continue;
            entityRenderDispatcher.method_3954(e, e.x, e.y, e.z, e.yaw, 1f, new class_4587(), context.hostWorld(), 0xF000F0);
        }
        if (screen != null) {
            context.hostSection("screen " + screen.hostTitle().getString());
            screen.method_25394(context, mouseX, mouseY, 1f);
        }
        return context.hostLines();
    }
}
