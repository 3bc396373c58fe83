/*
 * Whites out the screen for a count of client ticks that activate starts.
 */
package com.dalsalin.rilcaroles.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class FlashbangOverlay {

    private static int remainingTicks = 0;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // One step per client tick, so activate(60) lasts 60 ticks.
            if (remainingTicks > 0) remainingTicks--;
        });

        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            if (remainingTicks <= 0) return;
            int w = context.method_51421();
            int h = context.method_51443();
            // Opaque white over the full scaled screen.
            context.method_25294(0, 0, w, h, 0xFFFFFFFF);
        });
    }

    public static void activate(int ticks) {
        // Replaces rather than adds, so a new flash restarts the count.
        remainingTicks = ticks;
    }
}
