/*
 * Injects a cancellable hook at the start of the shop component's tryBuy. Its body is empty, so
 * this mixin leaves purchases unchanged.
 */
package com.dalsalin.rilcaroles.mixin;

import dev.doctor4t.wathe.cca.PlayerShopComponent;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Перехват покупки в магазине. Пока ничего не блокирует.
 */
@Mixin(PlayerShopComponent.class)
public abstract class ShopRestrictMixin {

    /**
     * Shadowed buyer of the component; the hook does not read it.
     */
    @Shadow @Final private class_1657 player;

    @Inject(method = "tryBuy", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$restrict(int index, CallbackInfo ci) {
    }
}
