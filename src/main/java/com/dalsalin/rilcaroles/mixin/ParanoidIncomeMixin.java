/*
 * Wraps each canUseKillerFeatures call inside the murder game mode's server tick. Paranoid,
 * crimson and hermit players get true there, so that tick treats them as killers for whatever it
 * gates on this check.
 */
package com.dalsalin.rilcaroles.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.gamemode.MurderGameMode;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MurderGameMode.class)
public abstract class ParanoidIncomeMixin {

    @WrapOperation(method = "tickServerGameLoop", at = @At(value = "INVOKE", target = "Ldev/doctor4t/wathe/cca/GameWorldComponent;canUseKillerFeatures(Lnet/minecraft/class_1657;)Z"))
    public boolean passiveMoneyGeneration(GameWorldComponent instance, class_1657 player, Operation<Boolean> original) {
        if (instance.isRole(player, DalsalinRolesList.PARANOID)
                || instance.isRole(player, DalsalinRolesList.CRIMSON)
                || instance.isRole(player, DalsalinRolesList.HERMIT)) {
            return true;
        }
        // Every other player gets the unchanged result of the wrapped call.
        return original.call(instance, player);
    }
}
