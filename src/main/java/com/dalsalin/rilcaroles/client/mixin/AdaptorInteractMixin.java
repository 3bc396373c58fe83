package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.AdaptorComponent;
import com.dalsalin.rilcaroles.network.AdaptorC2SPacket;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class AdaptorInteractMixin {

    /**
     * Runs before the entity interaction, so it can cancel it by setting a return value.
     */
    @Inject(method = "method_2905", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$adaptor(
            class_1657 player, class_1297 entity, class_1268 hand,
            CallbackInfoReturnable<class_1269> cir
    ) {
        // Main hand only so the off-hand pass doesn't double-fire
        if (hand != class_1268.field_5808) return;
        if (!(entity instanceof class_1657 target)) return;

        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        AdaptorComponent ac = DalsalinRolesComponents.ADAPTOR.get(player);

        // Proceed only for the Adaptor or while a steal is available.
        boolean isAdaptorRole = game.isRole(player, DalsalinRolesList.ADAPTOR);
        // Non-Adaptor players pass only while the component is active and can steal.
        if (!isAdaptorRole && (!ac.isActive() || !ac.canSteal())) return;

        // Block the interaction while active but unable to steal.
        if (ac.isActive() && !ac.canSteal()) {
            // This result consumes the click without effect, so the normal interaction with the
            // target is suppressed.
            cir.setReturnValue(class_1269.field_5814);
            return;
        }

        // Skip if it's actually the user clicking themselves
        if (player.method_5667().equals(target.method_5667())) return;

        // Range check
        if (player.method_5739(target) > 4.0D) return;

        // Cooldown check; don't bother sending if we know we're blocked
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(player);
        if (ability.hasCooldown("adaptor")) {
            // The click is still consumed during cooldown, so the player does not fall through to
            // the normal interaction.
            cir.setReturnValue(class_1269.field_5814);
            return;
        }

        ClientPlayNetworking.send(new AdaptorC2SPacket(target.method_5667()));
        // Success is reported locally; the outcome of the steal comes from the packet's handler.
        cir.setReturnValue(class_1269.field_5812);
    }
}
