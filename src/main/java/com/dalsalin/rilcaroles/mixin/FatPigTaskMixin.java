/*
 * Biases mood-task generation toward food for the fat pig role. At the start of generateTask it
 * may set an eat or drink task as the result; otherwise the original method picks as usual.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerMoodComponent.class)
public abstract class FatPigTaskMixin {

    @Shadow @Final private class_1657 player;

    @Inject(method = "generateTask", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$fatPigFoodTasks(CallbackInfoReturnable<Object> cir) {
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());

        // Players without the FAT_PIG role return before any random draw, leaving generateTask
        // untouched.
        if (!game.isRole(this.player, DalsalinRolesList.FAT_PIG)) return;

        // r is drawn from the player's method_59922. Below 0.33 it yields EatTask, from 0.33 up to
        // 0.50 DrinkTask, and 0.50 or more sets nothing so generateTask runs normally. Example: r
        // = 0.4 gives a DrinkTask.
        float r = this.player.method_59922().method_43057();

        if (r < 0.33f) {
            cir.setReturnValue(new PlayerMoodComponent.EatTask());
        } else if (r < 0.50f) {
            cir.setReturnValue(new PlayerMoodComponent.DrinkTask());
        }
    }
}
