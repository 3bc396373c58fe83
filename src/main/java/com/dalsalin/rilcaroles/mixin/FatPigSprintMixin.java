/*
 * Rewrites the boolean argument of class_1297.method_5728 so that an obese player's value is
 * always forced to false.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.FatPigComponent;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1297.class)
public class FatPigSprintMixin {

    @ModifyVariable(method = "method_5728", at = @At("HEAD"), argsOnly = true)
    private boolean rilcaroles$noSprint(boolean sprinting) {

        // A false value passes unchanged, skipping the component lookup.
        if (!sprinting) return false;

        // Only class_1657 instances are checked; for them the FAT_PIG component's isObese() turns
        // true into false, and other entities keep their value.
        if ((Object)this instanceof class_1657 player) {
            FatPigComponent comp = DalsalinRolesComponents.FAT_PIG.get(player);
            if (comp.isObese()) return false;
        }

        return sprinting;
    }
}
