/*
 * Shows a player's head as a button that picks that player as the target of the "interference"
 * ability. The pick is stored in the static selectedPlayer, which InterferenceRoleWidget reads to
 * show its text box and to send the guess. While the ability is on cooldown, clicks are ignored
 * and the head is drawn dimmed with the remaining seconds in red.
 */
package com.dalsalin.rilcaroles.client.widget;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;

import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.doctor4t.wathe.util.ShopEntry;

import java.awt.Color;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_640;
import net.minecraft.class_7532;

@Environment(EnvType.CLIENT)
public class InterferencePlayerWidget extends class_4185 {
    public final LimitedInventoryScreen screen;
    public final UUID targetUUID;
    public final class_640 entry;
    /**
     * This field is shared by all instances and with InterferenceRoleWidget. A later click
     * replaces an earlier pick, and the role widget clears it after sending.
     */
    public static UUID selectedPlayer = null;

    public InterferencePlayerWidget(LimitedInventoryScreen screen, int x, int y, UUID targetUUID, class_640 entry) {
        super(x, y, 16, 16, class_2561.method_43470(""), button -> {
            AbilityComponent ab = DalsalinRolesComponents.ABILITY.get(screen.player);
            if (ab.hasCooldown("interference")) return;
            selectedPlayer = targetUUID;
        }, field_40754);
        this.screen = screen;
        this.targetUUID = targetUUID;
        this.entry = entry;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        AbilityComponent ab = DalsalinRolesComponents.ABILITY.get(class_310.method_1551().field_1724);
        boolean cd = ab.hasCooldown("interference");

        if (cd) {
            // This darkens and half-fades everything drawn until the colour is reset below. The
            // reset must follow the head, or later widgets would be dimmed too.
            context.method_51422(0.25f, 0.25f, 0.25f, 0.5f);
        }

        context.method_52706(ShopEntry.Type.TOOL.getTexture(),
                method_46426() - 7, method_46427() - 7, 30, 30);

        class_7532.method_44443(context, entry.method_52810().comp_1626(),
                method_46426(), method_46427(), 16);

        context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        if (cd) {
            context.method_51433(class_310.method_1551().field_1772,
                    String.valueOf(ab.getCooldown("interference") / 20),
                    method_46426(), method_46427(), Color.RED.getRGB(), true);
        }

        if (method_49606()) {
            // Unlike the slot widgets, the tooltip follows the mouse position rather than the
            // head.
            context.method_51438(class_310.method_1551().field_1772,
                    class_2561.method_30163(entry.method_2966().getName()), mouseX, mouseY);
        }
    }
}
