package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class FatPigClientSprintMixin {

    /**
     * Runs each movement tick before the vanilla logic and after each sprint change in it, so an
     * obese player's sprint, also one set again from the sprint key, is cleared before it can apply.
     */
    @Inject(method = "method_6007", at = {@At("HEAD"), @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_5728(Z)V", shift = At.Shift.AFTER)})
    private void rilcaroles$stopSprint(CallbackInfo ci) {
        class_746 self = (class_746) (Object) this;
        if (DalsalinRolesComponents.FAT_PIG.get(self).isObese()) {
            self.method_5728(false);
        }
    }
}
