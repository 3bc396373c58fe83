/*
 * Makes an entity report that it is glowing while the local player's age has not passed that
 * entity's expiry in GLOW_UNTIL.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.client.DalsalinRolesClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class GamblerGlowMixin {

    @Inject(method = "method_5851", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$gamblerGlow(CallbackInfoReturnable<Boolean> cir) {
        class_1297 self = (class_1297) (Object) this;
        Integer until = DalsalinRolesClient.GLOW_UNTIL.get(self.method_5667());
        // With no entry, or no local player, the vanilla result is left as it is.
        if (until == null) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        // Inclusive, matching the tick handler, which drops an entry only once the age exceeds it.
        if (client.field_1724.field_6012 <= until) cir.setReturnValue(true);
    }
}
