/*
 * Intercepts each TrainTask.isFulfilled result inside PlayerMoodComponent.serverTick. A true
 * result is also reported to GoldExperienceHandler for the component's player. The value passes
 * through unchanged, so the mood logic behaves as before.
 */
package com.dalsalin.rilcaroles.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.dalsalin.rilcaroles.modifiers.GoldExperienceHandler;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Gold Experience: a mood task that the server tick finds fulfilled counts as done for the holder.
 */
@Mixin(PlayerMoodComponent.class)
public abstract class GoldExperienceTaskMixin {

    /**
     * This shadows the mood component's own player field, so the handler receives the player whose
     * task was checked.
     */
    @Shadow @Final private class_1657 player;

    @ModifyExpressionValue(method = "serverTick", at = @At(value = "INVOKE", target = "Ldev/doctor4t/wathe/cca/PlayerMoodComponent$TrainTask;isFulfilled(Lnet/minecraft/class_1657;)Z"))
    private boolean rilcaroles$onTaskDone(boolean fulfilled) {
        if (fulfilled) GoldExperienceHandler.onTaskDone(this.player);
        return fulfilled;
    }
}
