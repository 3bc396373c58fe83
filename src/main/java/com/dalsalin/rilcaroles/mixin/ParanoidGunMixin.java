/*
 * Takes over the server's handling of a gun-shot packet when the shooter has the paranoid role and
 * holds a gun that is off cooldown; in any other case it returns early and the original receiver
 * runs. When it takes over, it plays the click and shot sounds and kills a valid nearby target
 * through killPlayer. It then shows the muzzle flash to the shooter and nearby players and cancels
 * the original handling. The cooldown placed on the gun depends on whether the victim was
 * innocent.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheSounds;
import dev.doctor4t.wathe.index.tag.WatheItemTags;
import dev.doctor4t.wathe.util.GunShootPayload;
import dev.doctor4t.wathe.util.ShootMuzzleS2CPayload;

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

/**
 * Перехват выстрела параноика.
 * После выстрела всегда ставится кулдаун.
 * Если попал в невиновного — кулдаун 2:00 (120 секунд), иначе 45 секунд.
 */
@Mixin(GunShootPayload.Receiver.class)
public class ParanoidGunMixin {

    // Кулдаун если попал в невиновного (2:00 = 120 секунд)
    private static final int CD_INNOCENT = 2400;
    // Кулдаун если попал в не невиновного или никого (45 сек)
    private static final int CD_OTHER = 900;

    @Inject(method = "receive(Ldev/doctor4t/wathe/util/GunShootPayload;Lnet/fabricmc/fabric/api/networking/v1/ServerPlayNetworking$Context;)V",
            at = @At("HEAD"), cancellable = true)
    private void rilcaroles$paranoidShot(GunShootPayload payload, ServerPlayNetworking.Context context, CallbackInfo ci) {
        class_3222 player = context.player();
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());

        // Только для параноика
        if (!game.isRole(player, DalsalinRolesList.PARANOID)) return;

        class_1799 main = player.method_6047();
        if (!main.method_31573(WatheItemTags.GUNS)) return;
        // A gun that is already cooling down is left to the original receiver and not fired here.
        if (player.method_7357().method_7904(main.method_7909())) return;

        // Воспроизводим звук клика
        player.method_37908().method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                WatheSounds.ITEM_REVOLVER_CLICK, class_3419.field_15248, 0.5f,
                1.0F + player.method_59922().method_43057() * 0.1F - 0.05F);

        // Проверяем, попал ли в невиновного (цель ближе 65 блоков)
        int cooldown = CD_OTHER;
        // payload.target() is an entity id looked up in the shooter's server world. It counts only
        // if it is a living survival player less than 65 blocks away; otherwise cooldown stays
        // CD_OTHER.
        if (player.method_51469().method_8469(payload.target()) instanceof class_1657 target
                && target.method_5739(player) < 65.0
                && GameFunctions.isPlayerAliveAndSurvival(target)) {
            // Innocence is read before killPlayer runs, so nothing the kill changes can alter it.
            // An innocent victim gives 2400 ticks, which is 120 seconds at 20 ticks per second.
            boolean innocent = game.isInnocent(target);
            GameFunctions.killPlayer(target, true, player, GameConstants.DeathReasons.GUN);
            cooldown = innocent ? CD_INNOCENT : CD_OTHER;
        }

        // Воспроизводим звук выстрела и показываем дульную вспышку
        player.method_37908().method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(),
                WatheSounds.ITEM_REVOLVER_SHOOT, class_3419.field_15248, 5.0F,
                1.0F + player.method_59922().method_43057() * 0.1F - 0.05F);
        for (class_3222 tracking : PlayerLookup.tracking(player)) {
            ServerPlayNetworking.send(tracking, new ShootMuzzleS2CPayload(player.method_5845()));
        }
        // The shooter gets its own copy of the flash because it is not among the players tracking
        // itself.
        ServerPlayNetworking.send(player, new ShootMuzzleS2CPayload(player.method_5845()));

        if (!player.method_7337()) {
            // The cooldown is keyed on the item type, so every stack of the same gun shares it.
            player.method_7357().method_7906(main.method_7909(), cooldown);
        }

        // Cancelling stops the original receiver from handling the same shot a second time.
        ci.cancel();
    }
}
