/*
 * Handles a client's guess of another player's role. The server first checks that the sender holds
 * the Interference role, is alive and is off cooldown. It then checks that the target is a
 * different living player who has not already been guessed. A guess matches when it equals the
 * path of the target's role identifier, ignoring case and surrounding spaces. Hits are counted per
 * guesser, and enough of them turn the guesser into a killer. A hit and a miss each start a
 * cooldown of their own length.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.InterferenceComponent;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record InterferenceGuessC2SPacket(UUID target, String guess) implements class_8710 {

    public static final class_9154<InterferenceGuessC2SPacket> ID = new class_9154<>(DalsalinRoles.id("interference_guess"));

    public static final class_9139<class_9129, InterferenceGuessC2SPacket> CODEC = class_9139.method_56438(
            (p, buf) -> { buf.method_10797(p.target()); buf.method_10814(p.guess()); },
            buf -> new InterferenceGuessC2SPacket(buf.method_10790(), buf.method_19772())
    );

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> handle(player, payload.target(), payload.guess()));
        });
    }

    private static void handle(class_3222 guesser, UUID targetId, String guess) {
        var game = GameWorldComponent.KEY.get(guesser.method_37908());
        if (!game.isRole(guesser, DalsalinRolesList.INTERFERENCE)) return;
        if (!GameFunctions.isPlayerAliveAndSurvival(guesser)) return;

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(guesser);
        if (ability.hasCooldown("interference")) {
            // The remaining cooldown in ticks is divided by 20 with integer division, so 45 ticks
            // shows as 2 seconds.
            guesser.method_7353(class_2561.method_43470("§cКД: " + ability.getCooldown("interference") / 20 + "с"), true);
            return;
        }

        // Looks the target up among the server's players by UUID. A null result, or a target who
        // is dead or not in survival, ends the request silently, and no cooldown is spent.
        class_3222 target = guesser.method_5682().method_3760().method_14602(targetId);
        if (target == null || !GameFunctions.isPlayerAliveAndSurvival(target)) return;
        if (target.method_5667().equals(guesser.method_5667())) return;

        InterferenceComponent comp = DalsalinRolesComponents.INTERFERENCE.get(guesser);
        // Repeat guesses on the same target are refused before the role is read, so they never
        // start a cooldown.
        if (comp.alreadyGuessed(targetId)) {
            guesser.method_7353(class_2561.method_43470("§cЭтого игрока ты уже угадал"), true);
            return;
        }

        Role actual = game.getRole(target);
        if (actual == null) return;
        String path = actual.identifier().method_12832();
        // A null guess is compared as an empty string, which avoids calling trim on null. The
        // match ignores case, so "Killer" and " killer " both match a path of killer.
        boolean correct = path.equalsIgnoreCase(guess == null ? "" : guess.trim());

        if (correct) {
            comp.addCorrect(targetId);
            ability.setCooldown("interference", AbilityHandler.INTERFERENCE_CD_HIT);
            int players = guesser.method_5682().method_3760().method_14574();
            // The threshold is one third of the server's player count, rounded down, with a floor
            // of 1. For example, 7 players need 2 correct guesses and 2 players need 1.
            int need = Math.max(1, players / 3);
            guesser.method_7353(class_2561.method_43470("§aВерно! " + comp.getCorrectCount() + "/" + need), true);
            if (comp.getCorrectCount() >= need) {
                // Once the guesser holds the killer role, the Interference check at the top fails,
                // so later guesses from this player are ignored.
                game.addRole(guesser, WatheRoles.KILLER);
                guesser.method_7353(class_2561.method_43470("§cТы стал убийцей!"), false);
            }
        } else {
            ability.setCooldown("interference", AbilityHandler.INTERFERENCE_CD_MISS);
            guesser.method_7353(class_2561.method_43470("§cНеверно"), true);
        }
    }
}
