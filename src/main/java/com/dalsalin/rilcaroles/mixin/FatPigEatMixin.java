/*
 * After class_1309.method_18866 returns, gives a class_3222 a FatPigObesity roll with
 * CHANCE_ON_EAT.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.roles.FatPigObesity;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class FatPigEatMixin {

    @Inject(method = "method_18866", at = @At("RETURN"))
     private void rilcaroles$onEatFood(class_1937 world, class_1799 stack, class_4174 foodComponent, CallbackInfoReturnable<class_1799> cir) {
        // Returns when world.field_9236 is set or no food component was passed, so only calls
        // carrying food reach tryApply.
        if (world.field_9236) return;
        if (foodComponent == null) return;

        // Cast through Object because the mixin class itself is not a class_1309 to the compiler;
        // other living entities are ignored.
        if ((Object)this instanceof class_3222 player) {
            FatPigObesity.tryApply(player, FatPigObesity.CHANCE_ON_EAT); 
        }
        
    }
}
