/*
 * Wraps the method_5476 call inside RoleNameRenderer.renderHud so the name drawn for another
 * player becomes a run of Xs while the Illusionist effect on client.field_1724 is active. It
 * repeats the same checks and length rule as IllusionistNameMixin, so both paths give the same
 * string for the same player.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.IllusionistEffectComponent;

import dev.doctor4t.wathe.client.gui.RoleNameRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Renders an Illusionist Xs string instead of a player's real nametag.
 */
@Mixin(RoleNameRenderer.class)
@Environment(EnvType.CLIENT)
public class IllusionistNametagMixin {
    @WrapOperation(method = "renderHud", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_5476()Lnet/minecraft/class_2561;"))
    private static class_2561 rilcaroles$replaceNametag(class_1657 target, Operation<class_2561> original) {
        // The original call runs first, so other wrappers on it still take effect, and its result
        // is the fallback on every early return.
        class_2561 originalName = original.call(target);

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return originalName;
        if (target.method_5667().equals(client.field_1724.method_5667())) return originalName;

        IllusionistEffectComponent component = DalsalinRolesComponents.ILLUSIONIST_EFFECT.get(client.field_1724);
        if (component == null || !component.isActive()) return originalName;

        // Same formula as the entity-name hook, 6 plus the UUID hash modulo 5, giving 6 to 10 Xs;
        // for example, a hash of 12 gives 8.
        int len = 6 + Math.floorMod(target.method_5667().hashCode(), 5);
        return class_2561.method_43470("X".repeat(len)).method_27692(class_124.field_1051);
    }
}
