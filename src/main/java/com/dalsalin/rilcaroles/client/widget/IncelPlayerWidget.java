/*
 * Draws a 16-pixel head button for one listed player over a tool-slot background. Clicking it
 * sends an IncelC2SPacket carrying that player's UUID and then closes the current screen. Hovering
 * adds a highlight and shows the player's name above the head, and the client does no cooldown or
 * balance check.
 */
package com.dalsalin.rilcaroles.client.widget;

import com.dalsalin.rilcaroles.network.IncelC2SPacket;

import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.doctor4t.wathe.util.ShopEntry;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_640;
import net.minecraft.class_7532;

@Environment(EnvType.CLIENT)
public class IncelPlayerWidget extends class_4185 {
    public final LimitedInventoryScreen screen;
    public final UUID targetPlayer;
    public final class_640 targetPlayerEntry;

    public IncelPlayerWidget(LimitedInventoryScreen screen, int x, int y, UUID uuid, class_640 entry) {
        // The handler uses the constructor's uuid argument, and passing null to the screen setter
        // closes the inventory screen right after the packet is sent.
        super(x, y, 16, 16, class_2561.method_43470(""), button -> {
            ClientPlayNetworking.send(new IncelC2SPacket(uuid));
            class_310.method_1551().method_1507(null);
        }, field_40754);
        this.screen = screen;
        this.targetPlayer = uuid;
        this.targetPlayerEntry = entry;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (!this.field_22764) return;
        // A null entry leaves no skin or name to draw, so nothing is rendered.
        if (targetPlayerEntry == null) return;

        // The 30-pixel texture drawn 7 pixels up and left frames the 16-pixel head evenly, since 7
        // + 16 + 7 = 30.
        context.method_52706(ShopEntry.Type.TOOL.getTexture(), method_46426() - 7, method_46427() - 7, 30, 30);

        class_7532.method_44443(context, targetPlayerEntry.method_52810().comp_1626(), method_46426(), method_46427(), 16);

        if (method_49606()) {
            drawShopSlotHighlight(context, method_46426(), method_46427(), 0);

            String targetPlayerName = targetPlayerEntry.method_2966().getName();
            // The name is centred on the head's x minus 4 and drawn 9 pixels above it, so a name
            // 40 pixels wide starts at x − 24.
            context.method_51438(class_310.method_1551().field_1772, class_2561.method_30163(targetPlayerName), method_46426() - 4 - class_310.method_1551().field_1772.method_1727(targetPlayerName) / 2, method_46427() - 9);
        }
    }

    private void drawShopSlotHighlight(class_332 context, int x, int y, int z) {
        final int color = 0x90FFBF49;
        // Three bands cut the bottom-right corner: rows 0–13 span 16 pixels, row 14 spans 15 and
        // row 15 spans 14. Equal start and end colours make each band a flat fill.
        context.method_51740(class_1921.method_51785(), x, y, x + 16, y + 14, color, color, z);
        context.method_51740(class_1921.method_51785(), x, y + 14, x + 15, y + 15, color, color, z);
        context.method_51740(class_1921.method_51785(), x, y + 15, x + 14, y + 16, color, color, z);
    }
}
