/*
 * Suppresses the role name tag in RoleNameRenderer's HUD pass while the player is blind under
 * VEILER_BLIND. It writes to the renderer's nametagAlpha and nametag fields through reflection,
 * both before and after renderHud runs.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.VeilerBlindComponent;

import dev.doctor4t.wathe.client.gui.RoleNameRenderer;

import java.lang.reflect.Field;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Обнуляет {@code nametagAlpha} и {@code nametag} в RoleNameRenderer.renderHud, пока игрок ослеплён.
 */
@Environment(EnvType.CLIENT)
@Mixin(RoleNameRenderer.class)
public class VeilerNametagMixin {

    /**
     * Runs before renderHud, so this frame uses zero alpha and the class_2561.method_43473 text.
     */
    @Inject(method = "renderHud", at = @At("HEAD"))
    private static void rilcaroles$hideNamesWhenBlind(
            class_327 renderer,
            class_746 player,
            class_332 context,
            class_9779 counter,
            CallbackInfo ci
    ) {
        VeilerBlindComponent blind = DalsalinRolesComponents.VEILER_BLIND.get(player);
        if (blind != null && blind.isBlind()) {
            try {
                Field alpha = RoleNameRenderer.class.getDeclaredField("nametagAlpha");
                alpha.setAccessible(true);
                // Passing null as the target works only for static fields; if a field is missing,
                // not static or of another type, the exception is swallowed and renderHud proceeds
                // unchanged.
                alpha.setFloat(null, 0f);
                Field name = RoleNameRenderer.class.getDeclaredField("nametag");
                name.setAccessible(true);
                // The name field is reset only here at HEAD; the TAIL hook touches alpha alone.
                name.set(null, class_2561.method_43473());
            } catch (Exception ignored) {}
        }
    }

    /**
     * Zeroing again after renderHud leaves the stored alpha at zero on exit, whatever the method
     * set during the call.
     */
    @Inject(method = "renderHud", at = @At("TAIL"))
    private static void rilcaroles$forceHideNamesWhenBlind(
            class_327 renderer,
            class_746 player,
            class_332 context,
            class_9779 counter,
            CallbackInfo ci
    ) {
        VeilerBlindComponent blind = DalsalinRolesComponents.VEILER_BLIND.get(player);
        if (blind != null && blind.isBlind()) {
            try {
                Field alpha = RoleNameRenderer.class.getDeclaredField("nametagAlpha");
                alpha.setAccessible(true);
                alpha.setFloat(null, 0f);
            } catch (Exception ignored) {}
        }
    }
}
