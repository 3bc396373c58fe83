/*
 * Runs at the start of every killPlayer call, before the kill itself is processed. The meow and
 * cheap-trick handlers hear of each kill. The Metallica handler and the killer's adaptor component
 * are told only when a server player kills someone other than themselves. In that case the adaptor
 * also gains the right to steal, but only while it is active.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AdaptorComponent;
import com.dalsalin.rilcaroles.modifiers.CheapTrickHandler;
import com.dalsalin.rilcaroles.modifiers.MeowHandler;
import com.dalsalin.rilcaroles.roles.MetallicaHandler;

import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin: когда убийца совершает убийство, запустить MetallicaHandler.onKill
 * и компонент адаптора (получить право кражи).
 */
@Mixin(GameFunctions.class)
public class MetallicaKillMixin {

    @Inject(method = "killPlayer(Lnet/minecraft/class_1657;ZLnet/minecraft/class_1657;Lnet/minecraft/class_2960;)V",
            at = @At("HEAD"))
    private static void rilcaroles$onKill(class_1657 victim, boolean spawnBody, class_1657 killer,
                                           class_2960 reason, CallbackInfo ci) {
        MeowHandler.onAnyoneKilled(victim);
        CheapTrickHandler.onKill(victim, killer);
        // A null killer fails the instanceof test, so deaths with no killer skip the killer-only
        // handlers below, as do self-kills.
        if (killer instanceof class_3222 sp && victim != killer) {
            MetallicaHandler.onKill(sp);
            DalsalinRolesComponents.ADAPTOR.get(sp).onKilledSomeone();
            // Право кражи выдаётся только при активном адапторе
            AdaptorComponent ac = DalsalinRolesComponents.ADAPTOR.get(sp);
            if (ac.isActive()) {
                ac.setCanSteal(true);
            }
        }
    }
}
