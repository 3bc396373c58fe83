/*
 * Client entry point that ties three server packets to local state. It also registers a key bind
 * that sends an ability request and sets up the flashbang renderer and overlay. Packet handlers
 * move onto the client thread before they touch the static fields, which the tick handler and the
 * HUD and glow mixins then read. Glow expiries are stored as local-player ages, so followGlowClock
 * runs before any expiry is written or compared, in both the glow handler and the tick handler.
 */
package com.dalsalin.rilcaroles.client;

import com.dalsalin.rilcaroles.entity.DalsalinEntities;
import com.dalsalin.rilcaroles.network.AbilityC2SPacket;
import com.dalsalin.rilcaroles.network.FlashbangS2CPacket;
import com.dalsalin.rilcaroles.network.GamblerGlowS2CPacket;
import com.dalsalin.rilcaroles.network.IncelStatusS2CPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_746;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class DalsalinRolesClient implements ClientModInitializer {

    public static class_304 abilityBind;

    /** G was down last tick — used to detect the rising edge (single press). */
    private static boolean keyWasDown = false;

    /**
     * Maps an entity UUID to the local player's age at which that entity stops glowing; the entity
     * still glows on the tick equal to its value.
     */
    public static final Map<UUID, Integer> GLOW_UNTIL = new HashMap<>();
    /** The local player entity whose age the GLOW_UNTIL expiries are counted in. */
    private static class_746 glowClock = null;
    public static UUID interferenceSelected = null;
    /** Whether Incel's selection mode is currently active. */
    public static boolean incelSelecting = false;
    /**
     * Replaced by each IncelStatusS2CPacket and never counted down here.
     */
    public static int incelTicksLeft = 0;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
                DalsalinEntities.FLASHBANG,
                ctx -> new class_953(ctx, 1.0F, true)
        );

        FlashbangOverlay.init();

        ClientPlayNetworking.registerGlobalReceiver(FlashbangS2CPacket.ID, (payload, context) -> {
            // Receivers run off the main thread, so the overlay is started through execute on the
            // client thread.
            context.client().execute(() -> FlashbangOverlay.activate(payload.durationTicks()));
        });

        ClientPlayNetworking.registerGlobalReceiver(GamblerGlowS2CPacket.ID, (payload, context) -> {
            context.client().execute(() -> {
                if (context.client().field_1724 == null) return;
                followGlowClock(context.client().field_1724);
                // Example: age 500 and 100 ticks give 600. A repeated target is overwritten with
                // the newer expiry, even when it is earlier.
                int until = context.client().field_1724.field_6012 + payload.ticks();
                for (UUID u : payload.targets()) GLOW_UNTIL.put(u, until);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(IncelStatusS2CPacket.ID, (payload, context) -> {
            context.client().execute(() -> {
                incelSelecting = payload.active();
                incelTicksLeft = payload.ticksLeft();
            });
        });

        abilityBind = KeyBindingHelper.registerKeyBinding(
                new class_304("key.rilcaroles.ability", class_3675.class_307.field_1668, 71, "category.wathe.keybinds")
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            followGlowClock(client.field_1724);
            int age = client.field_1724.field_6012;
            // Strict less-than keeps an entry through its last tick: an expiry of 600 survives at
            // age 600 and is removed at 601.
            GLOW_UNTIL.entrySet().removeIf(e -> e.getValue() < age);

            if (abilityBind == null) return;

            // Edge-detect the key so a held G only fires once.
            boolean isDown = abilityBind.method_1434();
            if (isDown && !keyWasDown) {
                ClientPlayNetworking.send(new AbilityC2SPacket());
            }
            // Updated on every tick, including while the bind is up, so releasing and pressing
            // again sends a new request.
            keyWasDown = isDown;
        });
    }

    /**
     * A new local player entity (respawn, dimension change, reconnect) counts its age from 0 again,
     * so the stored expiries are moved onto its age, keeping the ticks they had left.
     */
    private static void followGlowClock(class_746 player) {
        if (player == glowClock) return;
        if (glowClock != null) {
            // Example: the old clock is at age 3000 and the new entity at 0, so shift is -3000 and
            // an expiry of 3100 becomes 100, still 100 ticks away. On the first call glowClock is
            // null and nothing shifts.
            int shift = player.field_6012 - glowClock.field_6012;
            GLOW_UNTIL.replaceAll((uuid, until) -> until + shift);
        }
        glowClock = player;
    }
}
