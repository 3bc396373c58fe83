/*
 * Keeps a LimitedHandledScreen open while InterferenceRoleWidget.stopClosing is set, by making the
 * first method_1417 key check inside method_25404 report no match. The flag is cleared at the
 * start of method_25419, so later key presses are checked normally until something sets it again.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.dalsalin.rilcaroles.client.widget.InterferenceRoleWidget;

import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedHandledScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(LimitedHandledScreen.class)
public class InterferenceScreenDoNotCloseMixin {
    /**
     * ordinal = 0 limits the wrap to the first method_1417 call in method_25404, and later calls
     * there run unchanged.
     */
    @WrapOperation(method = "method_25404", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_304;method_1417(II)Z", ordinal = 0))
    // Treat the first key binding check as not matching while the screen must stay open
    private boolean rilcaroles$doNotClose(class_304 instance, int keyCode, int scanCode, Operation<Boolean> original) {
        if (InterferenceRoleWidget.stopClosing) {
            return false;
        }

        return original.call(instance, keyCode, scanCode);
    }

    @Inject(method = "method_25419", at = @At("HEAD"))
    private void rilcaroles$resetStopClosing(CallbackInfo ci) {
        // Clearing at HEAD means stopClosing is false again as soon as method_25419 starts.
        InterferenceRoleWidget.stopClosing = false;
    }
}
