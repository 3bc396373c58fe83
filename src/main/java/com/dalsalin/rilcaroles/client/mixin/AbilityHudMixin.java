/*
 * Draws one status line for the local player's custom role in the bottom-right corner, after the
 * vanilla HUD render. Role checks run in a fixed order, and the first match sets the color, the
 * price and a key. That key is used for the cooldown lookup and also picks which message is built.
 * A player with none of these roles gets no line. Metallica, Pickpocket and Hamster each have
 * their own messages, while the remaining roles share a money, then cooldown, then ready sequence.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.client.DalsalinRolesClient;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.HamsterComponent;
import com.dalsalin.rilcaroles.component.MetallicaIronComponent;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.client.WatheClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class AbilityHudMixin {

    @Shadow public abstract class_327 method_1756();

    /**
     * Injected at the tail so the line is drawn over the rest of the HUD.
     */
    @Inject(method = "method_1753", at = @At("TAIL"))
    public void renderAbilityHud(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        // Only render during active gameplay
        if (!WatheClient.isPlayerAliveAndInSurvival()) return;

        GameWorldComponent game = GameWorldComponent.KEY.get(client.field_1724.method_37908());
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(client.field_1724);
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(client.field_1724);

        // Defaults matter only until a role matches; cost stays 0 for roles without a price, and
        // those roles never reach the money check.
        int color = 0xFFFFFF;
        int cost = 0;
        String key = null;

        boolean metallica = false;
        boolean pickpocket = false;
        boolean hamster = false;
        if (game.isRole(client.field_1724, DalsalinRolesList.ILLUSIONIST)) {
            color = DalsalinRolesList.ILLUSIONIST.color();
            cost = AbilityHandler.ILLUSIONIST_COST;
            key = "illusionist";
        } else if (game.isRole(client.field_1724, DalsalinRolesList.MAGICIAN)) {
            color = DalsalinRolesList.MAGICIAN.color();
            cost = AbilityHandler.MAGICIAN_COST;
            key = "magician";
        } else if (game.isRole(client.field_1724, DalsalinRolesList.METALLICA)) {
            color = DalsalinRolesList.METALLICA.color();
            key = "metallica";
            metallica = true;
        } else if (game.isRole(client.field_1724, DalsalinRolesList.HERMIT)) {
            color = DalsalinRolesList.HERMIT.color();
            cost = AbilityHandler.HERMIT_COST;
            key = "hermit";
        } else if (game.isRole(client.field_1724, DalsalinRolesList.PICKPOCKET)) {
            color = DalsalinRolesList.PICKPOCKET.color();
            key = "pickpocket";
            pickpocket = true;
        } else if (game.isRole(client.field_1724, DalsalinRolesList.HAMSTER)) {
            color = DalsalinRolesList.HAMSTER.color();
            key = "hamster";
            hamster = true;
        }

        if (key == null) return;

        class_2561 line;
        if (metallica) {
            MetallicaIronComponent iron = DalsalinRolesComponents.METALLICA_IRON.get(client.field_1724);
            // Without a network handler the count falls back to one player.
            int players = client.method_1562() != null ? client.method_1562().method_2880().size() : 1;
            int need = iron.getNeeded(players);
            int have = iron.getKills();
            // Cooldown is checked before kills, so the iron progress shows only once the cooldown
            // is over.
            if (ability.hasCooldown(key)) {
                // Cooldown is in ticks, and dividing by 20 gives whole seconds, truncated, so 130
                // ticks show as 6.
                line = class_2561.method_43469("tip.rilcaroles.ability.cooldown", ability.getCooldown(key) / 20);
            } else if (have < need) {
                line = class_2561.method_43469("tip.rilcaroles.metallica.iron", have, need);
            } else {
                // Falls back to the literal "G" when the bind was never registered.
                String keyName = DalsalinRolesClient.abilityBind != null ? DalsalinRolesClient.abilityBind.method_16007().getString() : "G";
                line = class_2561.method_43469("tip.rilcaroles.ability.ready", keyName);
            }
        } else if (pickpocket) {
            // Passive: shows live cooldown, else tells the player which key to pickpocket with.
            String useKey = client.field_1690.field_1904.method_16007().getString();
            if (ability.hasCooldown(key)) {
                line = class_2561.method_43469("tip.rilcaroles.pickpocket.cooldown", ability.getCooldown(key) / 20, useKey);
            } else {
                line = class_2561.method_43469("tip.rilcaroles.pickpocket.ready", useKey);
            }
        } else if (hamster) {
            HamsterComponent ham = DalsalinRolesComponents.HAMSTER.get(client.field_1724);
            String keyName = DalsalinRolesClient.abilityBind != null ? DalsalinRolesClient.abilityBind.method_16007().getString() : "G";
            // Progress is always shown against a fixed 1200 presses, with no cooldown or ready
            // state.
            line = class_2561.method_43469("tip.rilcaroles.hamster.progress", keyName, ham.getPresses(), 1200);
        } else if (shop.balance < cost) {
            line = class_2561.method_43469("tip.rilcaroles.ability.not_enough_money", cost);
        } else if (ability.hasCooldown(key)) {
            line = class_2561.method_43469("tip.rilcaroles.ability.cooldown", ability.getCooldown(key) / 20);
        } else {
            String keyName = DalsalinRolesClient.abilityBind != null ? DalsalinRolesClient.abilityBind.method_16007().getString() : "G";
            line = class_2561.method_43469("tip.rilcaroles.ability.ready", keyName);
        }

        // Wrapping at 999999 keeps the line on one row. Subtracting its height and width puts its
        // bottom-right corner at the screen's bottom-right.
        int drawY = context.method_51443() - method_1756().method_44378(line, 999999);
        int drawX = context.method_51421() - method_1756().method_27525(line);
        context.method_27535(method_1756(), line, drawX, drawY, color);
    }
}
