/*
 * Overrides the name returned by method_5476 on every class_1297 so that, while the Illusionist
 * effect on client.field_1724 is active, any other class_1657 shows as a string of Xs formatted
 * with class_124.field_1051. The hook runs at RETURN, after the original name is built, and simply
 * replaces it. Non-players, the entity whose UUID matches client.field_1724, and inactive or
 * missing effects keep the real name.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.IllusionistEffectComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Illusionist — client side. Entity nametags -> Xs. */
@Mixin(class_1297.class)
@Environment(EnvType.CLIENT)
public class IllusionistNameMixin {

    @Inject(method = "method_5476", at = @At("RETURN"), cancellable = true)
    private void rilcaroles$scrambleName(CallbackInfoReturnable<class_2561> cir) {
        class_1297 self = (class_1297) (Object) this;
        if (!(self instanceof class_1657 target)) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        // Comparing UUIDs keeps client.field_1724's own name readable.
        if (target.method_5667().equals(client.field_1724.method_5667())) return;
        IllusionistEffectComponent component = DalsalinRolesComponents.ILLUSIONIST_EFFECT.get(client.field_1724);
        if (component == null || !component.isActive()) return;
        // floorMod keeps the remainder in 0..4 even for negative hash codes, so lengths run from 6
        // to 10 and stay fixed for a given UUID; for example, a hash of -7 gives 3 and a length of
        // 9.
        int len = 6 + Math.floorMod(target.method_5667().hashCode(), 5);
        cir.setReturnValue(class_2561.method_43470("X".repeat(len)).method_27692(class_124.field_1051));
    }
}
