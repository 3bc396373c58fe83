/*
 * Hides every other player's model from the local player while the local player's VEILER_BLIND
 * component reports blind. It does this by cancelling the injected render call at its head.
 * Non-player entities and the local player are never affected.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.VeilerBlindComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_898.class)
public class VeilerHidePlayersMixin {

    @Inject(method = "method_3954", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$hidePlayers(class_1297 entity, double x, double y, double z, float yaw,
                                        float tickDelta, class_4587 matrices,
                                        class_4597 vertexConsumers,
                                        int light, CallbackInfo ci) {
        if (!(entity instanceof class_1657 targetPlayer)) return;
        class_310 client = class_310.method_1551();
        // With no local player there is no blind state to consult, so rendering goes ahead.
        if (client.field_1724 == null) return;
        if (targetPlayer.method_5667().equals(client.field_1724.method_5667())) return; // Не скрываем себя

        VeilerBlindComponent blind = DalsalinRolesComponents.VEILER_BLIND.get(client.field_1724);
        // Cancelling at HEAD skips the whole render call for that player; a null component leaves
        // rendering alone.
        if (blind != null && blind.isBlind()) ci.cancel();
    }
}
