/*
 * Adds a centred row of heads to LimitedInventoryScreen when the local player is a Usurper, one
 * for each other player in the tab list. Choosing a head sends a single UsurperC2SPacket for that
 * player. Selection takes one step: the callback logs the target, sends the packet and closes the
 * screen, with no client-side cooldown or balance check of its own.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.client.widget.PlayerHeadWidget;
import com.dalsalin.rilcaroles.network.UsurperC2SPacket;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedHandledScreen;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Показывает головы всех игроков, кроме себя, в LimitedInventoryScreen для выбора цели роли Usurper.
 */
@Environment(EnvType.CLIENT)
@Mixin(LimitedInventoryScreen.class)
public abstract class UsurperScreenMixin extends LimitedHandledScreen<class_1723> {

    @Shadow @Final public class_746 player;

    public UsurperScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void rilcaroles$usurperHeads(CallbackInfo ci) {
        // Показываем только usurper
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
        // Any other role returns here, leaving the screen without these heads.
        if (!game.isRole(this.player, DalsalinRolesList.USURPER)) return;

        // The list is a copy, so removing the local player's UUID leaves the handler's collection
        // unchanged.
        List<UUID> players = new ArrayList<>(class_310.method_1551().field_1724.field_3944.method_31363());
        players.removeIf(u -> u.equals(this.player.method_5667()));

        int headSpacing = 36;
        int totalWidth = players.size() * headSpacing;
        // With field_22789 = 320 and four heads, totalWidth = 144 and startX = 160 - 72 + 9 = 97,
        // so the heads sit at 97, 133, 169 and 205.
        int startX = this.field_22789 / 2 - totalWidth / 2 + 9;
        int y = (this.field_22790 - 32) / 2 + 80;

        for (int i = 0; i < players.size(); i++) {
            UUID target = players.get(i);
            class_640 entry = class_310.method_1551().field_1724.field_3944.method_2871(target);
            // The index still advances past a skipped entry, leaving a gap in the row.
            if (entry == null) continue;

            // The widget receives USURPER_COST and the "usurper" key along with the callback;
            // target is captured on each iteration, so each head sends its own UUID.
            PlayerHeadWidget head = new PlayerHeadWidget((LimitedInventoryScreen) (Object) this, startX + headSpacing * i, y, target, entry, AbilityHandler.USURPER_COST, "usurper", () -> {
                DalsalinRoles.LOGGER.info("[Usurper] CLIENT send packet target={}", target);
                ClientPlayNetworking.send(new UsurperC2SPacket(target));
                this.method_25419();
            });
            this.method_37063(head);
        }
    }
}
