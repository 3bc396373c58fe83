/*
 * Replaces a client interaction with another player with a PickpocketC2SPacket when the local
 * player has the Pickpocket role. The checks run in this order: hand, target type, role, self,
 * range, cooldown. Each one that fails before the cooldown check returns without setting a result,
 * so the original method runs as usual.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.network.PickpocketC2SPacket;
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
public class PickpocketInteractMixin {

    @Inject(method = "method_2905", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$pickpocket(class_1657 player, class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> ci) {
        // Only field_5808 continues; any other hand leaves the interaction untouched.
        if (hand != class_1268.field_5808) return;
        if (!(entity instanceof class_1657 target)) return;

        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        // The role passes on isRole or on a matching identifier; a null role with a failing isRole
        // returns.
        if (!game.isRole(player, DalsalinRolesList.PICKPOCKET) && (game.getRole(player) == null || !game.getRole(player).identifier().equals(DalsalinRolesList.PICKPOCKET.identifier()))) return;

        // Не у самого себя
        if (player.method_5667().equals(target.method_5667())) return;

        // Дальность: 4 блока
        if (player.method_5739(target) > 4.0) return;

        // Проверка кулдауна
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(player);
        // While on cooldown the original method is still cancelled with field_5814, but no packet
        // is sent.
        if (ability.hasCooldown("pickpocket")) {
            ci.setReturnValue(class_1269.field_5814);
            return;
        }

        // Отправляем пакет на сервер
        ClientPlayNetworking.send(
            new PickpocketC2SPacket(target.method_5667())
        );
        // Setting a return value on this cancellable callback ends the original method here.
        ci.setReturnValue(class_1269.field_5812);
    }
}
