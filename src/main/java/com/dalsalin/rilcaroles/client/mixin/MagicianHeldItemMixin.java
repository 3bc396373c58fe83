/*
 * Wraps the method_6047 call inside class_989.method_17162 so that, while the Magician effect on
 * client.field_1724 is active, the item drawn for a class_1657 comes from the effect's fakeItems
 * map, keyed by that entity's UUID. The original call always runs first. Its result is used for
 * non-players, when client.field_1724 is null, when the effect is missing or inactive, and when
 * the map has no entry or one for which method_7960 is true.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.MagicianEffectComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Overrides the held-item rendering in third person / other players' hands.
 * While Magician effect is active each player's held item is replaced by
 * the fake item the effect holds for that player.
 */
@Mixin(class_989.class)
@Environment(EnvType.CLIENT)
public class MagicianHeldItemMixin {
    @WrapOperation(method = "method_17162",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_6047()Lnet/minecraft/class_1799;"))
    private class_1799 rilcaroles$magicianFakeItems(
            class_1309 instance,
            Operation<class_1799> original) {
        class_1799 ret = original.call(instance);

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return ret;
        if (!(instance instanceof class_1657)) return ret;

        // The effect is read from client.field_1724's component, not from the rendered entity's,
        // so the swap depends on the client's own effect state.
        MagicianEffectComponent effect = DalsalinRolesComponents.MAGICIAN_EFFECT.get(client.field_1724);
        if (effect != null && effect.isActive()) {
            class_1799 fake = effect.fakeItems.get(instance.method_5667());
            // This fallback stops a map entry from replacing the real item with one for which
            // method_7960 is true.
            if (fake != null && !fake.method_7960()) {
                return fake;
            }
        }
        return ret;
    }
}
