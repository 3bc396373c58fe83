/*
 * Replaces the server's gun-shot handling when a gambler fires a gun that is off cooldown. It
 * plays the sounds, resolves the hit, sends muzzle payloads, sets the cooldown and may kill the
 * gambler, then cancels the original receive. Any other case returns early and leaves the original
 * handler in charge: another role, a non-gun stack, or a gun on cooldown. The self-kill branch
 * first sends killer-capable players a GamblerGlowS2CPacket listing the living players.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.network.GamblerGlowS2CPacket;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheSounds;
import dev.doctor4t.wathe.index.tag.WatheItemTags;
import dev.doctor4t.wathe.util.GunShootPayload;
import dev.doctor4t.wathe.util.ShootMuzzleS2CPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GunShootPayload.Receiver.class)
public class GamblerGunMixin {

    @Inject(method = "receive(Ldev/doctor4t/wathe/util/GunShootPayload;Lnet/fabricmc/fabric/api/networking/v1/ServerPlayNetworking$Context;)V", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$gamblerShot(GunShootPayload payload, ServerPlayNetworking.Context context, CallbackInfo ci) {
        class_3222 player = context.player();

        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        if (!game.isRole(player, DalsalinRolesList.GAMBLER)) return;

        // Only the method_6047 stack is tested against WatheItemTags.GUNS.
        class_1799 main = player.method_6047();
        if (!main.method_31573(WatheItemTags.GUNS)) return;

        // другая логика, если пистолет уже на перезарядке
        if (player.method_7357().method_7904(main.method_7909())) return;

        // click sound
        player.method_37908().method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                WatheSounds.ITEM_REVOLVER_CLICK,
                class_3419.field_15248, 0.5f, 1.0f + player.method_59922().method_43057() * 0.1f - 0.05f);

        // ванильный выстрел
        if (player.method_51469().method_8469(payload.target()) instanceof class_1657 target
                && target.method_5739(player) < 65.0
                && GameFunctions.isPlayerAliveAndSurvival(target)) {
            // A hit needs the payload target to resolve to a class_1657 in the shooter's world,
            // with method_5739 below 65.0 and alive in survival per GameFunctions. A miss still
            // gets the shoot sound, muzzle and cooldown.
            GameFunctions.killPlayer(target, true, player, GameConstants.DeathReasons.GUN);
        }

        // Pitch is 1.0 plus 0.1 times a random float minus 0.05, so 0.95 up to about 1.05 for a
        // float in [0, 1).
        player.method_37908().method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                WatheSounds.ITEM_REVOLVER_SHOOT,
                class_3419.field_15248, 5.0f, 1.0f + player.method_59922().method_43057() * 0.1f - 0.05f);

        // muzzle
        for (class_3222 tracking : PlayerLookup.tracking(player)) {
            // The shooter is sent the same payload separately after the loop, alongside every
            // player PlayerLookup.tracking returns.
            ServerPlayNetworking.send(tracking, new ShootMuzzleS2CPayload(player.method_5845()));
        }
        ServerPlayNetworking.send(player, new ShootMuzzleS2CPayload(player.method_5845()));

        // No cooldown when method_7337() is true; otherwise the item is locked for
        // GAMBLER_REVOLVER_CD.
        if (!player.method_7337()) {
            player.method_7357().method_7906(main.method_7909(), AbilityHandler.GAMBLER_REVOLVER_CD);
        }

        // 37% шанс убить самого себя
        if (player.method_59922().method_43057() < AbilityHandler.GAMBLER_SELF_DEATH_CHANCE) {
            // список игроков жив
            List<UUID> all = new ArrayList<>();
            // Built before the gambler dies, so the gambler's own UUID is in the list with every
            // other living survival player.
            for (class_3222 p : player.method_5682().method_3760().method_14571()) {
                if (GameFunctions.isPlayerAliveAndSurvival(p)) {
                    all.add(p.method_5667());
                }
            }

            // glow для killers(есть 8 секунд что бы увидеть таргет)
            for (class_3222 p : player.method_5682().method_3760().method_14571()) {
                // Recipients are chosen only by canUseKillerFeatures; each gets the full list and
                // GAMBLER_GLOW_TICKS.
                if (game.canUseKillerFeatures(p)) {
                    ServerPlayNetworking.send(p, new GamblerGlowS2CPacket(all, AbilityHandler.GAMBLER_GLOW_TICKS));
                }
            }

            

            // The gambler is both victim and killer, with the gun death reason.
            GameFunctions.killPlayer(player, true, player, GameConstants.DeathReasons.GUN);
        }

        // Reached on every path past the early returns, so the original receive never runs for a
        // gambler with a ready gun.
        ci.cancel();
    }
}
