package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.roles.InterferenceJam;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Покупка в магазине блокируется для роли trapper, пока активна помеха
 * {@link InterferenceJam}: {@code tryBuy} блок на {@code PlayerShopComponent}.
 */
@Mixin(value = PlayerShopComponent.class, priority = 2000)
public abstract class TrapperMineBlockMixin {

    /**
     * The player who owns this shop component.
     */
    @Shadow @Final private class_1657 player;

    /**
     * Guard tryBuy: if the player's role is a trapper-ish role AND the
     * interference jam is currently active, deny.
     */
    @Inject(method = "tryBuy", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$blockTrapperMine(int index, CallbackInfo ci) {
        // Only server players are checked; otherwise the purchase proceeds.
        if (!(player instanceof class_3222 sp)) return;
        if (sp.method_5682() == null) return;
        if (!InterferenceJam.isActive(sp.method_5682())) return;
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        var role = game.getRole(player);
        if (role == null) return;
        // Lowercased, so case doesn't matter. "trapper" matches anywhere in the path, but "trap"
        // must be the whole path.
        String path = role.identifier().method_12832().toLowerCase();
        // trapper / trap-related roles
        if (!(path.contains("trapper") || path.equals("trap"))) return;
        sp.method_7353(class_2561.method_43470("§cПомеха глушит ловушки — покупка недоступна"), true);
        // The purchase is refused only while the jam is active; once it ends, buying works again.
        ci.cancel();
    }
}
