// Stand-in for GameFunctions (Wathe), which no registry here serves.
package dev.doctor4t.wathe.game;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;
import dev.doctor4t.wathe.cca.GameRoundEndComponent;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.agmas.harpymodloader.events.ResetPlayerEvent;

public class GameFunctions {
    public static boolean isPlayerAliveAndSurvival(class_1657 player) {
        if (player == null || !player.hostIsAlive()) return false;
        class_1934 mode = player.hostGameMode();
        return mode == class_1934.field_9215 || mode == class_1934.field_9216;
    }

    public static void killPlayer(class_1657 victim, boolean spawnBody, class_1657 killer) {
        killPlayer(victim, spawnBody, killer, GameConstants.DeathReasons.GENERIC);
    }

    /** Unless a listener keeps the victim alive, the victim becomes a spectator. */
    public static void killPlayer(class_1657 victim, boolean spawnBody, class_1657 killer, class_2960 deathReason) {
        if (!AllowPlayerDeath.EVENT.invoker().allowDeath(victim, killer, deathReason)) return;
        if (victim instanceof class_3222 player) player.field_13974.hostSetGameMode(class_1934.field_9219);
        System.out.println("[death] " + victim + " died (" + deathReason + ")" + (killer == null ? "" : ", killed by " + killer));
    }

    /** A round starts: everyone alive in adventure mode, the last round's result forgotten. */
    public static void startGame(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            player.field_13974.hostSetGameMode(class_1934.field_9216);
            player.method_6033(player.method_6063());
        }
        GameRoundEndComponent.KEY.get(world).setRoundEndData(world.method_18456(), WinStatus.NONE);
        GameWorldComponent.KEY.get(world).hostSetStatus(GameWorldComponent.GameStatus.ACTIVE);
    }

    /** The round ends: roles, modifiers and inventories cleared, and each player reset. */
    public static void stopGame(class_3218 world) {
        GameWorldComponent game = GameWorldComponent.KEY.get(world);
        WorldModifierComponent modifiers = WorldModifierComponent.KEY.get(world);
        game.hostSetStatus(GameWorldComponent.GameStatus.INACTIVE);
        for (class_3222 player : world.method_18456()) {
            game.getRoles().remove(player.method_5667());
            modifiers.getModifiers(player).clear();
            player.method_31548().hostClear();
            player.field_13974.hostSetGameMode(class_1934.field_9216);
            player.method_6033(player.method_6063());
            ResetPlayerEvent.EVENT.invoker().resetPlayer(player);
        }
        game.sync();
        modifiers.sync();
    }

    public enum WinStatus {
        NONE, KILLERS
    }
}
