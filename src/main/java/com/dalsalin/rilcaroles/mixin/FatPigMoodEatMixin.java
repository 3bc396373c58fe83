/*
 * Hooks the start of PlayerMoodComponent.eatFood, so each call gives the component's player a
 * FatPigObesity roll with CHANCE_ON_TASK.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.roles.FatPigObesity;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerMoodComponent.class)
public class FatPigMoodEatMixin {

    @Shadow @Final private class_1657 player;

    @Inject(method = "eatFood", at = @At("HEAD"))
    private void rilcaroles$onTaskEat(CallbackInfo ci) {
        // Runs at HEAD, before eatFood's own body; a player that isn't a class_3222 gets no roll.
        if (player instanceof class_3222 sp) {
            FatPigObesity.tryApply(sp, FatPigObesity.CHANCE_ON_TASK);
        }
    }
}
