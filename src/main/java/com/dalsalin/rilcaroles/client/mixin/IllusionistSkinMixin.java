/*
 * Replaces the texture in the class_8685 returned by method_52814 for every class_742 other than
 * client.field_1724 while the Illusionist effect on that player is active. Each player is mapped
 * by UUID hash to one of six built-in textures, so the same player keeps the same fake texture
 * across calls. All other values of the original are copied into the new class_8685 unchanged.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.IllusionistEffectComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Illusionist — client side. Other players are shown as if they wore a different skin. */
@Mixin(class_742.class)
@Environment(EnvType.CLIENT)
public class IllusionistSkinMixin {

    /**
     * The index range comes from this array's length, so entries can be added or removed without
     * touching the lookup.
     */
    private static final class_2960[] FAKE_SKINS = {
            class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"),
            class_2960.method_60655("minecraft", "textures/entity/player/slim/alex.png"),
            class_2960.method_60655("minecraft", "textures/entity/player/wide/ari.png"),
            class_2960.method_60655("minecraft", "textures/entity/player/wide/zuri.png"),
            class_2960.method_60655("minecraft", "textures/entity/player/slim/kai.png"),
            class_2960.method_60655("minecraft", "textures/entity/player/wide/makena.png"),
    };

    @ModifyReturnValue(method = "method_52814", at = @At("RETURN"))
    private class_8685 rilcaroles$fakeSkin(class_8685 original) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return original;

        class_742 self = (class_742) (Object) this;
        if (self.method_5667().equals(client.field_1724.method_5667())) return original;

        IllusionistEffectComponent component = DalsalinRolesComponents.ILLUSIONIST_EFFECT.get(client.field_1724);
        if (component == null || !component.isActive()) return original;

        // floorMod keeps the index in 0..5 even for negative hashes; for example, a hash of -1
        // gives index 5.
        int idx = Math.floorMod(self.method_5667().hashCode(), FAKE_SKINS.length);
        class_2960 fakeTexture = FAKE_SKINS[idx];

        // Only the first constructor argument is replaced, and the other five come from the
        // original's accessors in order, so that argument order must match the constructor's.
        return new class_8685(
                fakeTexture,
                original.comp_1911(),
                original.comp_1627(),
                original.comp_1628(),
                original.comp_1629(),
                original.comp_1630()
        );
    }
}
