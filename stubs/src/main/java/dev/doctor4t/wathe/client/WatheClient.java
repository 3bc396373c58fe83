// Stand-in for WatheClient (Wathe), which no registry here serves.
package dev.doctor4t.wathe.client;

import dev.doctor4t.wathe.client.gui.RoleNameRenderer;
import dev.doctor4t.wathe.client.gui.RoundTextRenderer;
import dev.doctor4t.wathe.game.GameFunctions;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class WatheClient {
    public static boolean isPlayerAliveAndInSurvival() {
        return GameFunctions.isPlayerAliveAndSurvival(class_310.method_1551().field_1724);
    }

    public static void hostTick(class_310 client) {
        RoleNameRenderer.hostTick(client.field_1724);
    }

    /** Wathe's HUD pieces, drawn after the vanilla HUD. */
    public static void hostRenderHud(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        RoleNameRenderer.renderHud(client.field_1772, client.field_1724, context, tickCounter);
        RoundTextRenderer.renderHud(client.field_1772, client.field_1724, context, tickCounter);
    }
}
