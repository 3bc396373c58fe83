/*
 * Reusable head button for a priced ability aimed at one player, optionally gated by a cooldown. A
 * click runs the caller's onClick only when the local player exists, the shop balance covers cost
 * and, if an ability key is given, that ability is not on cooldown. Each frame, rendering repeats
 * the balance and cooldown tests to choose between a bright slot with a ready tooltip and a dimmed
 * slot that explains why it is unavailable. During cooldown it also shows a red seconds counter.
 * The click checks and the drawn state are computed separately, so a rule change must update both.
 */
package com.dalsalin.rilcaroles.client.widget;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;

import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.doctor4t.wathe.util.ShopEntry;

import java.awt.Color;
import java.util.Arrays;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_640;
import net.minecraft.class_7532;

@Environment(EnvType.CLIENT)
public class PlayerHeadWidget extends class_4185 {
    public final LimitedInventoryScreen screen;
    public final UUID targetUUID;
    public final class_640 entry;
    /**
     * This is the minimum shop balance required; this class only compares it and never deducts it.
     */
    private final int cost;
    /**
     * Null means no cooldown is checked, as with the shorter constructor.
     */
    private final String abilityKey;

    public PlayerHeadWidget(LimitedInventoryScreen screen, int x, int y, UUID uuid, class_640 entry, int cost, Runnable onClick) {
        this(screen, x, y, uuid, entry, cost, null, onClick);
    }

    public PlayerHeadWidget(LimitedInventoryScreen screen, int x, int y, UUID uuid, class_640 entry, int cost, String abilityKey, Runnable onClick) {
        super(x, y, 16, 16, class_2561.method_43470(""), button -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            PlayerShopComponent shop = PlayerShopComponent.KEY.get(client.field_1724);
            // Each failed check returns silently, so onClick never runs without enough money or
            // while on cooldown.
            if (shop.balance < cost) return;
            if (abilityKey != null) {
                AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(client.field_1724);
                if (ability.hasCooldown(abilityKey)) return;
            }
            onClick.run();
        }, field_40754);
        this.screen = screen;
        this.targetUUID = uuid;
        this.entry = entry;
        this.cost = cost;
        this.abilityKey = abilityKey;
    }

    private boolean isOnCooldown() {
        // This reports no cooldown when there is no key or no local player, so such widgets are
        // judged on balance alone.
        if (abilityKey == null) return false;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return false;
        return DalsalinRolesComponents.ABILITY.get(client.field_1724).hasCooldown(abilityKey);
    }

    private int getCdSeconds() {
        if (abilityKey == null) return 0;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return 0;
        // Integer division by 20 truncates, so 45 remaining shows 2.
        return DalsalinRolesComponents.ABILITY.get(client.field_1724).getCooldown(abilityKey) / 20;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_310 c = class_310.method_1551();
        if (c.field_1724 == null) return;
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(c.field_1724);

        // Both tests must pass. For example, cost 100 with balance 150 and no cooldown is ready,
        // while balance 99 is not.
        boolean ready = !isOnCooldown() && shop.balance >= cost;

        if (ready) {
            context.method_52706(ShopEntry.Type.POISON.getTexture(),
                    method_46426() - 7, method_46427() - 7, 30, 30);
            class_7532.method_44443(context, entry.method_52810().comp_1626(), method_46426(), method_46427(), 16);
            if (method_49606()) {
                drawShopSlotHighlight(context, method_46426(), method_46427());
                // Two-line tooltip: the name, then the ready text in green with "G" as its
                // argument. It is placed 19 pixels above the head and shifted left by 4 plus half
                // the name width.
                context.method_51434(c.field_1772, Arrays.asList(
                        class_2561.method_43470(entry.method_2966().getName()),
                        class_2561.method_43469("tip.rilcaroles.ability.ready", "G").method_27694(style -> style.method_36139(Color.GREEN.getRGB()))
                ), method_46426() - 4 - c.field_1772.method_1727(entry.method_2966().getName()) / 2, method_46427() - 19);
            }
        } else {
            // The dim tint must be reset right after the head, before the tooltip and counter, or
            // those would be drawn darkened too.
            context.method_51422(0.25f, 0.25f, 0.25f, 0.5f);
            context.method_52706(ShopEntry.Type.POISON.getTexture(),
                    method_46426() - 7, method_46427() - 7, 30, 30);
            class_7532.method_44443(context, entry.method_52810().comp_1626(), method_46426(), method_46427(), 16);
            context.method_51422(1f, 1f, 1f, 1f);

            if (method_49606()) {
                drawShopSlotHighlight(context, method_46426(), method_46427());
                // Cooldown takes priority over money: when both apply, only the name is shown and
                // the red counter explains the wait.
                if (isOnCooldown()) {
                    context.method_51438(c.field_1772,
                            class_2561.method_43470(entry.method_2966().getName()),
                            method_46426() - 4 - c.field_1772.method_1727(entry.method_2966().getName()) / 2, method_46427() - 19);
                } else {
                    context.method_51434(c.field_1772, Arrays.asList(
                            class_2561.method_43470(entry.method_2966().getName()),
                            class_2561.method_43469("tip.rilcaroles.ability.not_enough_money", cost)
                    ), method_46426() - 4 - c.field_1772.method_1727(entry.method_2966().getName()) / 2, method_46427() - 19);
                }
            }

            if (isOnCooldown()) {
                context.method_51433(c.field_1772, String.valueOf(getCdSeconds()),
                        method_46426(), method_46427(), Color.RED.getRGB(), true);
            }
        }
    }

    private void drawShopSlotHighlight(class_332 context, int x, int y) {
        final int color = 0x90FFBF49;
        // This draws the same notched highlight as IncelPlayerWidget's, always at depth 0.
        context.method_51740(class_1921.method_51785(), x, y, x + 16, y + 14, color, color, 0);
        context.method_51740(class_1921.method_51785(), x, y + 14, x + 15, y + 15, color, color, 0);
        context.method_51740(class_1921.method_51785(), x, y + 15, x + 14, y + 16, color, color, 0);
    }
}
